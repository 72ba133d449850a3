/*
 * Base screen for writing a comment with images; subclasses receive the final text and the
 * uploaded image urls through onEvent. Tapping an image slot opens a picker or a viewer, and the
 * chosen paths come back in onActivityResult and are drawn into the slots. The navigation bar's
 * right button resets the upload state and starts submitComment. That method uploads each image in
 * turn, advancing uploadIndex from each success callback, and only then checks the text.
 * imagePaths, uploadIndex and uploadedUrls are shared across these callbacks.
 */
package com.brimerex.mymall.context.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseProcessActivity;
import com.brimerex.mymall.context.image.ImagePickerActivity;
import com.brimerex.mymall.context.image.ImagesViewerActivity;
import com.brimerex.mymall.utils.ImageUtils;
import com.squareup.picasso.Picasso;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpFileUploader;
import com.dradera.api.http.HttpListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.GrantUtils;
import com.dradera.api.utils.ViewUtils;

import java.util.ArrayList;

public abstract class CommentBaseActivity extends BaseProcessActivity implements View.OnClickListener {

    @Bind(R.id.navigation_bar)
    protected MYNavigationBar navigation_bar;
    @Bind(R.id.et_comments_input)
    protected MYEditText et_comments_input;
    @Bind(R.id.ly_comments_images)
    protected LinearLayout ly_comments_images;

    /**
     * Image slots found under ly_comments_images, each tagged with its index in initView.
     */
    ImageView[] imageViews = null;
    /**
     * Local paths of the picked images; null until the first pick returns.
     */
    String[] imagePaths = null;
    /**
     * Index of the next image to upload; reset to 0 before each submit.
     */
    int uploadIndex = 0;
    /**
     * Holds one url per picked image, filled in order; null when no images were picked.
     */
    String[] uploadedUrls = null;

    /**
     * Receives a Bundle with the comment text under commentContent and the image url array,
     * possibly null, under commentImages.
     */
    public abstract void onEvent(Bundle params);

    @Override
    public int getResID() {
        return R.layout.activity_successed_order_evaluate;
    }

    @Override
    public void onProcessStart() {

    }


    @Override
    public void initView(View view) {
        super.initView(view);

        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting uploadIndex and sizing a fresh uploadedUrls array makes a second
                // submit start over instead of continuing the last run.
                showWaitingDialogNoFinish();
                uploadIndex = 0;
                if (imagePaths != null) {
                    uploadedUrls = new String[imagePaths.length];
                } else {
                    uploadedUrls = null;
                }
                submitComment();

            }
        });

        ArrayList imageViewArrayList = ViewUtils.findViewsByType(ly_comments_images, MYImageView.class);
        imageViews = (ImageView[]) imageViewArrayList.toArray(new MYImageView[imageViewArrayList.size()]);

        for (int i = 0; i < imageViews.length; i++) {
            // The tag is the slot's index, which onClick reads to tell a picked image from an
            // empty slot.
            imageViews[i].setTag(i);
            imageViews[i].setOnClickListener(this);
        }

    }

    // Uploads the picked images one at a time, then hands the comment text and image urls to onEvent
    final void submitComment() {
        // With three paths, uploads run for index 0, 1 and 2, each success storing its url and
        // calling back here; at index 3 the else branch checks the text.
        if (imagePaths != null && uploadIndex < imagePaths.length) {
            HttpFileUploader uploader = new HttpFileUploader(UrlConstant.imageUploadUrl + ((CommentBaseActivity) getActivity()).getToken()
                    , ImageUtils.compressImage(getActivity(), imagePaths[uploadIndex]),
                    new HttpListener<String>() {
                        @Override
                        public void onError(boolean success, int code, String msg, String value) {
                            // The callback handles both outcomes. Code 0 means the upload
                            // succeeded and value is the image url; any other code shows the
                            // message, hides the dialog and stops, leaving the later images
                            // unsent.
                            if (code == 0) {
                                uploadedUrls[uploadIndex] = value;
                                uploadIndex += 1;
                                submitComment();
                            } else {
                                MYToast.show(msg);
                                hideWaitingDialog();
                            }
                        }
                    });

            HttpEngine.getInstance().send(uploader, this);
        } else {
            // Empty text stops the submit even after the images have uploaded; the success branch
            // leaves the waiting dialog showing.
            if (et_comments_input.getEditableText().length() == 0) {
                MYToast.show(getString(R.string.alert_authen_name_null));
                hideWaitingDialog();
            } else {
                onEvent(new ParamsBuilder().put(KeyConstant.commentContent, et_comments_input.getEditableText().toString())
                        .put(KeyConstant.commentImages, uploadedUrls)
                        .buildBundle());

            }
        }

    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Request code 4 is the one onClick uses for both the picker and the viewer, and 7 is
            // also accepted; either result replaces imagePaths with the returned array and redraws
            // the slots.
            if (requestCode == 4 || requestCode == 7) {
                imagePaths = data.getStringArrayExtra(KeyConstant.imagePickerPaths);
                refreshImagePreviews();
            }
        }

        // Request code 1 hides the waiting dialog whatever the result, and any result other than
        // OK closes the screen.
        if (requestCode == 1) {
            hideWaitingDialog();
            if (resultCode != Activity.RESULT_OK) {
                finish();
            }
        }

    }


    // Shows the picked images, then one empty slot for adding more, and hides the remaining slots
    private void refreshImagePreviews() {
        // With four slots and two paths, slots 0 and 1 show the files, slot 2 shows only the
        // placeholder as the add slot, and slot 3 is hidden. With as many paths as slots no add
        // slot remains; paths must not outnumber slots.
        if (imagePaths != null) {
            for (int i = 0; i < imagePaths.length; i++) {
                imageViews[i].setVisibility(View.VISIBLE);
                Picasso.with(getActivity())
                        .load("file://" + imagePaths[i])
                        .fit()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_default)
                        .into(imageViews[i]);
            }

            if (imagePaths.length < imageViews.length) {
                imageViews[imagePaths.length].setVisibility(View.VISIBLE);
                // Loading a null path makes Picasso show just the placeholder.
                Picasso.with(getActivity()).load((String) null)
                        .fit()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_default)
                        .into(imageViews[imagePaths.length]);

                for (int i = imagePaths.length + 1; i < imageViews.length; i++) {
                    imageViews[i].setVisibility(View.GONE);
                }
            }
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onClick(final View v) {
        // Nothing opens unless the permission check passes.
        if (GrantUtils.checkPermissions(getActivity())) {

            final int which = (Integer) v.getTag();
            // A slot holding a picked image opens the viewer at that index; an empty slot opens
            // the picker in mode 2, limited to 4 images and seeded with the current paths.
            if (imagePaths != null && which < imagePaths.length) {
                ImagesViewerActivity.startViewAndSelectImage(getActivity(),
                        imagePaths, which, 4, imagePaths);
            } else {
                ActivityUtils.startActivityForResult(getActivity(),
                        ImagePickerActivity.class,
                        new ParamsBuilder().put(KeyConstant.imagePickerMode, 2)
                                .put(KeyConstant.imagePickerMultiLimit, 4)
                                .put(KeyConstant.imagePickerPaths, imagePaths)
                                .buildBundle(),
                        4);
            }
        }
    }
}
