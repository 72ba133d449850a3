/*
 * Fills RefundActivity's navigation_bar and lv_list fields from views found by id in the source,
 * and clears them on unbind so the target no longer holds the views.
 */
package com.brimerex.mymall.context.refund;

import android.view.View;

import butterknife.ButterKnife;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the view is missing.
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558559, "field 'lv_list'");
    target.lv_list = finder.castView(view, 2131558559, "field 'lv_list'");
  }

  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.lv_list = null;
  }
}
