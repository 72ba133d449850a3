/*
 * Fills the three view fields of an OrderSectionHeader from a row layout and later clears them;
 * bind must run before those fields are read, and after unbind they are null again.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderSectionHeader$$ViewBinder<T extends OrderSectionHeader> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the view is missing, and castView throws if the view is not the
    // field's type; the quoted text names the field in that error message.
    view = finder.findRequiredView(source, 2131558816, "field 'tv_me_orders_header_shop_name'");
    target.tv_me_orders_header_shop_name = finder.castView(view, 2131558816, "field 'tv_me_orders_header_shop_name'");
    view = finder.findRequiredView(source, 2131558817, "field 'tv_me_orders_header_status'");
    target.tv_me_orders_header_status = finder.castView(view, 2131558817, "field 'tv_me_orders_header_status'");
    view = finder.findRequiredView(source, 2131558524, "field 'iv_me_orders_header_shop_icon'");
    target.iv_me_orders_header_shop_icon = finder.castView(view, 2131558524, "field 'iv_me_orders_header_shop_icon'");
  }

  @Override public void unbind(T target) {
    target.tv_me_orders_header_shop_name = null;
    target.tv_me_orders_header_status = null;
    target.iv_me_orders_header_shop_icon = null;
  }
}
