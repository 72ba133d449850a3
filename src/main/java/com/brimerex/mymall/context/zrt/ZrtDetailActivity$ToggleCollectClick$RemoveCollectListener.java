/*
 * Handles the response to the remove-from-collection request that ToggleCollectClick sends.
 */
package com.brimerex.mymall.context.zrt;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpListener;

class ZrtDetailActivity$ToggleCollectClick$RemoveCollectListener extends HttpListener<JSONObject> {
    final ZrtDetailActivity$ToggleCollectClick owner;

    /**
     * On code 0 it shows the uncollect text and calls onResume to refetch the detail, so the
     * collect count and selected state update. On failure it shows only the message. reset runs in
     * both cases.
     */
    public void onError(boolean success, int code, String msg, JSONObject result) {
        if (code == 0) {
            MYToast.show(owner.activity.getString(R.string.str_uncollect_success));
            owner.activity.onResume();
        } else
            MYToast.show(msg);

        owner.reset();
    }

    ZrtDetailActivity$ToggleCollectClick$RemoveCollectListener(ZrtDetailActivity$ToggleCollectClick owner) {
        this.owner = owner;
    }
}
