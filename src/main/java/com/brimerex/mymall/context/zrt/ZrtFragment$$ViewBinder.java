/*
 * Binds ZrtFragment's list view and pull-to-refresh layout by id through ButterKnife's finder, and
 * nulls both fields on unbind.
 */
package com.brimerex.mymall.context.zrt;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ZrtFragment$$ViewBinder<T extends ZrtFragment> implements ViewBinder<T> {
  /**
   * Both lookups are required, so the fragment's layout must contain both views.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558559, "field 'lv_list'");
    target.lv_list = finder.castView(view, 2131558559, "field 'lv_list'");
    view = finder.findRequiredView(source, 2131558671, "field 'pr_refresh'");
    target.pr_refresh = finder.castView(view, 2131558671, "field 'pr_refresh'");
  }

  @Override public void unbind(T target) {
    target.lv_list = null;
    target.pr_refresh = null;
  }
}
