/*
 * Click listener that closes its OrderTransportActivity; initView installs it as the navigation
 * bar's first listener.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

class OrderTransportActivity$BackClick implements View.OnClickListener {
    final OrderTransportActivity activity;

    OrderTransportActivity$BackClick(OrderTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
