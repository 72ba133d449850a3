/*
 * Click listener that closes its dialog through dismissDialog. The dialog sets it on its whole
 * content view, so a tap there dismisses the dialog.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

class OrderConfirmCouponDialog$DismissClick implements View.OnClickListener {
    final OrderConfirmCouponDialog dialog;

    OrderConfirmCouponDialog$DismissClick(OrderConfirmCouponDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
