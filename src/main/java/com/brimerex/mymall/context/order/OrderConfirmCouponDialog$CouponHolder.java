package com.brimerex.mymall.context.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dradera.api.appwidget.list.MYDefaultViewHolder;

/**
 * 描述：优惠券来源列表ViewHolder
 */
class OrderConfirmCouponDialog$CouponHolder extends MYDefaultViewHolder {

    @Bind(2131558828)
    TextView tv_order_confirm_coupon_name;
    @Bind(2131558827)
    TextView tv_order_confirm_coupon_description;
    /**
     * This is a plain View rather than a TextView, because the adapter only toggles its selected
     * state.
     */
    @Bind(2131558909)
    View v_order_confirm_coupon_checkbox;
    final OrderConfirmCouponDialog dialog;

    public OrderConfirmCouponDialog$CouponHolder(OrderConfirmCouponDialog dialog, View view) {
        super(view);
        this.dialog = dialog;
    }
}
