/*
 * Feeds OrderConfirmCouponDialog's list by reading coupons, selectedIndex and listener straight
 * from the dialog it holds, so the dialog must set those fields before rows are drawn. Rows 0
 * through length-1 show the coupons in array order, and the last row offers no coupon. A row click
 * reports its position to the listener and then closes the dialog. onClick treats the clicked
 * view's tag as the row's holder.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYSimpleListViewAdapter;

/**
 * 描述：优惠券来源列表适配器
 */
class OrderConfirmCouponDialog$CouponAdapter extends MYSimpleListViewAdapter {
    final OrderConfirmCouponDialog dialog;

    OrderConfirmCouponDialog$CouponAdapter(OrderConfirmCouponDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public OrderConfirmCouponDialog$CouponHolder createHolder(View view) {
        return new OrderConfirmCouponDialog$CouponHolder(this.dialog, view);
    }

    // One row per coupon plus a trailing "no coupon" row
    @Override
    public int getContentCount() {
        // With null coupons the count is 0, so not even the no-coupon row appears. An empty array
        // gives a count of 1, which is only that row.
        return this.dialog.coupons == null ? 0 : this.dialog.coupons.length + 1;
    }

    public void bindHolder(OrderConfirmCouponDialog$CouponHolder holder) {
        // The last position is the no-coupon row. For example, with 3 coupons the count is 4, so
        // position 3 takes this branch and positions 0 to 2 index the array.
        if (holder.position == getContentCount() - 1) {
            holder.tv_order_confirm_coupon_name.setText(R.string.str_order_confirm_coupon_not_use);
            holder.tv_order_confirm_coupon_description.setVisibility(View.GONE);
            // The no-coupon row is never drawn as checked, even when selectedIndex equals its
            // position.
            holder.v_order_confirm_coupon_checkbox.setSelected(false);
        } else {
            // Undoes the GONE set by the other branch in case this holder showed the no-coupon row
            // before.
            holder.tv_order_confirm_coupon_description.setVisibility(View.VISIBLE);
            holder.tv_order_confirm_coupon_name.setText(this.dialog.coupons[holder.position].getName() + "\u2014\u2014" + this.dialog.coupons[holder.position].getTitle());
            holder.tv_order_confirm_coupon_description.setText(this.dialog.coupons[holder.position].getDescription());
            // A selectedIndex of -1 matches no row, so no checkbox is selected.
            if (holder.position == this.dialog.selectedIndex) {
                holder.v_order_confirm_coupon_checkbox.setSelected(true);
            } else {
                holder.v_order_confirm_coupon_checkbox.setSelected(false);
            }
        }
        bindClick(holder.itemView, holder);
    }

    @Override
    public MYDefaultViewHolder createViewHolder(View view) {
        return this.createHolder(view);
    }

    @Override
    public void onBindItemViewHolder(MYDefaultViewHolder holder) {
        this.bindHolder((OrderConfirmCouponDialog$CouponHolder) holder);
    }

    public void refresh() {
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.listener != null && view.getTag() != null) {
            // The value reported is the row position, so a tap on the no-coupon row passes
            // coupons.length. The dialog closes only after the listener returns, and a null
            // listener or tag leaves the dialog open.
            this.dialog.listener.onSelect(((OrderConfirmCouponDialog$CouponHolder) view.getTag()).position);
            this.dialog.dismissDialog();
        }
    }
}
