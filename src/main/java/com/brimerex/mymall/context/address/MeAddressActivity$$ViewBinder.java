/*
 * Wires MeAddressActivity's two @Bind fields, the navigation bar and the address list, to views
 * found in the source by id. findRequiredView fails if either view is missing, and unbind nulls
 * both fields so the views are not held after release.
 */
package com.brimerex.mymall.context.address;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeAddressActivity$$ViewBinder<T extends MeAddressActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558560, "field 'lv_me_addresses_list'");
    target.lv_me_addresses_list = finder.castView(view, 2131558560, "field 'lv_me_addresses_list'");
  }

  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.lv_me_addresses_list = null;
  }
}
