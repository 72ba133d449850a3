/*
 * Connects the lv_list and pr_refresh fields of a CategoryBrandView to the views with matching ids
 * under source. bind casts each found view into its field, and unbind sets both back to null so
 * the views are no longer held.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class CategoryBrandView$$ViewBinder<T extends CategoryBrandView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.pr_refresh, "field 'pr_refresh'");
    target.pr_refresh = finder.castView(view, R.id.pr_refresh, "field 'pr_refresh'");
  }

  @Override public void unbind(T target) {
    target.lv_list = null;
    target.pr_refresh = null;
  }
}
