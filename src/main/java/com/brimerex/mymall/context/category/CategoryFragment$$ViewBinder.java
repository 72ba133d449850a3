/*
 * Fills CategoryFragment's navigation_bar, lv_list and pr_refresh fields from the source by
 * resource id, and clears them again on unbind. Each lookup is required, so a missing view fails
 * binding with the field's name in the message.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558616, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558616, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558535, "field 'lv_list'");
    target.lv_list = finder.castView(view, 2131558535, "field 'lv_list'");
    view = finder.findRequiredView(source, 2131558622, "field 'pr_refresh'");
    target.pr_refresh = finder.castView(view, 2131558622, "field 'pr_refresh'");
  }

  /**
   * Nulling the fields lets the fragment drop its references to the views.
   */
  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.lv_list = null;
    target.pr_refresh = null;
  }
}
