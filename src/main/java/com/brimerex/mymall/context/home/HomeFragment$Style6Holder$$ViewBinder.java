/*
 * Binds a HomeFragment$Style6Holder: ly_home_spike is cast to its field type and the divider is
 * found as a plain View, both required by ID, and unbind clears them. The adapter hands each
 * block's item array to ly_home_spike.
 */
package com.brimerex.mymall.context.home;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class HomeFragment$Style6Holder$$ViewBinder<T extends HomeFragment$Style6Holder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.ly_home_spike = finder.castView(finder.findRequiredView(source, R.id.ly_home_spike, "field 'ly_home_spike'"), R.id.ly_home_spike, "field 'ly_home_spike'");
    target.v_divider = finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
  }

  @Override public void unbind(T target) {
    target.ly_home_spike = null;
    target.v_divider = null;
  }
}
