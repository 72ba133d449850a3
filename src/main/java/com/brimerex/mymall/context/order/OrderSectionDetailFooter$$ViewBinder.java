/*
 * Binds the nine views of an order detail footer and releases them on unbind. The views are the
 * warehouse, total, shipping, tax and goods price texts, the coupon block with its description and
 * price, and a warning line.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderSectionDetailFooter$$ViewBinder<T extends com.brimerex.mymall.context.order.OrderSectionDetailFooter> implements ViewBinder<T> {
  /**
   * Each lookup is required, so the footer layout must contain every id, and a missing one throws
   * an error naming the field. The shipping and tax views must be MYMiddleLineText, or castView
   * fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558814, "field 'tv_me_orders_footer_warehouse'");
    target.tv_me_orders_footer_warehouse = finder.castView(view, 2131558814, "field 'tv_me_orders_footer_warehouse'");
    // The total, shipping and tax lookups use the same ids as OrderSectionFooter's binder, so
    // layouts for both footers must define views under those ids.
    view = finder.findRequiredView(source, 2131558813, "field 'tv_me_orders_footer_total_price'");
    target.tv_me_orders_footer_total_price = finder.castView(view, 2131558813, "field 'tv_me_orders_footer_total_price'");
    view = finder.findRequiredView(source, 2131558811, "field 'tv_me_orders_footer_ship_price'");
    target.tv_me_orders_footer_ship_price = finder.castView(view, 2131558811, "field 'tv_me_orders_footer_ship_price'");
    view = finder.findRequiredView(source, 2131558812, "field 'tv_me_orders_footer_tax_price'");
    target.tv_me_orders_footer_tax_price = finder.castView(view, 2131558812, "field 'tv_me_orders_footer_tax_price'");
    // The coupon block is cast to LinearLayout, apart from the two coupon texts bound next.
    view = finder.findRequiredView(source, 2131558612, "field 'ly_me_orders_footer_coupon'");
    target.ly_me_orders_footer_coupon = finder.castView(view, 2131558612, "field 'ly_me_orders_footer_coupon'");
    view = finder.findRequiredView(source, 2131558808, "field 'tv_me_orders_footer_coupon_desc'");
    target.tv_me_orders_footer_coupon_desc = finder.castView(view, 2131558808, "field 'tv_me_orders_footer_coupon_desc'");
    view = finder.findRequiredView(source, 2131558809, "field 'tv_me_orders_footer_coupon_price'");
    target.tv_me_orders_footer_coupon_price = finder.castView(view, 2131558809, "field 'tv_me_orders_footer_coupon_price'");
    view = finder.findRequiredView(source, 2131558810, "field 'tv_me_orders_footer_goods_price'");
    target.tv_me_orders_footer_goods_price = finder.castView(view, 2131558810, "field 'tv_me_orders_footer_goods_price'");
    view = finder.findRequiredView(source, 2131558815, "field 'tv_me_orders_footer_warning'");
    target.tv_me_orders_footer_warning = finder.castView(view, 2131558815, "field 'tv_me_orders_footer_warning'");
  }

  /**
   * Nulls all nine fields in the same order that bind sets them.
   */
  @Override public void unbind(T target) {
    target.tv_me_orders_footer_warehouse = null;
    target.tv_me_orders_footer_total_price = null;
    target.tv_me_orders_footer_ship_price = null;
    target.tv_me_orders_footer_tax_price = null;
    target.ly_me_orders_footer_coupon = null;
    target.tv_me_orders_footer_coupon_desc = null;
    target.tv_me_orders_footer_coupon_price = null;
    target.tv_me_orders_footer_goods_price = null;
    target.tv_me_orders_footer_warning = null;
  }
}
