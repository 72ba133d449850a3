package com.brimerex.mymall.context.order;

import android.view.View;

/**
 * Dismisses the dialog when its content view is tapped.
 */
class OrderConfirmCouponDialog$1 implements View.OnClickListener {
    final OrderConfirmCouponDialog dialog;

    OrderConfirmCouponDialog$1(OrderConfirmCouponDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
