/*
 * Copies three views of the coupon activity's layout into its fields and clears them again. bind
 * looks up each view by resource id in the source and casts it to the field's widget type. The
 * required lookup fails when the layout lacks a view. unbind nulls the same three fields, so the
 * activity stops holding those views.
 */
package com.brimerex.mymall.context.coupon;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dradera.api.appwidget.MYBottomLineTabWidget;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYViewPager;

public class MeCouponActivity$$ViewBinder<T extends MeCouponActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message when the lookup or the cast fails.
    view = (View) finder.findRequiredView(source, 2131558700, "field 'tab_me_coupon'");
    target.tab_me_coupon = finder.<MYBottomLineTabWidget>castView(view, 2131558700, "field 'tab_me_coupon'");
    view = (View) finder.findRequiredView(source, 2131558923, "field 'wv_page'");
    target.wv_page = finder.<MYViewPager>castView(view, 2131558923, "field 'wv_page'");
    view = (View) finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.<MYNavigationBar>castView(view, 2131558664, "field 'navigation_bar'");
  }

  @Override
  public void unbind(T target) {
    target.tab_me_coupon = null;
    target.wv_page = null;
    target.navigation_bar = null;
  }
}
