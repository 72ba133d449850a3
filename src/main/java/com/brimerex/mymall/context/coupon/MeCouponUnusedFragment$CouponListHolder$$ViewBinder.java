/*
 * Fills the nine widget fields of one coupon row holder from that row's view, and clears them
 * again. bind looks up each view by id in the source view; all nine are required. Three are cast
 * to ImageView: the top and bottom backgrounds and the arrow. The other six are cast to TextView.
 * Any missing id or wrong widget type fails the whole bind, with the quoted field name in the
 * error message. The list adapter then writes into these fields for each row.
 */
package com.brimerex.mymall.context.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeCouponUnusedFragment$CouponListHolder$$ViewBinder<T extends MeCouponUnusedFragment.CouponListHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // The two background images come first. The adapter later swaps their drawables depending on
    // the fragment's status.
    view = (View) finder.findRequiredView(source, 2131558519, "field 'iv_me_coupon_item_bg_top'");
    target.iv_me_coupon_item_bg_top = finder.<ImageView>castView(view, 2131558519, "field 'iv_me_coupon_item_bg_top'");
    view = (View) finder.findRequiredView(source, 2131558518, "field 'iv_me_coupon_item_bg_bottom'");
    target.iv_me_coupon_item_bg_bottom = finder.<ImageView>castView(view, 2131558518, "field 'iv_me_coupon_item_bg_bottom'");
    view = (View) finder.findRequiredView(source, 2131558782, "field 'tv_me_coupon_item_price'");
    target.tv_me_coupon_item_price = finder.<TextView>castView(view, 2131558782, "field 'tv_me_coupon_item_price'");
    view = (View) finder.findRequiredView(source, 2131558784, "field 'tv_me_coupon_item_title'");
    target.tv_me_coupon_item_title = finder.<TextView>castView(view, 2131558784, "field 'tv_me_coupon_item_title'");
    view = (View) finder.findRequiredView(source, 2131558780, "field 'tv_me_coupon_item_content'");
    target.tv_me_coupon_item_content = finder.<TextView>castView(view, 2131558780, "field 'tv_me_coupon_item_content'");
    view = (View) finder.findRequiredView(source, 2131558781, "field 'tv_me_coupon_item_desc'");
    target.tv_me_coupon_item_desc = finder.<TextView>castView(view, 2131558781, "field 'tv_me_coupon_item_desc'");
    view = (View) finder.findRequiredView(source, 2131558779, "field 'tv_me_coupon_item_category_discount'");
    target.tv_me_coupon_item_category_discount = finder.<TextView>castView(view, 2131558779, "field 'tv_me_coupon_item_category_discount'");
    view = (View) finder.findRequiredView(source, 2131558906, "field 'v_me_coupon_item_arrow'");
    target.v_me_coupon_item_arrow = finder.<ImageView>castView(view, 2131558906, "field 'v_me_coupon_item_arrow'");
    view = (View) finder.findRequiredView(source, 2131558783, "field 'tv_me_coupon_item_time'");
    target.tv_me_coupon_item_time = finder.<TextView>castView(view, 2131558783, "field 'tv_me_coupon_item_time'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the nine fields that bind set, so the holder keeps no references to the row's
    // views.
    target.iv_me_coupon_item_bg_top = null;
    target.iv_me_coupon_item_bg_bottom = null;
    target.tv_me_coupon_item_price = null;
    target.tv_me_coupon_item_title = null;
    target.tv_me_coupon_item_content = null;
    target.tv_me_coupon_item_desc = null;
    target.tv_me_coupon_item_category_discount = null;
    target.v_me_coupon_item_arrow = null;
    target.tv_me_coupon_item_time = null;
  }
}
