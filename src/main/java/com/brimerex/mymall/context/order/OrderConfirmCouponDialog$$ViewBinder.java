/*
 * Binds and releases the two views that OrderConfirmCouponDialog reads through ButterKnife: the
 * coupon list and the close button.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderConfirmCouponDialog$$ViewBinder<T extends com.brimerex.mymall.context.order.OrderConfirmCouponDialog> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if the id is absent from source.
   * castView converts the view to the field's declared type. The list must be bound before the
   * dialog calls setAdapter on it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558559, "field 'lv_list'");
    target.lv_list = finder.castView(view, 2131558559, "field 'lv_list'");
    view = finder.findRequiredView(source, 2131558425, "field 'btn_order_confirm_coupon_close'");
    target.btn_order_confirm_coupon_close = finder.castView(view, 2131558425, "field 'btn_order_confirm_coupon_close'");
  }

  /**
   * Clears both references so the target holds no views after unbind.
   */
  @Override public void unbind(T target) {
    target.lv_list = null;
    target.btn_order_confirm_coupon_close = null;
  }
}
