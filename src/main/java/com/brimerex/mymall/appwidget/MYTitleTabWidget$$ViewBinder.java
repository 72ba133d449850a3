/*
 * Connects MYTitleTabWidget's three view fields to views under a source. bind looks up each view
 * by id, casts it into the matching field of the target, and unbind sets the same three fields
 * back to null.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MYTitleTabWidget$$ViewBinder<T extends com.brimerex.mymall.appwidget.MYTitleTabWidget> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, so all three views must exist
    // before bind runs. The quoted text only names the field in that error.
    view = finder.findRequiredView(source, 2131558723, "field 'tv_common_tab_left'");
    target.tv_common_tab_left = finder.castView(view, 2131558723, "field 'tv_common_tab_left'");
    view = finder.findRequiredView(source, 2131558724, "field 'tv_common_tab_right'");
    target.tv_common_tab_right = finder.castView(view, 2131558724, "field 'tv_common_tab_right'");
    view = finder.findRequiredView(source, 2131558572, "field 'ly_common_tab_center'");
    target.ly_common_tab_center = finder.castView(view, 2131558572, "field 'ly_common_tab_center'");
  }

  @Override public void unbind(T target) {
    target.tv_common_tab_left = null;
    target.tv_common_tab_right = null;
    target.ly_common_tab_center = null;
  }
}
