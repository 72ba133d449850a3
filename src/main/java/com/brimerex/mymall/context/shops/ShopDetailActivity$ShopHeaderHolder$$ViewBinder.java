/*
 * Connects the eight view fields of the shop header holder to their views inside the inflated
 * header row, and clears them again. bind finds each required view by its numeric id in source,
 * casts it to the field's declared type and stores it; unbind nulls the same eight fields.
 */
package com.brimerex.mymall.context.shops;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ShopDetailActivity$ShopHeaderHolder$$ViewBinder<T extends ShopDetailActivity.ShopHeaderHolder> implements ViewBinder<T> {
  /**
   * The description string passed with each id names the target field, for the error raised when a
   * required view cannot be found or cast.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, so the first missing view stops binding and leaves every later
    // field unset.
    view = finder.findRequiredView(source, 2131558646, "field 'ly_shop_detail_collect'");
    target.ly_shop_detail_collect = finder.castView(view, 2131558646, "field 'ly_shop_detail_collect'");
    view = finder.findRequiredView(source, 2131558545, "field 'iv_shop_detail_collect'");
    target.iv_shop_detail_collect = finder.castView(view, 2131558545, "field 'iv_shop_detail_collect'");
    view = finder.findRequiredView(source, 2131558850, "field 'tv_shop_detail_collect'");
    target.tv_shop_detail_collect = finder.castView(view, 2131558850, "field 'tv_shop_detail_collect'");
    view = finder.findRequiredView(source, 2131558647, "field 'ly_shop_detail_share'");
    target.ly_shop_detail_share = finder.castView(view, 2131558647, "field 'ly_shop_detail_share'");
    view = finder.findRequiredView(source, 2131558548, "field 'iv_shop_detail_share'");
    target.iv_shop_detail_share = finder.castView(view, 2131558548, "field 'iv_shop_detail_share'");
    view = finder.findRequiredView(source, 2131558855, "field 'tv_shop_detail_name'");
    target.tv_shop_detail_name = finder.castView(view, 2131558855, "field 'tv_shop_detail_name'");
    view = finder.findRequiredView(source, 2131558547, "field 'iv_shop_detail_logo'");
    target.iv_shop_detail_logo = finder.castView(view, 2131558547, "field 'iv_shop_detail_logo'");
    view = finder.findRequiredView(source, 2131558544, "field 'iv_shop_detail_bg'");
    target.iv_shop_detail_bg = finder.castView(view, 2131558544, "field 'iv_shop_detail_bg'");
  }

  /**
   * Must list the same fields that bind assigns, so no header view stays referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ly_shop_detail_collect = null;
    target.iv_shop_detail_collect = null;
    target.tv_shop_detail_collect = null;
    target.ly_shop_detail_share = null;
    target.iv_shop_detail_share = null;
    target.tv_shop_detail_name = null;
    target.iv_shop_detail_logo = null;
    target.iv_shop_detail_bg = null;
  }
}
