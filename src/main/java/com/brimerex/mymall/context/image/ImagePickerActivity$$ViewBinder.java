/*
 * Connects an ImagePickerActivity to its layout: bind finds the navigation bar and the grid by id
 * and stores them in the activity's fields, and unbind sets both fields back to null.
 */
package com.brimerex.mymall.context.image;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.list.MYGridView;

public class ImagePickerActivity$$ViewBinder<T extends com.brimerex.mymall.context.image.ImagePickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {    target.navigation_bar = (MYNavigationBar) finder.castView(finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'"), R.id.navigation_bar, "field 'navigation_bar'");
    target.gv_list = (MYGridView) finder.castView(finder.findRequiredView(source, R.id.gv_list, "field 'gv_list'"), R.id.gv_list, "field 'gv_list'");
  }

  @Override
  public void unbind(T target) {    target.navigation_bar = null;
    target.gv_list = null;
  }
}
