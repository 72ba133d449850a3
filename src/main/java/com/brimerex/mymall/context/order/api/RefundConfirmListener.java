/*
 * Positive-button handler used by both the receive and refund dialogs: on tap it posts order_id to
 * the order confirm URL with the user token and passes itself to RefundResultListener, which
 * reports to its listener.
 */
package com.brimerex.mymall.context.order.api;

import android.app.Activity;
import android.content.DialogInterface;

import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.listener.ResultListener;

final class RefundConfirmListener implements DialogInterface.OnClickListener {

  final int orderId;
  /**
   * May be null; RefundResultListener then drops the reply.
   */
  final ResultListener listener;
  final Activity activity;

  RefundConfirmListener(int orderId, ResultListener listener, Activity activity) {

    this.orderId = orderId;
    this.listener = listener;
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.orderConfirmUrl
            + UserUtils.getToken(), new ParamsBuilder()
            .putJson("order_id", orderId).buildJson(), new RefundResultListener(RefundConfirmListener.this));
    // The stored activity must be a BaseActivity for this cast to succeed.
    HttpEngine.getInstance().send(requester, (BaseActivity) activity);
  }
}
