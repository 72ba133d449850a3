/*
 * Looks up the zoomable crop image and the left and right navigation image views in the source by
 * id, casts each into the activity's matching field, and on unbind sets all three fields to null
 * so the activity no longer references them.
 */
package com.brimerex.mymall.context.image;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ImageCropActivity$$ViewBinder<T extends ImageCropActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558509, "field 'iv_imagecrop_main'");
    target.iv_imagecrop_main = finder.castView(view, 2131558509, "field 'iv_imagecrop_main'");
    view = finder.findRequiredView(source, 2131558510, "field 'iv_imagecrop_nav_left'");
    target.iv_imagecrop_nav_left = finder.castView(view, 2131558510, "field 'iv_imagecrop_nav_left'");
    view = finder.findRequiredView(source, 2131558511, "field 'iv_imagecrop_nav_right'");
    target.iv_imagecrop_nav_right = finder.castView(view, 2131558511, "field 'iv_imagecrop_nav_right'");
  }

  @Override public void unbind(T target) {
    target.iv_imagecrop_main = null;
    target.iv_imagecrop_nav_left = null;
    target.iv_imagecrop_nav_right = null;
  }
}
