/*
 * Closes the detail activity it holds when its view is clicked; the activity registers it as the
 * navigation bar's first listener.
 */
package com.brimerex.mymall.context.zrt;

import android.view.View;

class ZrtDetailActivity$BackClick implements View.OnClickListener {
    final ZrtDetailActivity activity;

    ZrtDetailActivity$BackClick(ZrtDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
