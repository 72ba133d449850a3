/*
 * Binds the four views of one image picker grid cell into a MyImagePickerViewHolder: the camera
 * icon, the file thumbnail, the clickable tile body and the checkbox. findRequiredView fails if a
 * view id is missing from the item layout, and castView converts each view to the field's declared
 * type. unbind nulls all four fields so the holder stops referring to its views. The activity's
 * adapter reads these fields on every bind and click.
 */
package com.brimerex.mymall.context;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class ImagePickerActivity$MyImagePickerViewHolder$$ViewBinder<T extends ImagePickerActivity.MyImagePickerViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field, so a failure message points at the binding that could
    // not be satisfied.
    view = (View) finder.findRequiredView(source, R.id.iv_image_picker_camera, "field 'iv_image_picker_camera'");
    target.iv_image_picker_camera = finder.castView(view, R.id.iv_image_picker_camera, "field 'iv_image_picker_camera'");
    view = (View) finder.findRequiredView(source, R.id.iv_image_picker_file, "field 'iv_image_picker_file'");
    target.iv_image_picker_file = finder.castView(view, R.id.iv_image_picker_file, "field 'iv_image_picker_file'");
    view = (View) finder.findRequiredView(source, R.id.ry_image_picker, "field 'ry_image_picker'");
    target.ry_image_picker = finder.castView(view, R.id.ry_image_picker, "field 'ry_image_picker'");
    view = (View) finder.findRequiredView(source, R.id.cb_image_picker, "field 'cb_image_picker'");
    target.cb_image_picker = finder.castView(view, R.id.cb_image_picker, "field 'cb_image_picker'");
  }

  @Override
  public void unbind(T target) {
    target.iv_image_picker_camera = null;
    target.iv_image_picker_file = null;
    target.ry_image_picker = null;
    target.cb_image_picker = null;
  }
}
