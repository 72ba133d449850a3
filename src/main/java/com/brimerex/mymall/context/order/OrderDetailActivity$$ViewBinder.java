/*
 * Looks up each view of the order detail screen by resource id and stores it, cast to the field's
 * declared type, in the matching field of an OrderDetailActivity; unbind later clears those same
 * fields. bind has to run before the activity touches any of these fields, and after unbind every
 * one of them is null again. All lookups go through the ButterKnife Finder, so the same code
 * serves whatever source object the caller passes in.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Typed on T so one binder also serves subclasses of OrderDetailActivity; it writes straight into
 * the target's fields, so those fields must stay non-private for this to compile.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.brimerex.mymall.context.order.OrderDetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView throws, naming the quoted field, if the id is
   * absent from source, and castView throws likewise if the view is not of the field's type. A
   * layout change therefore surfaces here at bind time rather than as a later null or cast error;
   * the quoted description is used only in those messages.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; it holds the raw View between the find and
    // the typed cast.
    View view;
    // Each pair passes the same literal id to both calls, and castView infers its return type from
    // the field it is assigned to, here MYNavigationBar.
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558804, "field 'tv_me_orders_detail_header_title'");
    target.tv_me_orders_detail_header_title = finder.castView(view, 2131558804, "field 'tv_me_orders_detail_header_title'");
    view = finder.findRequiredView(source, 2131558803, "field 'tv_me_orders_detail_header_sub'");
    target.tv_me_orders_detail_header_sub = finder.castView(view, 2131558803, "field 'tv_me_orders_detail_header_sub'");
    view = finder.findRequiredView(source, 2131558797, "field 'tv_me_orders_detail_address_name'");
    target.tv_me_orders_detail_address_name = finder.castView(view, 2131558797, "field 'tv_me_orders_detail_address_name'");
    view = finder.findRequiredView(source, 2131558798, "field 'tv_me_orders_detail_address_phone'");
    target.tv_me_orders_detail_address_phone = finder.castView(view, 2131558798, "field 'tv_me_orders_detail_address_phone'");
    view = finder.findRequiredView(source, 2131558796, "field 'tv_me_orders_detail_address_detail'");
    target.tv_me_orders_detail_address_detail = finder.castView(view, 2131558796, "field 'tv_me_orders_detail_address_detail'");
    view = finder.findRequiredView(source, 2131558816, "field 'tv_me_orders_header_shop_name'");
    target.tv_me_orders_header_shop_name = finder.castView(view, 2131558816, "field 'tv_me_orders_header_shop_name'");
    // ImageView fields, this shop icon and the coupon arrow further down, go through the same
    // cast; only the inferred type differs.
    view = finder.findRequiredView(source, 2131558524, "field 'iv_me_orders_header_shop_icon'");
    target.iv_me_orders_header_shop_icon = finder.castView(view, 2131558524, "field 'iv_me_orders_header_shop_icon'");
    view = finder.findRequiredView(source, 2131558817, "field 'tv_me_orders_header_status'");
    target.tv_me_orders_header_status = finder.castView(view, 2131558817, "field 'tv_me_orders_header_status'");
    // The goods and service containers are bound as LinearLayouts; the activity fills the goods
    // container with inflated rows after each load.
    view = finder.findRequiredView(source, 2131558609, "field 'ly_me_orders_detail_goods'");
    target.ly_me_orders_detail_goods = finder.castView(view, 2131558609, "field 'ly_me_orders_detail_goods'");
    view = finder.findRequiredView(source, 2131558812, "field 'tv_me_orders_footer_tax_price'");
    target.tv_me_orders_footer_tax_price = finder.castView(view, 2131558812, "field 'tv_me_orders_footer_tax_price'");
    view = finder.findRequiredView(source, 2131558811, "field 'tv_me_orders_footer_ship_price'");
    target.tv_me_orders_footer_ship_price = finder.castView(view, 2131558811, "field 'tv_me_orders_footer_ship_price'");
    view = finder.findRequiredView(source, 2131558810, "field 'tv_me_orders_footer_goods_price'");
    target.tv_me_orders_footer_goods_price = finder.castView(view, 2131558810, "field 'tv_me_orders_footer_goods_price'");
    view = finder.findRequiredView(source, 2131558808, "field 'tv_me_orders_footer_coupon_desc'");
    target.tv_me_orders_footer_coupon_desc = finder.castView(view, 2131558808, "field 'tv_me_orders_footer_coupon_desc'");
    view = finder.findRequiredView(source, 2131558809, "field 'tv_me_orders_footer_coupon_price'");
    target.tv_me_orders_footer_coupon_price = finder.castView(view, 2131558809, "field 'tv_me_orders_footer_coupon_price'");
    view = finder.findRequiredView(source, 2131558814, "field 'tv_me_orders_footer_warehouse'");
    target.tv_me_orders_footer_warehouse = finder.castView(view, 2131558814, "field 'tv_me_orders_footer_warehouse'");
    view = finder.findRequiredView(source, 2131558907, "field 'v_me_orders_footer_coupon_arrow'");
    target.v_me_orders_footer_coupon_arrow = finder.castView(view, 2131558907, "field 'v_me_orders_footer_coupon_arrow'");
    view = finder.findRequiredView(source, 2131558813, "field 'tv_me_orders_footer_total_price'");
    target.tv_me_orders_footer_total_price = finder.castView(view, 2131558813, "field 'tv_me_orders_footer_total_price'");
    view = finder.findRequiredView(source, 2131558801, "field 'tv_me_orders_detail_create_at'");
    target.tv_me_orders_detail_create_at = finder.castView(view, 2131558801, "field 'tv_me_orders_detail_create_at'");
    view = finder.findRequiredView(source, 2131558805, "field 'tv_me_orders_detail_pay_at'");
    target.tv_me_orders_detail_pay_at = finder.castView(view, 2131558805, "field 'tv_me_orders_detail_pay_at'");
    view = finder.findRequiredView(source, 2131558800, "field 'tv_me_orders_detail_code'");
    target.tv_me_orders_detail_code = finder.castView(view, 2131558800, "field 'tv_me_orders_detail_code'");
    view = finder.findRequiredView(source, 2131558807, "field 'tv_me_orders_detail_ship_at'");
    target.tv_me_orders_detail_ship_at = finder.castView(view, 2131558807, "field 'tv_me_orders_detail_ship_at'");
    view = finder.findRequiredView(source, 2131558806, "field 'tv_me_orders_detail_receive_at'");
    target.tv_me_orders_detail_receive_at = finder.castView(view, 2131558806, "field 'tv_me_orders_detail_receive_at'");
    view = finder.findRequiredView(source, 2131558802, "field 'tv_me_orders_detail_finish_at'");
    target.tv_me_orders_detail_finish_at = finder.castView(view, 2131558802, "field 'tv_me_orders_detail_finish_at'");
    view = finder.findRequiredView(source, 2131558799, "field 'tv_me_orders_detail_close_at'");
    target.tv_me_orders_detail_close_at = finder.castView(view, 2131558799, "field 'tv_me_orders_detail_close_at'");
    view = finder.findRequiredView(source, 2131558610, "field 'ly_me_orders_detail_service'");
    target.ly_me_orders_detail_service = finder.castView(view, 2131558610, "field 'ly_me_orders_detail_service'");
    view = finder.findRequiredView(source, 2131558608, "field 'ly_me_orders_detail_bottom'");
    target.ly_me_orders_detail_bottom = finder.castView(view, 2131558608, "field 'ly_me_orders_detail_bottom'");
    // The two bottom buttons come last; the order of steps in bind has no effect, since each
    // lookup is independent of the others.
    view = finder.findRequiredView(source, 2131558420, "field 'btn_me_orders_detail_left'");
    target.btn_me_orders_detail_left = finder.castView(view, 2131558420, "field 'btn_me_orders_detail_left'");
    view = finder.findRequiredView(source, 2131558421, "field 'btn_me_orders_detail_right'");
    target.btn_me_orders_detail_right = finder.castView(view, 2131558421, "field 'btn_me_orders_detail_right'");
  }

  /**
   * Sets every field that bind assigned, all 29, back to null so the target keeps no view
   * references; any later use of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.navigation_bar = null;
    target.tv_me_orders_detail_header_title = null;
    target.tv_me_orders_detail_header_sub = null;
    target.tv_me_orders_detail_address_name = null;
    target.tv_me_orders_detail_address_phone = null;
    target.tv_me_orders_detail_address_detail = null;
    target.tv_me_orders_header_shop_name = null;
    target.iv_me_orders_header_shop_icon = null;
    target.tv_me_orders_header_status = null;
    target.ly_me_orders_detail_goods = null;
    target.tv_me_orders_footer_tax_price = null;
    target.tv_me_orders_footer_ship_price = null;
    target.tv_me_orders_footer_goods_price = null;
    target.tv_me_orders_footer_coupon_desc = null;
    target.tv_me_orders_footer_coupon_price = null;
    target.tv_me_orders_footer_warehouse = null;
    target.v_me_orders_footer_coupon_arrow = null;
    target.tv_me_orders_footer_total_price = null;
    target.tv_me_orders_detail_create_at = null;
    target.tv_me_orders_detail_pay_at = null;
    target.tv_me_orders_detail_code = null;
    target.tv_me_orders_detail_ship_at = null;
    target.tv_me_orders_detail_receive_at = null;
    target.tv_me_orders_detail_finish_at = null;
    target.tv_me_orders_detail_close_at = null;
    target.ly_me_orders_detail_service = null;
    target.ly_me_orders_detail_bottom = null;
    target.btn_me_orders_detail_left = null;
    target.btn_me_orders_detail_right = null;
  }
}
