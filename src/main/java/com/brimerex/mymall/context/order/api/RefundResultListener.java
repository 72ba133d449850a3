/*
 * Reports the confirm reply to RefundConfirmListener's listener: 0 when code is 0, otherwise a
 * toast of msg and 1; skipped when no listener is set.
 */
package com.brimerex.mymall.context.order.api;

import com.alibaba.fastjson.JSONObject;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpListener;

class RefundResultListener extends HttpListener<JSONObject> {

  final RefundConfirmListener owner;

  RefundResultListener(RefundConfirmListener owner) {
    this.owner = owner;
  }

  @Override
  public void onError(boolean isCache, int code, String msg, JSONObject rspObj) {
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
