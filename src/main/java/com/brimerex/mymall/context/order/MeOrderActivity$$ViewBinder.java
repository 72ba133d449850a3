/*
 * Wires MeOrderActivity's navigation bar, tab widget and view pager fields to views found in the
 * given source, and clears all three again on unbind.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeOrderActivity$$ViewBinder<T extends MeOrderActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when a view is absent, and the quoted field
   * description only labels that failure.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558702, "field 'tab_widgget'");
    target.tab_widgget = finder.castView(view, 2131558702, "field 'tab_widgget'");
    view = finder.findRequiredView(source, 2131558923, "field 'wv_page'");
    target.wv_page = finder.castView(view, 2131558923, "field 'wv_page'");
  }

  /**
   * After this the three fields are null, so the activity must not touch them until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.tab_widgget = null;
    target.wv_page = null;
  }
}
