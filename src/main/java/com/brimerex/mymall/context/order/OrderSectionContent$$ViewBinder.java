/*
 * Binds the seven views of an order item row into an OrderSectionContent and nulls them again on
 * unbind. The views are a container, a logo image, the name, SKU, quantity and price texts, and a
 * button.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderSectionContent$$ViewBinder<T extends com.brimerex.mymall.context.order.OrderSectionContent> implements ViewBinder<T> {
  /**
   * Lookups run in field order and each one is required. The first id missing from source stops
   * binding with an error naming that field, and the later fields stay unset. castView then checks
   * that each view fits its field's type, for example MYImageView for the logo.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558607, "field 'ly_me_orders_content'");
    target.ly_me_orders_content = finder.castView(view, 2131558607, "field 'ly_me_orders_content'");
    view = finder.findRequiredView(source, 2131558523, "field 'iv_me_orders_content_logo'");
    target.iv_me_orders_content_logo = finder.castView(view, 2131558523, "field 'iv_me_orders_content_logo'");
    view = finder.findRequiredView(source, 2131558793, "field 'tv_me_orders_content_name'");
    target.tv_me_orders_content_name = finder.castView(view, 2131558793, "field 'tv_me_orders_content_name'");
    view = finder.findRequiredView(source, 2131558795, "field 'tv_me_orders_content_sku'");
    target.tv_me_orders_content_sku = finder.castView(view, 2131558795, "field 'tv_me_orders_content_sku'");
    view = finder.findRequiredView(source, 2131558794, "field 'tv_me_orders_content_num'");
    target.tv_me_orders_content_num = finder.castView(view, 2131558794, "field 'tv_me_orders_content_num'");
    view = finder.findRequiredView(source, 2131558738, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, 2131558738, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, 2131558419, "field 'btn_me_orders_content'");
    target.btn_me_orders_content = finder.castView(view, 2131558419, "field 'btn_me_orders_content'");
  }

  /**
   * Clears exactly the fields that bind sets, so the holder keeps no views after unbind.
   */
  @Override public void unbind(T target) {
    target.ly_me_orders_content = null;
    target.iv_me_orders_content_logo = null;
    target.tv_me_orders_content_name = null;
    target.tv_me_orders_content_sku = null;
    target.tv_me_orders_content_num = null;
    target.tv_goods_price = null;
    target.btn_me_orders_content = null;
  }
}
