/*
 * Binds MYSelectorDialog's single listView field to the view with id listView in the source,
 * failing with the quoted field name if that view is absent, and clears the field again on unbind.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class MYSelectorDialog$$ViewBinder<T extends MYSelectorDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
