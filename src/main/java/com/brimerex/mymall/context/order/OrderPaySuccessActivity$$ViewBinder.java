/*
 * Binds the navigation bar field of OrderPaySuccessActivity and clears it on unbind.
 * findRequiredView fails with the quoted field name if the layout lacks the view.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderPaySuccessActivity$$ViewBinder<T extends com.brimerex.mymall.context.order.OrderPaySuccessActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
  }

  @Override public void unbind(T target) {
    target.navigation_bar = null;
  }
}
