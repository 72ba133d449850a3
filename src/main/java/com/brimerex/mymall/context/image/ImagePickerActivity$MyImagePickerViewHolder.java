/*
 * Holds one grid cell's views (camera icon, thumbnail, tappable layout and checkbox), filled
 * through the @Bind ids, together with the owning activity. The adapter reads the inherited
 * position field and tags these views with the holder.
 */
package com.brimerex.mymall.context.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCheckBox;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

class ImagePickerActivity$MyImagePickerViewHolder extends MYDefaultViewHolder {
    final ImagePickerActivity activity;

    @Bind(R.id.iv_image_picker_camera)
    ImageView iv_image_picker_camera;

    @Bind(R.id.iv_image_picker_file)
    ImageView iv_image_picker_file;

    @Bind(R.id.ry_image_picker)
    RelativeLayout ry_image_picker;

    @Bind(R.id.cb_image_picker)
    MYCheckBox cb_image_picker;

    public ImagePickerActivity$MyImagePickerViewHolder(ImagePickerActivity activity, View v) {
        super(v);
        this.activity = activity;
    }
}
