/*
 * Finds the address selection screen's navigation bar and address list by fixed ids and stores
 * them on the target in bind. unbind then nulls both fields so the target stops holding the views.
 */
package com.brimerex.mymall.context.address;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeAddressSelectActivity$$ViewBinder<T extends MeAddressSelectActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the source has no view with that id.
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
