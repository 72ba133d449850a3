/*
 * Connects the block detail activity's navigation bar and grid list fields to views found in the
 * given source, and sets both fields back to null on unbind.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeBlockDetailActivity$$ViewBinder<T extends HomeBlockDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails during bind if the view is absent, and its message names the quoted
    // field.
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558472, "field 'gv_list'");
    target.gv_list = finder.castView(view, 2131558472, "field 'gv_list'");
  }

  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.gv_list = null;
  }
}
