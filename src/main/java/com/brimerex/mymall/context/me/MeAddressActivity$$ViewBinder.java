/*
 * Binds MeAddressActivity's navigation bar and address list to their views by resource id, and
 * clears both fields on unbind. Each lookup is required, so a layout missing either view fails the
 * bind, and the quoted text names the field.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeAddressActivity$$ViewBinder<T extends MeAddressActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558616, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558616, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558536, "field 'lv_me_addresses_list'");
    target.lv_me_addresses_list = finder.castView(view, 2131558536, "field 'lv_me_addresses_list'");
  }

  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.lv_me_addresses_list = null;
  }
}
