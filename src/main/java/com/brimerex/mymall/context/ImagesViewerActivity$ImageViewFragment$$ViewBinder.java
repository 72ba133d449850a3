/*
 * Binds the single zoomable image field of ImagesViewerActivity.ImageViewFragment as a required
 * view cast to its field type, and unbind sets it back to null.
 */
package com.brimerex.mymall.context;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class ImagesViewerActivity$ImageViewFragment$$ViewBinder<T extends ImagesViewerActivity.ImageViewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image_view, "field 'iv_image_view'");
        target.iv_image_view = finder.castView(view, R.id.iv_image_view, "field 'iv_image_view'");
    }

    @Override
    public void unbind(T target) {
        target.iv_image_view = null;
    }
}
