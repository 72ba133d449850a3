/*
 * Binds MeOrderActivity's navigation bar, tab widget and view pager fields to the views with
 * matching IDs in the given source, and clears them again on unbind.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class MeOrderActivity$$ViewBinder<T extends MeOrderActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails, naming the field in its message, when an ID is missing from the
   * layout. castView then converts each view to its field's declared type.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, R.id.navigation_bar, "field 'navigation_bar'");
    view = finder.findRequiredView(source, R.id.tab_widgget, "field 'tab_widgget'");
    target.tab_widgget = finder.castView(view, R.id.tab_widgget, "field 'tab_widgget'");
    view = finder.findRequiredView(source, R.id.wv_page, "field 'wv_page'");
    target.wv_page = finder.castView(view, R.id.wv_page, "field 'wv_page'");
  }

  /**
   * Nulls every bound field so the activity stops referencing views from a layout that is no
   * longer bound.
   */
  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.tab_widgget = null;
    target.wv_page = null;
  }
}
