/*
 * Binds a HomeFragment$Style3Holder: the view with ID iv_home_header_style3_icon is cast into the
 * iv_icon field, and the divider is looked up as a plain View. unbind nulls both.
 */
package com.brimerex.mymall.context.home;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class HomeFragment$Style3Holder$$ViewBinder<T extends HomeFragment$Style3Holder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.iv_icon = finder.castView(finder.findRequiredView(source, R.id.iv_home_header_style3_icon, "field 'iv_icon'"), R.id.iv_home_header_style3_icon, "field 'iv_icon'");
    target.v_divider = finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
  }

  @Override public void unbind(T target) {
    target.iv_icon = null;
    target.v_divider = null;
  }
}
