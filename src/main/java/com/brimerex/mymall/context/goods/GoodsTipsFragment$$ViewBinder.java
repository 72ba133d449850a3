/*
 * On bind, looks up the web view by its resource id in the given source and casts it into the
 * fragment's wv_page field. On unbind, clears that field so the fragment drops its view reference.
 */
package com.brimerex.mymall.context.goods;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class GoodsTipsFragment$$ViewBinder<T extends GoodsTipsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558923, "field 'wv_page'");
    target.wv_page = finder.castView(view, 2131558923, "field 'wv_page'");
  }

  @Override public void unbind(T target) {
    target.wv_page = null;
  }
}
