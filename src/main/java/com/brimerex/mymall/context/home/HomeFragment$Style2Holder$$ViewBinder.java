/*
 * Binds only the divider of a HomeFragment$Style2Holder by ID and clears it on unbind; the
 * holder's image and text lists are built in its constructor.
 */
package com.brimerex.mymall.context.home;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class HomeFragment$Style2Holder$$ViewBinder<T extends HomeFragment$Style2Holder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.v_divider = finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
  }

  @Override public void unbind(T target) {
    target.v_divider = null;
  }
}
