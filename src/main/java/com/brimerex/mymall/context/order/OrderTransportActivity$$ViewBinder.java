/*
 * Looks up the navigation bar and the list view of an OrderTransportActivity and stores them in
 * its fields; unbind sets both back to null, after which they must not be used.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderTransportActivity$$ViewBinder<T extends OrderTransportActivity> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each view is required: a missing or wrongly typed view throws, and the message names the
    // field.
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
