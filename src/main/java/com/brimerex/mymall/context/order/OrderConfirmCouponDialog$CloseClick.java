/*
 * Click listener that closes its dialog through dismissDialog; OrderConfirmCouponDialog sets it on
 * its close button.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

class OrderConfirmCouponDialog$CloseClick implements View.OnClickListener {
    final OrderConfirmCouponDialog dialog;

    OrderConfirmCouponDialog$CloseClick(OrderConfirmCouponDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
