/*
 * Looks up the activity's navigation bar and grid views by resource id through ButterKnife's
 * Finder, failing if either view is absent. It assigns them to the target's fields and clears both
 * fields again on unbind.
 */
package com.brimerex.mymall.context;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ImagePickerActivity$$ViewBinder<T extends ImagePickerActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558616, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558616, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558464, "field 'gv_list'");
    target.gv_list = finder.castView(view, 2131558464, "field 'gv_list'");
  }

  /**
   * Nulling the fields releases the target's references to the views once the binding ends.
   */
  @Override
  public void unbind(T target) {
    target.navigation_bar = null;
    target.gv_list = null;
  }
}
