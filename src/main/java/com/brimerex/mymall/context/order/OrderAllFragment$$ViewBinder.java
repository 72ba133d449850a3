/*
 * Assigns the fragment's pull-refresh layout and list view from the source on bind and nulls both
 * on unbind, so the fields hold views only between those two calls.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderAllFragment$$ViewBinder<T extends OrderAllFragment> implements ViewBinder<T> {
  /**
   * A missing view makes findRequiredView fail instead of leaving the field null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558671, "field 'pr_refresh'");
    target.pr_refresh = finder.castView(view, 2131558671, "field 'pr_refresh'");
    view = finder.findRequiredView(source, 2131558559, "field 'lv_list'");
    target.lv_list = finder.castView(view, 2131558559, "field 'lv_list'");
  }

  @Override public void unbind(T target) {
    target.pr_refresh = null;
    target.lv_list = null;
  }
}
