/*
 * Binds the rate layout and divider of a HomeFragment$Style5Holder by required ID, casting the
 * layout to its field type, and nulls both on unbind. The holder gathers its three image slots
 * itself.
 */
package com.brimerex.mymall.context.home;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class HomeFragment$Style5Holder$$ViewBinder<T extends HomeFragment$Style5Holder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.ly_home_header_style5 = finder.castView(finder.findRequiredView(source, R.id.ly_home_header_style5, "field 'ly_home_header_style5'"), R.id.ly_home_header_style5, "field 'ly_home_header_style5'");
    target.v_divider = finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
  }

  @Override public void unbind(T target) {
    target.ly_home_header_style5 = null;
    target.v_divider = null;
  }
}
