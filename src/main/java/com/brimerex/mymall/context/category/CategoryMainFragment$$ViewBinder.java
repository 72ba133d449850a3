/*
 * Binds the search bar, tab strip and pager fields of CategoryMainFragment to the views with
 * matching ids under source, casting each to its field type. unbind nulls all three so the
 * fragment stops holding the views.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class CategoryMainFragment$$ViewBinder<T extends CategoryMainFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_home_search, "field 'rl_home_search'");
    target.rl_home_search = finder.castView(view, R.id.rl_home_search, "field 'rl_home_search'");
    view = finder.findRequiredView(source, R.id.ly_category_title, "field 'ly_category_title'");
    target.ly_category_title = finder.castView(view, R.id.ly_category_title, "field 'ly_category_title'");
    view = finder.findRequiredView(source, R.id.vp_category, "field 'vp_category'");
    target.vp_category = finder.castView(view, R.id.vp_category, "field 'vp_category'");
  }

  /**
   * Each field set in bind is cleared here, so any field added to bind needs a matching line in
   * unbind.
   */
  @Override public void unbind(T target) {
    target.rl_home_search = null;
    target.ly_category_title = null;
    target.vp_category = null;
  }
}
