/*
 * Gives ButterKnife the wiring for HomeFragment$Style7Holder. bind looks up the image, title,
 * price, market price and container of each of the three goods slots, plus one divider, and stores
 * them on the target. unbind nulls the same six fields so the holder stops holding the row's
 * views. bind and unbind must always name the same fields, or a field is left bound after unbind.
 */
package com.brimerex.mymall.context.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.image.MYImageView;

public class HomeFragment$Style7Holder$$ViewBinder<T extends HomeFragment$Style7Holder> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source and uses the quoted field text in
   * its message, so the layout must contain all sixteen ids.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    // Each array holds the three slots in order, so index i of every array is slot i.
    target.imageViews = Finder.arrayOf(
        finder.<MYImageView>findRequiredView(source, R.id.iv_home_style7_icon1, "field 'imageViews'"),
        finder.<MYImageView>findRequiredView(source, R.id.iv_home_style7_icon2, "field 'imageViews'"),
        finder.<MYImageView>findRequiredView(source, R.id.iv_home_style7_icon3, "field 'imageViews'"));
    target.titles = Finder.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.tv_home_style7_title1, "field 'titles'"),
        finder.<TextView>findRequiredView(source, R.id.tv_home_style7_title2, "field 'titles'"),
        finder.<TextView>findRequiredView(source, R.id.tv_home_style7_title3, "field 'titles'"));
    target.prices = Finder.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.tv_home_style7_price1, "field 'prices'"),
        finder.<TextView>findRequiredView(source, R.id.tv_home_style7_price2, "field 'prices'"),
        finder.<TextView>findRequiredView(source, R.id.tv_home_style7_price3, "field 'prices'"));
    target.marketPrices = Finder.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.tv_home_style7_market_price1, "field 'marketPrices'"),
        finder.<TextView>findRequiredView(source, R.id.tv_home_style7_market_price2, "field 'marketPrices'"),
        finder.<TextView>findRequiredView(source, R.id.tv_home_style7_market_price3, "field 'marketPrices'"));
    // parts holds each slot's container, so parts[1] is the slot whose image is imageViews[1].
    target.parts = Finder.arrayOf(
        finder.<View>findRequiredView(source, R.id.ly_home_style7_part1, "field 'parts'"),
        finder.<View>findRequiredView(source, R.id.ly_home_style7_part2, "field 'parts'"),
        finder.<View>findRequiredView(source, R.id.ly_home_style7_part3, "field 'parts'"));
    // A single view, not an array; the type is inferred from the plain View field.
    target.v_divider = finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
  }

  /**
   * Nulls every field that bind set, the five arrays and the divider, so the holder no longer
   * keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.imageViews = null;
    target.titles = null;
    target.prices = null;
    target.marketPrices = null;
    target.parts = null;
    target.v_divider = null;
  }
}
