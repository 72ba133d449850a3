/*
 * Lets the user pick local images in one of three modes, read from the launching intent's extras.
 * Single pick returns one path. Pick-and-crop hands the path to ImageCropActivity and passes its
 * result on. Multi pick collects paths up to an optional limit and returns them as an array.
 * initView loads the device images, restores any preselected paths, flags them and attaches the
 * adapter, which works on this activity's package-private fields. onActivityResult finishes the
 * camera, crop and viewer flows and keeps selectedPaths and the isSelected flags in agreement.
 */
package com.brimerex.mymall.context.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.ImageFile;
import com.brimerex.mymall.utils.ImageUtils;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYGridView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.utils.ActivityUtils;

import java.io.File;
import java.util.ArrayList;

public class ImagePickerActivity extends BaseActivity {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.gv_list)
    MYGridView gv_list;

    public static final int MODE_SINGLE_PICKER = 0;
    public static final int MODE_SINGLE_PICKER_AND_CUT = 1;
    public static final int MODE_MULTI_PICKER = 2;

    /**
     * Path of the photo file prepared before the camera starts; it is read when the camera result
     * arrives.
     */
    String imagePath = null;
    int mode = MODE_SINGLE_PICKER;
    /**
     * 0 means unlimited; it is read from the extras only in multi mode.
     */
    int maxCount = 0;
    /**
     * Kept in selection order; it is returned as a String array when the done text is tapped.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    private ImagePickerActivity$MyImagePickerAdapter adapter = null;
    ArrayList<ImageFile> images = null;


    @Override
    public int getResID() {
        return R.layout.activity_image_picker;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The first listener closes without setting a result. The second slot is empty. The third
        // returns selectedPaths under imagePickerPaths with RESULT_OK.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] re = selectedPaths.toArray(new String[selectedPaths.size()]);
                Intent data = new Intent();
                data.putExtra(KeyConstant.imagePickerPaths, re);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // Images are loaded before the extras are read so that markSelected below has a list to
        // flag.
        images = ImageUtils.getLocalImages(getActivity());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mode = extras.getInt(KeyConstant.imagePickerMode, MODE_SINGLE_PICKER);

            if (mode == MODE_MULTI_PICKER) {
                maxCount = extras.getInt(KeyConstant.imagePickerMultiLimit, 0);
                String[] paths = extras.getStringArray(KeyConstant.imagePickerPaths);
                if (paths != null) {
                    for (String path : paths) {
                        selectedPaths.add(path);
                    }
                    // The count is shown only when preselected paths were passed in.
                    navigation_bar.getRightText().setText(
                            getString(R.string.str_done) + "[" + selectedPaths.size() + "]");
                }
            } else {
                // Single modes return on a tap, so the done text is hidden.
                navigation_bar.getRightText().setVisibility(View.GONE);
            }

        } else {
            MYToast.show("image mode cant be null");
            finish();
        }

        // Flags are set before the adapter is attached so the first bind already shows the checks.
        markSelected();
        adapter = new ImagePickerActivity$MyImagePickerAdapter(this);
        gv_list.setAdapter(adapter);
        gv_list.setLoadFinished(true);
    }

    /**
     * Flags the first image matching each selected path; paths with no matching image are skipped,
     * and flags already set are never cleared here.
     */
    private void markSelected() {
        for (String path : selectedPaths) {
            for (ImageFile ifie : images) {
                if (ifie.filePath.equals(path)) {
                    ifie.isSelected = true;
                    break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {//camera
                // The new photo's path goes to ImageUtils.scanMediaFile before the photo is used
                // in any mode.
                ImageUtils.scanMediaFile(getActivity(), imagePath);
                switch (mode) {
                    case MODE_SINGLE_PICKER:
                        Intent intent = new Intent();
                        intent.putExtra(KeyConstant.imagePickerPath, imagePath);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case MODE_SINGLE_PICKER_AND_CUT:
                        Bundle bundle = new Bundle();
                        bundle.putString(KeyConstant.imageCropPath, imagePath);
                        ActivityUtils.startActivityForResult(getActivity(), ImageCropActivity.class, bundle, 5);
                        break;
                    case MODE_MULTI_PICKER:
                        // The new photo counts as selected; the list is rebuilt with it at index
                        // 0, followed by a fresh load of local images, and then flagged again.
                        selectedPaths.add(imagePath);
                        images.clear();
                        ImageFile ifie = new ImageFile();
                        ifie.filePath = imagePath;
                        images.add(ifie);
                        images.addAll(ImageUtils.getLocalImages(getActivity()));
                        markSelected();
                        adapter.notifyDataChanged();
                        break;

                }

            } else if (requestCode == 5) {
                // The crop screen's result code and data are passed on unchanged.
                setResult(resultCode, data);
                finish();
            } else if (requestCode == 7) {
                // Replaces the selection with the returned array. Flags are cleared first, then
                // set for the returned paths.
                selectedPaths.clear();
                for (ImageFile ifie : images) {
                    ifie.isSelected = false;
                }
                // If [a, b] is returned, exactly a and b end up flagged and the label shows [2].
                String[] paths = data.getStringArrayExtra(KeyConstant.imagePickerPaths);
                for (String str : paths) {
                    selectedPaths.add(str);
                    for (ImageFile ifie : images) {
                        if (ifie.filePath.equals(str)) {
                            ifie.isSelected = true;
                            break;
                        }
                    }

                }
                adapter.notifyDataChanged();
                navigation_bar.getRightText().setText(
                        getString(R.string.str_done) + "[" + selectedPaths.size() + "]");
            }
        } else {
            // When the capture is cancelled or fails, the file at imagePath reserved for it is
            // deleted.
            if (requestCode == 4 && imagePath != null) {
                (new File(imagePath)).delete();
            }
        }
    }


}
