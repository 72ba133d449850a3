/*
 * Looks up each of the eight address-header views from the source with ButterKnife's Finder, casts
 * it to its field's type, and stores it on the header holder. unbind clears the same fields. Every
 * lookup is required, so the header layout must contain all eight ids or binding throws. These are
 * the views onBindHeaderViewHolder switches between the add-address panel and the address details.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class OrderConfirmActivity$OrderConfirmHeader$$ViewBinder<T extends OrderConfirmActivity$OrderConfirmHeader> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first found by id, then cast using the same id and description. The description
   * appears in the error message if the lookup or the cast fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558684, "field 'ry_order_confirm_address_add'");
    target.ry_order_confirm_address_add = finder.castView(view, 2131558684, "field 'ry_order_confirm_address_add'");
    view = finder.findRequiredView(source, 2131558615, "field 'ly_order_confirm_address_info'");
    target.ly_order_confirm_address_info = finder.castView(view, 2131558615, "field 'ly_order_confirm_address_info'");
    view = finder.findRequiredView(source, 2131558826, "field 'tv_order_confirm_address_name'");
    target.tv_order_confirm_address_name = finder.castView(view, 2131558826, "field 'tv_order_confirm_address_name'");
    view = finder.findRequiredView(source, 2131558823, "field 'tv_order_confirm_address_card'");
    target.tv_order_confirm_address_card = finder.castView(view, 2131558823, "field 'tv_order_confirm_address_card'");
    view = finder.findRequiredView(source, 2131558825, "field 'tv_order_confirm_address_mobile'");
    target.tv_order_confirm_address_mobile = finder.castView(view, 2131558825, "field 'tv_order_confirm_address_mobile'");
    view = finder.findRequiredView(source, 2131558824, "field 'tv_order_confirm_address_detail'");
    target.tv_order_confirm_address_detail = finder.castView(view, 2131558824, "field 'tv_order_confirm_address_detail'");
    view = finder.findRequiredView(source, 2131558550, "field 'iv_shopping_cart_address_add'");
    target.iv_shopping_cart_address_add = finder.castView(view, 2131558550, "field 'iv_shopping_cart_address_add'");
    view = finder.findRequiredView(source, 2131558862, "field 'tv_shopping_cart_address_add'");
    target.tv_shopping_cart_address_add = finder.castView(view, 2131558862, "field 'tv_shopping_cart_address_add'");
  }

  /**
   * Nulling the fields drops the holder's references to the views; they must be bound again before
   * they are read.
   */
  @Override public void unbind(T target) {
    target.ry_order_confirm_address_add = null;
    target.ly_order_confirm_address_info = null;
    target.tv_order_confirm_address_name = null;
    target.tv_order_confirm_address_card = null;
    target.tv_order_confirm_address_mobile = null;
    target.tv_order_confirm_address_detail = null;
    target.iv_shopping_cart_address_add = null;
    target.tv_shopping_cart_address_add = null;
  }
}
