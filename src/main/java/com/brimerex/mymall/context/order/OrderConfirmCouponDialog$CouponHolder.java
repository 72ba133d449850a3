/*
 * Row holder for the coupon list. It keeps the name, description and checkbox views that
 * CouponAdapter.bindHolder writes into, and it also keeps the dialog that owns the list.
 */
package com.brimerex.mymall.context.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

/**
 * 描述：优惠券来源列表ViewHolder
 */
class OrderConfirmCouponDialog$CouponHolder extends MYDefaultViewHolder {

    @Bind(R.id.tv_order_confirm_coupon_name)
    TextView tv_order_confirm_coupon_name;
    @Bind(R.id.tv_order_confirm_coupon_description)
    TextView tv_order_confirm_coupon_description;
    @Bind(R.id.v_order_confirm_coupon_checkbox)
    View v_order_confirm_coupon_checkbox;
    /**
     * Set once in the constructor and never reassigned.
     */
    final OrderConfirmCouponDialog dialog;

    public OrderConfirmCouponDialog$CouponHolder(OrderConfirmCouponDialog dialog, View view) {
        super(view);
        this.dialog = dialog;
    }
}
