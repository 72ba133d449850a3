/*
 * Fills the four view fields of one picker grid cell's holder by id, and clears them again on
 * unbind.
 */
package com.brimerex.mymall.context.image;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCheckBox;

public class ImagePickerActivity$MyImagePickerViewHolder$$ViewBinder<T extends com.brimerex.mymall.context.image.ImagePickerActivity$MyImagePickerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {    target.iv_image_picker_camera = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_image_picker_camera, "field 'iv_image_picker_camera'"), R.id.iv_image_picker_camera, "field 'iv_image_picker_camera'");
    target.iv_image_picker_file = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_image_picker_file, "field 'iv_image_picker_file'"), R.id.iv_image_picker_file, "field 'iv_image_picker_file'");
    target.ry_image_picker = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.ry_image_picker, "field 'ry_image_picker'"), R.id.ry_image_picker, "field 'ry_image_picker'");
    target.cb_image_picker = (MYCheckBox) finder.castView(finder.findRequiredView(source, R.id.cb_image_picker, "field 'cb_image_picker'"), R.id.cb_image_picker, "field 'cb_image_picker'");
  }

  @Override
  public void unbind(T target) {    target.iv_image_picker_camera = null;
    target.iv_image_picker_file = null;
    target.ry_image_picker = null;
    target.cb_image_picker = null;
  }
}
