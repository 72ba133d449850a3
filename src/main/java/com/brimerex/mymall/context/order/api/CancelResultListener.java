/*
 * Turns the cancel reply into a ResultListener callback: code 0 reports 0, and any other code
 * shows msg as a toast and reports 1, both with null data.
 */
package com.brimerex.mymall.context.order.api;

import com.alibaba.fastjson.JSONObject;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpListener;

class CancelResultListener extends HttpListener<JSONObject> {

    final CancelConfirmListener owner;

    CancelResultListener(CancelConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(boolean isCache, int code, String msg, JSONObject rspObj) {
        // Without a listener the reply is ignored, toast included.
        if (owner.listener != null) {
            if (code == 0) {
                owner.listener.onResult(0, null);
            } else {
                MYToast.show(msg);
                owner.listener.onResult(1, null);
            }
        }
    }
}
