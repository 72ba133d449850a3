/*
 * Binds ShopGroupActivity's navigation bar and list fields to the views with those ids in the
 * source, and clears both fields on unbind. findRequiredView makes a missing view fail the bind,
 * with the field name as its description.
 */
package com.brimerex.mymall.context.shops;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ShopGroupActivity$$ViewBinder<T extends ShopGroupActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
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
