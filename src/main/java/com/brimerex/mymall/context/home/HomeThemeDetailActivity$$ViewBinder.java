/*
 * Finds the navigation bar and the goods grid of a HomeThemeDetailActivity by id and casts them
 * into its two @Bind fields. unbind sets both back to null. A missing id makes findRequiredView
 * fail.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class HomeThemeDetailActivity$$ViewBinder<T extends HomeThemeDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, R.id.navigation_bar, "field 'navigation_bar'");
    view = finder.findRequiredView(source, R.id.gv_list, "field 'gv_list'");
    target.gv_list = finder.castView(view, R.id.gv_list, "field 'gv_list'");
  }

  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.gv_list = null;
  }
}
