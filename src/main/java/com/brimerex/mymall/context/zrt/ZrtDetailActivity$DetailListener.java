/*
 * Handles the response to the knowledge detail request sent from ZrtDetailActivity.onResume.
 */
package com.brimerex.mymall.context.zrt;

import com.brimerex.mymall.entities.ZrtDetail;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpObjectListener;

class ZrtDetailActivity$DetailListener extends HttpObjectListener<ZrtDetail> {
    final ZrtDetailActivity activity;

    ZrtDetailActivity$DetailListener(ZrtDetailActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Result code 0 stores the parsed detail on the activity before calling updateViews, which
     * reads that field. Any other code shows the returned message and closes the activity.
     */
    public void onError(boolean success, int code, String msg, ZrtDetail result, int i) {
        if (code == 0) {
            activity.detail = result;
            activity.updateViews();
        } else {
            MYToast.show(msg);
            activity.finish();
        }
    }
}
