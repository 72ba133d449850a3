/*
 * Binds one home goods grid row: a top and a bottom divider plus two product slots, each with an
 * icon, title, price and market price. bind fills all twelve holder fields from the row view by
 * id, and unbind sets the same twelve back to null, so the two methods must list identical fields.
 */
package com.brimerex.mymall.context.home;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class HomeFragment$GoodsGridHolder$$ViewBinder<T extends HomeFragment$GoodsGridHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    // The dividers and the two part containers are assigned straight from findRequiredView without
    // castView, so those fields are typed as plain View; giving them a narrower type would need a
    // cast here.
    target.v_home_goods_top_divider = finder.findRequiredView(source, R.id.v_home_goods_top_divider, "field 'v_home_goods_top_divider'");
    target.v_home_goods_bottom_divider = finder.findRequiredView(source, R.id.v_home_goods_bottom_divider, "field 'v_home_goods_bottom_divider'");
    // Fields ending in 1 belong to the first slot and those ending in 2 to the second; each slot's
    // ids must exist in the row layout, or binding throws.
    target.ly_home_goods_part1 = finder.findRequiredView(source, R.id.ly_home_goods_part1, "field 'ly_home_goods_part1'");
    target.iv_home_goods_icon1 = finder.castView(finder.findRequiredView(source, R.id.iv_home_goods_icon1, "field 'iv_home_goods_icon1'"), R.id.iv_home_goods_icon1, "field 'iv_home_goods_icon1'");
    target.tv_home_goods_title1 = finder.castView(finder.findRequiredView(source, R.id.tv_home_goods_title1, "field 'tv_home_goods_title1'"), R.id.tv_home_goods_title1, "field 'tv_home_goods_title1'");
    target.tv_home_goods_price1 = finder.castView(finder.findRequiredView(source, R.id.tv_home_goods_price1, "field 'tv_home_goods_price1'"), R.id.tv_home_goods_price1, "field 'tv_home_goods_price1'");
    target.tv_home_goods_market_price1 = finder.castView(finder.findRequiredView(source, R.id.tv_home_goods_market_price1, "field 'tv_home_goods_market_price1'"), R.id.tv_home_goods_market_price1, "field 'tv_home_goods_market_price1'");
    // The second slot repeats the first slot's five views under its own ids.
    target.ly_home_goods_part2 = finder.findRequiredView(source, R.id.ly_home_goods_part2, "field 'ly_home_goods_part2'");
    target.iv_home_goods_icon2 = finder.castView(finder.findRequiredView(source, R.id.iv_home_goods_icon2, "field 'iv_home_goods_icon2'"), R.id.iv_home_goods_icon2, "field 'iv_home_goods_icon2'");
    target.tv_home_goods_title2 = finder.castView(finder.findRequiredView(source, R.id.tv_home_goods_title2, "field 'tv_home_goods_title2'"), R.id.tv_home_goods_title2, "field 'tv_home_goods_title2'");
    target.tv_home_goods_price2 = finder.castView(finder.findRequiredView(source, R.id.tv_home_goods_price2, "field 'tv_home_goods_price2'"), R.id.tv_home_goods_price2, "field 'tv_home_goods_price2'");
    target.tv_home_goods_market_price2 = finder.castView(finder.findRequiredView(source, R.id.tv_home_goods_market_price2, "field 'tv_home_goods_market_price2'"), R.id.tv_home_goods_market_price2, "field 'tv_home_goods_market_price2'");
  }

  /**
   * Nulling every field drops the row's view references, so a holder reused after unbind must be
   * bound again first.
   */
  @Override public void unbind(T target) {
    target.v_home_goods_top_divider = null;
    target.v_home_goods_bottom_divider = null;
    target.ly_home_goods_part1 = null;
    target.iv_home_goods_icon1 = null;
    target.tv_home_goods_title1 = null;
    target.tv_home_goods_price1 = null;
    target.tv_home_goods_market_price1 = null;
    target.ly_home_goods_part2 = null;
    target.iv_home_goods_icon2 = null;
    target.tv_home_goods_title2 = null;
    target.tv_home_goods_price2 = null;
    target.tv_home_goods_market_price2 = null;
  }
}
