/*
 * Fills and clears the three views of a coupon row holder: name, description and checkbox.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderConfirmCouponDialog$CouponHolder$$ViewBinder<T extends com.brimerex.mymall.context.order.OrderConfirmCouponDialog$CouponHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout without any of the three ids fails here with the
   * quoted field name. The checkbox is stored as a plain View without castView because its field
   * is declared as View.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558828, "field 'tv_order_confirm_coupon_name'");
    target.tv_order_confirm_coupon_name = finder.castView(view, 2131558828, "field 'tv_order_confirm_coupon_name'");
    view = finder.findRequiredView(source, 2131558827, "field 'tv_order_confirm_coupon_description'");
    target.tv_order_confirm_coupon_description = finder.castView(view, 2131558827, "field 'tv_order_confirm_coupon_description'");
    view = finder.findRequiredView(source, 2131558909, "field 'v_order_confirm_coupon_checkbox'");
    target.v_order_confirm_coupon_checkbox = view;
  }

  /**
   * Nulls the same three fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.tv_order_confirm_coupon_name = null;
    target.tv_order_confirm_coupon_description = null;
    target.v_order_confirm_coupon_checkbox = null;
  }
}
