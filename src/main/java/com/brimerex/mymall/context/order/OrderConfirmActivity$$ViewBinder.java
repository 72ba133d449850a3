/*
 * Resolves the four views the order confirmation screen uses from a source through ButterKnife's
 * Finder, casts each one to its field's type, and assigns it to the target. unbind clears the same
 * four fields. findRequiredView throws when an id is missing, so the layout must contain every one
 * of these views.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558559, "field 'lv_list'");
    target.lv_list = finder.castView(view, 2131558559, "field 'lv_list'");
    view = finder.findRequiredView(source, 2131558792, "field 'tv_me_orders_confirm_total_fee'");
    target.tv_me_orders_confirm_total_fee = finder.castView(view, 2131558792, "field 'tv_me_orders_confirm_total_fee'");
    view = finder.findRequiredView(source, 2131558418, "field 'btn_me_orders_confirm'");
    target.btn_me_orders_confirm = finder.castView(view, 2131558418, "field 'btn_me_orders_confirm'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds references to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.lv_list = null;
    target.tv_me_orders_confirm_total_fee = null;
    target.btn_me_orders_confirm = null;
  }
}
