/*
 * Feeds the picker grid with images.size() + 1 cells: cell 0 is the camera entry and cell n shows
 * activity.images[n - 1]. bindItem sets each cell's camera icon, thumbnail and checkbox, and tags
 * the clickable views with their holder so the listeners can recover the position. Taps and
 * checkbox changes read and write the activity's shared state directly: mode, maxCount,
 * selectedPaths and the isSelected flag of the ImageFile entries. Depending on cell and mode, a
 * tap starts the camera with request code 4, returns a path, opens the crop screen with request
 * code 5 or opens the image viewer. Checkbox changes also refresh the count shown on the
 * navigation bar's right text.
 */
package com.brimerex.mymall.context.image;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCheckBox;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.ImageFile;
import com.brimerex.mymall.utils.ImageUtils;
import com.squareup.picasso.Picasso;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYDefaultAdapter;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.listener.CheckedListener;
import com.dradera.api.utils.ActivityUtils;

import java.io.File;
import java.io.IOException;

class ImagePickerActivity$MyImagePickerAdapter extends MYDefaultAdapter implements CheckedListener {

    /**
     * Owning activity; its package-private fields hold all the state this adapter reads and
     * changes, so the adapter keeps no copy of its own.
     */
    final ImagePickerActivity activity;

    ImagePickerActivity$MyImagePickerAdapter(ImagePickerActivity activity) {
        this.activity = activity;
    }

    /**
     * Inflates one cell using the parent only for layout parameters, without attaching it, because
     * the grid adds the view itself; the holder gets the same activity.
     */
    public ImagePickerActivity$MyImagePickerViewHolder createHolder(ViewGroup parent) {
        View v = LayoutInflater.from(activity.getActivity()).inflate(R.layout.item_image_picker, parent, false);
        return new ImagePickerActivity$MyImagePickerViewHolder(activity, v);
    }

    @Override
    public void onCheckedChanged(View v, boolean isChecked) {
        // A maxCount of 0 means no limit, and only a new check past the limit is refused. For
        // example, with maxCount 3 and 3 paths selected, checking a fourth box unchecks it again
        // and shows the limit message; unchecking always takes the else branch.
        if (activity.maxCount != 0 && isChecked && activity.selectedPaths.size() >= activity.maxCount) {
            ((MYCheckBox) v).setChecked(false);
            MYToast.show(String.format(activity.getString(R.string.text_max_limit), activity.maxCount));
        } else {
            ImagePickerActivity$MyImagePickerViewHolder holder = (ImagePickerActivity$MyImagePickerViewHolder) v.getTag();
            // Position 0 is the camera cell and the single modes keep no selection, so only image
            // cells in multi mode update the flag and selectedPaths; position n maps to images[n -
            // 1].
            if (holder.position != 0 && activity.mode == ImagePickerActivity.MODE_MULTI_PICKER) {
                ImageFile ie = activity.images.get(holder.position - 1);
                ie.isSelected = isChecked;

                if (isChecked) {
                    activity.selectedPaths.add(ie.filePath);
                } else {
                    activity.selectedPaths.remove(ie.filePath);
                }
                // Keeps the done label in step with selectedPaths; with 2 paths selected it shows
                // the done text followed by [2].
                activity.navigation_bar.getRightText().setText(
                        activity.getString(R.string.str_done) + "[" + activity.selectedPaths.size() + "]");
            }
        }
    }


    public void bindItem(ImagePickerActivity$MyImagePickerViewHolder holder) {
        // Position 0 shows only the camera icon; every other position shows the thumbnail of
        // images[position - 1].
        if (holder.position == 0) {
            holder.iv_image_picker_camera.setVisibility(View.VISIBLE);
            holder.iv_image_picker_file.setVisibility(View.GONE);
            holder.cb_image_picker.setVisibility(View.GONE);
        } else {
            holder.iv_image_picker_camera.setVisibility(View.GONE);
            holder.iv_image_picker_file.setVisibility(View.VISIBLE);
            Picasso.with(activity.getActivity())
                    .load("file://" + activity.images.get(holder.position - 1).filePath)
                    .fit()
                    .centerCrop()
                    .into(holder.iv_image_picker_file);

            if(activity.mode==ImagePickerActivity.MODE_MULTI_PICKER) {
                holder.cb_image_picker.setVisibility(View.VISIBLE);
                // The checked state is set both ways because a reused holder would otherwise keep
                // the state of the cell it showed before.
                if(activity.images.get(holder.position-1).isSelected){
                    holder.cb_image_picker.setChecked(true);
                }else{
                    holder.cb_image_picker.setChecked(false);
                }
            }else{
                holder.cb_image_picker.setVisibility(View.GONE);
            }
        }

        // Tags are set on every bind so that onClick and onCheckedChanged read the position of
        // this bind, not an earlier one.
        holder.cb_image_picker.setTag(holder);
        holder.cb_image_picker.setCheckedListener(this);
        holder.ry_image_picker.setTag(holder);
        holder.ry_image_picker.setOnClickListener(this);
        holder.rootView.setTag(holder);
        holder.rootView.setOnClickListener(this);
    }

    @Override
    public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {
    }

    /**
     * No header holder is built, which matches the empty onBindHeaderViewHolder.
     */
    @Override
    public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    @Override
    public int getLeadingCount() {
        return 0;
    }

    @Override
    public void onBindItemViewHolder(MYDefaultViewHolder holder) {
        bindItem((ImagePickerActivity$MyImagePickerViewHolder) holder);
    }

    /**
     * With 10 images the grid holds 11 cells, so cell n maps to images[n - 1].
     */
    @Override
    public int getContentCount() {
        // the first cell is the camera entry
        return activity.images.size()+1;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View v) {
        // The base adapter's click handling runs before the picker's own.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ry_image_picker:
                // Only in multi mode does a tap on an image tile's corner toggle its checkbox;
                // elsewhere it acts as the tile.
                ImagePickerActivity$MyImagePickerViewHolder tapped = (ImagePickerActivity$MyImagePickerViewHolder) v.getTag();
                // For the camera cell, or in the single modes, there is no break, so control falls
                // into default and the tile acts like the whole cell.
                if (activity.mode == ImagePickerActivity.MODE_MULTI_PICKER && tapped.position != 0) {
                    tapped.cb_image_picker.toggle();
                    break;
                }
            // Reached from the root view and from the fall-through above; both carry the holder as
            // their tag.
            default:
                if (v.getTag() instanceof ImagePickerActivity$MyImagePickerViewHolder) {
                    ImagePickerActivity$MyImagePickerViewHolder holder = (ImagePickerActivity$MyImagePickerViewHolder) v.getTag();
                    if (holder.position == 0) { //camera
                        // In multi mode the camera is refused at the limit, because
                        // onActivityResult adds a returned photo to selectedPaths without checking
                        // the limit.
                        if (activity.mode == ImagePickerActivity.MODE_MULTI_PICKER && activity.maxCount != 0 && activity.selectedPaths.size() >= activity.maxCount) {
                            MYToast.show(String.format(activity.getString(R.string.text_max_limit), activity.maxCount));
                        } else {
                            Intent takePictureIntent
                                    = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // resolveActivity returns null when no app can handle the capture
                            // intent, and then the tap does nothing.
                            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                                try {
                                    // The path is stored before launch so onActivityResult can
                                    // scan, return or delete the file; EXTRA_OUTPUT asks the
                                    // camera app to write the full image there.
                                    File photoFile = ImageUtils.createImageFile();
                                    // Continue only if the File was successfully created
                                    activity.imagePath = photoFile.getPath();
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                            Uri.fromFile(photoFile));
                                } catch (IOException e) {
                                    // If the file cannot be created, the camera is not started and
                                    // imagePath is not reassigned.
                                    e.printStackTrace();
                                    return;
                                }
                                // Request code 4 sends the outcome to the camera branch of
                                // onActivityResult.
                                activity.startActivityForResult(takePictureIntent, 4);
                            }
                        }
                    } else {

                        switch (activity.mode) {
                            case ImagePickerActivity.MODE_SINGLE_PICKER:
                                Intent intent = new Intent();
                                // Single pick returns the tapped path at once and closes the
                                // picker.
                                intent.putExtra(KeyConstant.imagePickerPath, activity.images.get(holder.position - 1).filePath);
                                activity.setResult(ImagePickerActivity.RESULT_OK, intent);
                                activity.finish();
                                break;
                            case ImagePickerActivity.MODE_SINGLE_PICKER_AND_CUT:
                                Bundle bundle = new Bundle();
                                bundle.putString(KeyConstant.imageCropPath, activity.images.get(holder.position - 1).filePath);
                                // Request code 5 makes onActivityResult pass the crop screen's
                                // result on unchanged.
                                ActivityUtils.startActivityForResult(activity.getActivity(), ImageCropActivity.class, bundle, 5);
                                break;
                            case ImagePickerActivity.MODE_MULTI_PICKER:
                                // The viewer receives every image path, the tapped index and the
                                // current selection; tapping cell 3 opens it at index 2.
                                String[] paths = new String[activity.images.size()];
                                for(int i=0;i<paths.length;i++){
                                    paths[i]=activity.images.get(i).filePath;
                                }
                                ImagesViewerActivity.startViewAndSelectImage(activity.getActivity(), paths, holder.position - 1, 4
                                        ,activity.selectedPaths.toArray(new String[activity.selectedPaths.size()]));
                                break;
                        }
                    }
                }
                break;
        }
    }
}
