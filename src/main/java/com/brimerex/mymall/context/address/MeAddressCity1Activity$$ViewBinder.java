/*
 * Binds the navigation bar and list of MeAddressCity1Activity by id, failing at the first missing
 * or mistyped view; unbind nulls both fields again.
 */
package com.brimerex.mymall.context.address;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeAddressCity1Activity$$ViewBinder<T extends com.brimerex.mymall.context.address.MeAddressCity1Activity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558559, "field 'lv_list'");
    target.lv_list = finder.castView(view, 2131558559, "field 'lv_list'");
  }

  @Override
  public void unbind(T target) {
    // Clears both references that bind set.
    target.navigation_bar = null;
    target.lv_list = null;
  }
}
