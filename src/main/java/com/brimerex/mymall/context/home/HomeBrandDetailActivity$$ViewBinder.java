/*
 * Fills HomeBrandDetailActivity's navigation_bar and gv_list fields from the source by resource
 * id, and clears both on unbind. Each lookup is required, so a missing view fails binding with the
 * field's name in the message.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeBrandDetailActivity$$ViewBinder<T extends HomeBrandDetailActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558616, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558616, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558464, "field 'gv_list'");
    target.gv_list = finder.castView(view, 2131558464, "field 'gv_list'");
  }

  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.gv_list = null;
  }
}
