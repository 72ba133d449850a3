/*
 * Binds the price block, its sub-row, the button row, the total, shipping and tax texts, two
 * buttons and a divider into an OrderSectionFooter, and nulls them on unbind.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderSectionFooter$$ViewBinder<T extends com.brimerex.mymall.context.order.OrderSectionFooter> implements ViewBinder<T> {
  /**
   * Every lookup is required. The first id absent from source throws an error naming that field
   * and stops binding, so the later fields stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558613, "field 'ly_me_orders_footer_price'");
    target.ly_me_orders_footer_price = finder.castView(view, 2131558613, "field 'ly_me_orders_footer_price'");
    view = finder.findRequiredView(source, 2131558614, "field 'ly_me_orders_footer_price_sub'");
    target.ly_me_orders_footer_price_sub = finder.castView(view, 2131558614, "field 'ly_me_orders_footer_price_sub'");
    view = finder.findRequiredView(source, 2131558611, "field 'ly_me_orders_footer_button'");
    target.ly_me_orders_footer_button = finder.castView(view, 2131558611, "field 'ly_me_orders_footer_button'");
    view = finder.findRequiredView(source, 2131558813, "field 'tv_me_orders_footer_total_price'");
    target.tv_me_orders_footer_total_price = finder.castView(view, 2131558813, "field 'tv_me_orders_footer_total_price'");
    // Shipping and tax are cast to MYMiddleLineText, so their views must be of that class. Their
    // ids match the ones OrderSectionDetailFooter's binder uses.
    view = finder.findRequiredView(source, 2131558811, "field 'tv_me_orders_footer_ship_price'");
    target.tv_me_orders_footer_ship_price = finder.castView(view, 2131558811, "field 'tv_me_orders_footer_ship_price'");
    view = finder.findRequiredView(source, 2131558812, "field 'tv_me_orders_footer_tax_price'");
    target.tv_me_orders_footer_tax_price = finder.castView(view, 2131558812, "field 'tv_me_orders_footer_tax_price'");
    view = finder.findRequiredView(source, 2131558422, "field 'btn_me_orders_footer_button_left'");
    target.btn_me_orders_footer_button_left = finder.castView(view, 2131558422, "field 'btn_me_orders_footer_button_left'");
    view = finder.findRequiredView(source, 2131558423, "field 'btn_me_orders_footer_button_right'");
    target.btn_me_orders_footer_button_right = finder.castView(view, 2131558423, "field 'btn_me_orders_footer_button_right'");
    // The divider is stored as a plain View with no cast, because its field is declared as View.
    view = finder.findRequiredView(source, 2131558901, "field 'v_divider'");
    target.v_divider = view;
  }

  /**
   * Clears all nine fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.ly_me_orders_footer_price = null;
    target.ly_me_orders_footer_price_sub = null;
    target.ly_me_orders_footer_button = null;
    target.tv_me_orders_footer_total_price = null;
    target.tv_me_orders_footer_ship_price = null;
    target.tv_me_orders_footer_tax_price = null;
    target.btn_me_orders_footer_button_left = null;
    target.btn_me_orders_footer_button_right = null;
    target.v_divider = null;
  }
}
