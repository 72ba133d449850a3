/*
 * Binds MYFavEmptyView's btn_empty: bind finds the required view by id under source and casts it
 * into the field, and unbind clears it. The field must stay non-private for these direct
 * assignments.
 */
package com.brimerex.mymall.appwidget.emptyview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MYFavEmptyView$$ViewBinder<T extends com.brimerex.mymall.appwidget.emptyview.MYFavEmptyView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558408, "field 'btn_empty'");
    target.btn_empty = finder.castView(view, 2131558408, "field 'btn_empty'");
  }

  @Override public void unbind(T target) {
    target.btn_empty = null;
  }
}
