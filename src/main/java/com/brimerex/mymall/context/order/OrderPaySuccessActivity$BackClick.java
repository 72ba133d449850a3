/*
 * Click listener that finishes the activity it holds. It is passed as the first listener to the
 * payment-success screen's navigation bar.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

class OrderPaySuccessActivity$BackClick implements View.OnClickListener {
    final OrderPaySuccessActivity activity;

    OrderPaySuccessActivity$BackClick(OrderPaySuccessActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
