/*
 * Butter Knife binder for ImageCropActivity: bind finds three required views in source by resource
 * id, casts each one and assigns it to the activity field of the same name, while unbind clears
 * those fields. findRequiredView fails when a view is absent, and it uses the quoted description
 * string to name the missing field.
 */
package com.brimerex.mymall.context;

// Butter Knife
public class ImageCropActivity$$ViewBinder<T extends com.brimerex.mymall.context.ImageCropActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, 2131558491, "field 'iv_imagecrop_main'");
    target.iv_imagecrop_main = finder.castView(view, 2131558491, "field 'iv_imagecrop_main'");
    view = finder.findRequiredView(source, 2131558492, "field 'iv_imagecrop_nav_left'");
    target.iv_imagecrop_nav_left = finder.castView(view, 2131558492, "field 'iv_imagecrop_nav_left'");
    view = finder.findRequiredView(source, 2131558493, "field 'iv_imagecrop_nav_right'");
    target.iv_imagecrop_nav_right = finder.castView(view, 2131558493, "field 'iv_imagecrop_nav_right'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding these views after unbinding.
    target.iv_imagecrop_main = null;
    target.iv_imagecrop_nav_left = null;
    target.iv_imagecrop_nav_right = null;
  }
}
