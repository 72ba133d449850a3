/*
 * Positive-button handler that deletes an order: on tap it posts the id, wrapped in a one-element
 * order_ids array, to the delete URL with the user token, and hands itself to
 * ReceiveResultListener to report back.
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

final class ReceiveConfirmListener implements DialogInterface.OnClickListener {

    final int orderId;
    /**
     * Read by ReceiveResultListener through its owner; when it is null, the reply is not reported.
     */
    final ResultListener listener;
    final Activity activity;

    ReceiveConfirmListener(int orderId, ResultListener listener, Activity activity) {

        this.orderId = orderId;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.orderDeleteUrl
                + UserUtils.getToken(), new ParamsBuilder()
                .putJson("order_ids", new int[]{orderId}).buildJson(),new ReceiveResultListener(ReceiveConfirmListener.this));
        // Throws ClassCastException unless the dialog's activity is a BaseActivity.
        HttpEngine.getInstance().send(requester, (BaseActivity) activity);
    }
}
