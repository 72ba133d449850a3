/*
 * Connects each view field of a RefundDetailActivity to a view found under a source object, and
 * clears those fields again. bind looks up each view by its layout id through the ButterKnife
 * Finder, casts it to the field's declared type where needed, and assigns it. unbind sets the same
 * fields back to null. bind must run while the views exist, and unbind when they are released, so
 * that the activity keeps no references to views it no longer shows. The description string passed
 * with each id is the text ButterKnife puts in the error it raises when a required view is missing
 * or has the wrong type.
 */
package com.brimerex.mymall.context.refund;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * The bound on T lets this binder fill the fields of RefundDetailActivity or of any subclass of
 * it, because every field it writes is declared on that class.
 */
public class RefundDetailActivity$$ViewBinder<T extends RefundDetailActivity> implements ViewBinder<T> {
  /**
   * source is whatever the Finder searches for the ids. Each pair of statements finds one view and
   * stores it in one field. findRequiredView fails instead of returning null, so when bind
   * completes, every field listed here holds a view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // This variable is reused for each lookup and only ever holds the view that was found most
    // recently.
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558535, "field 'iv_refund_detail_status_1'");
    target.iv_refund_detail_status_1 = finder.castView(view, 2131558535, "field 'iv_refund_detail_status_1'");
    // The line views are assigned without castView because their fields are typed as plain View,
    // so the found view already fits.
    view = finder.findRequiredView(source, 2131558911, "field 'v_refund_detail_line_1_right'");
    target.v_refund_detail_line_1_right = view;
    view = finder.findRequiredView(source, 2131558840, "field 'tv_refund_detail_status_1'");
    target.tv_refund_detail_status_1 = finder.castView(view, 2131558840, "field 'tv_refund_detail_status_1'");
    view = finder.findRequiredView(source, 2131558831, "field 'tv_refund_detail_date_1'");
    target.tv_refund_detail_date_1 = finder.castView(view, 2131558831, "field 'tv_refund_detail_date_1'");
    // The second and third step groups follow the same pattern as the first: an icon, connecting
    // lines, a status label and a date label.
    view = finder.findRequiredView(source, 2131558536, "field 'iv_refund_detail_status_2'");
    target.iv_refund_detail_status_2 = finder.castView(view, 2131558536, "field 'iv_refund_detail_status_2'");
    view = finder.findRequiredView(source, 2131558912, "field 'v_refund_detail_line_2_left'");
    target.v_refund_detail_line_2_left = view;
    view = finder.findRequiredView(source, 2131558913, "field 'v_refund_detail_line_2_right'");
    target.v_refund_detail_line_2_right = view;
    view = finder.findRequiredView(source, 2131558841, "field 'tv_refund_detail_status_2'");
    target.tv_refund_detail_status_2 = finder.castView(view, 2131558841, "field 'tv_refund_detail_status_2'");
    view = finder.findRequiredView(source, 2131558832, "field 'tv_refund_detail_date_2'");
    target.tv_refund_detail_date_2 = finder.castView(view, 2131558832, "field 'tv_refund_detail_date_2'");
    view = finder.findRequiredView(source, 2131558537, "field 'iv_refund_detail_status_3'");
    target.iv_refund_detail_status_3 = finder.castView(view, 2131558537, "field 'iv_refund_detail_status_3'");
    view = finder.findRequiredView(source, 2131558914, "field 'v_refund_detail_line_3_left'");
    target.v_refund_detail_line_3_left = view;
    view = finder.findRequiredView(source, 2131558842, "field 'tv_refund_detail_status_3'");
    target.tv_refund_detail_status_3 = finder.castView(view, 2131558842, "field 'tv_refund_detail_status_3'");
    view = finder.findRequiredView(source, 2131558833, "field 'tv_refund_detail_date_3'");
    target.tv_refund_detail_date_3 = finder.castView(view, 2131558833, "field 'tv_refund_detail_date_3'");
    // These fields hold the refund's reason, fee, quantity, description, payment-account label and
    // service-contact text, which the activity fills from the server response.
    view = finder.findRequiredView(source, 2131558838, "field 'tv_refund_detail_reason'");
    target.tv_refund_detail_reason = finder.castView(view, 2131558838, "field 'tv_refund_detail_reason'");
    view = finder.findRequiredView(source, 2131558835, "field 'tv_refund_detail_fee'");
    target.tv_refund_detail_fee = finder.castView(view, 2131558835, "field 'tv_refund_detail_fee'");
    view = finder.findRequiredView(source, 2131558837, "field 'tv_refund_detail_num'");
    target.tv_refund_detail_num = finder.castView(view, 2131558837, "field 'tv_refund_detail_num'");
    view = finder.findRequiredView(source, 2131558834, "field 'tv_refund_detail_desc'");
    target.tv_refund_detail_desc = finder.castView(view, 2131558834, "field 'tv_refund_detail_desc'");
    view = finder.findRequiredView(source, 2131558836, "field 'tv_refund_detail_go_account'");
    target.tv_refund_detail_go_account = finder.castView(view, 2131558836, "field 'tv_refund_detail_go_account'");
    view = finder.findRequiredView(source, 2131558839, "field 'tv_refund_detail_service'");
    target.tv_refund_detail_service = finder.castView(view, 2131558839, "field 'tv_refund_detail_service'");
    // From here on, the fields belong to the order header row (shop icon, name and status) and the
    // goods content row.
    view = finder.findRequiredView(source, 2131558524, "field 'iv_me_orders_header_shop_icon'");
    target.iv_me_orders_header_shop_icon = finder.castView(view, 2131558524, "field 'iv_me_orders_header_shop_icon'");
    view = finder.findRequiredView(source, 2131558816, "field 'tv_me_orders_header_shop_name'");
    target.tv_me_orders_header_shop_name = finder.castView(view, 2131558816, "field 'tv_me_orders_header_shop_name'");
    view = finder.findRequiredView(source, 2131558817, "field 'tv_me_orders_header_status'");
    target.tv_me_orders_header_status = finder.castView(view, 2131558817, "field 'tv_me_orders_header_status'");
    view = finder.findRequiredView(source, 2131558607, "field 'ly_me_orders_content'");
    target.ly_me_orders_content = finder.castView(view, 2131558607, "field 'ly_me_orders_content'");
    view = finder.findRequiredView(source, 2131558523, "field 'iv_me_orders_content_logo'");
    target.iv_me_orders_content_logo = finder.castView(view, 2131558523, "field 'iv_me_orders_content_logo'");
    view = finder.findRequiredView(source, 2131558793, "field 'tv_me_orders_content_name'");
    target.tv_me_orders_content_name = finder.castView(view, 2131558793, "field 'tv_me_orders_content_name'");
    view = finder.findRequiredView(source, 2131558795, "field 'tv_me_orders_content_sku'");
    target.tv_me_orders_content_sku = finder.castView(view, 2131558795, "field 'tv_me_orders_content_sku'");
    view = finder.findRequiredView(source, 2131558738, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, 2131558738, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, 2131558794, "field 'tv_me_orders_content_num'");
    target.tv_me_orders_content_num = finder.castView(view, 2131558794, "field 'tv_me_orders_content_num'");
    // The last three are containers whose children or visibility the activity changes. The images
    // container must have at least four MYImageView children, because the activity reads them by
    // index.
    view = finder.findRequiredView(source, 2131558623, "field 'ly_refund_detail_images'");
    target.ly_refund_detail_images = finder.castView(view, 2131558623, "field 'ly_refund_detail_images'");
    view = finder.findRequiredView(source, 2131558624, "field 'ly_refund_detail_num'");
    target.ly_refund_detail_num = finder.castView(view, 2131558624, "field 'ly_refund_detail_num'");
    view = finder.findRequiredView(source, 2131558622, "field 'ly_refund_detail_desc'");
    target.ly_refund_detail_desc = finder.castView(view, 2131558622, "field 'ly_refund_detail_desc'");
  }

  /**
   * Clears every field that bind assigned. A field added to bind must also be nulled here, or the
   * activity would keep a reference to a view after it is unbound.
   */
  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.iv_refund_detail_status_1 = null;
    target.v_refund_detail_line_1_right = null;
    target.tv_refund_detail_status_1 = null;
    target.tv_refund_detail_date_1 = null;
    target.iv_refund_detail_status_2 = null;
    target.v_refund_detail_line_2_left = null;
    target.v_refund_detail_line_2_right = null;
    target.tv_refund_detail_status_2 = null;
    target.tv_refund_detail_date_2 = null;
    target.iv_refund_detail_status_3 = null;
    target.v_refund_detail_line_3_left = null;
    target.tv_refund_detail_status_3 = null;
    target.tv_refund_detail_date_3 = null;
    target.tv_refund_detail_reason = null;
    target.tv_refund_detail_fee = null;
    target.tv_refund_detail_num = null;
    target.tv_refund_detail_desc = null;
    target.tv_refund_detail_go_account = null;
    target.tv_refund_detail_service = null;
    target.iv_me_orders_header_shop_icon = null;
    target.tv_me_orders_header_shop_name = null;
    target.tv_me_orders_header_status = null;
    target.ly_me_orders_content = null;
    target.iv_me_orders_content_logo = null;
    target.tv_me_orders_content_name = null;
    target.tv_me_orders_content_sku = null;
    target.tv_goods_price = null;
    target.tv_me_orders_content_num = null;
    target.ly_refund_detail_images = null;
    target.ly_refund_detail_num = null;
    target.ly_refund_detail_desc = null;
  }
}
