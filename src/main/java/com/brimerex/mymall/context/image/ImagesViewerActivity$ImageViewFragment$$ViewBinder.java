/*
 * Fills the fragment's single zoomable image field from its source view on bind and sets it back
 * to null on unbind, in the same way as the activity's binder.
 */
package com.brimerex.mymall.context.image;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ImagesViewerActivity$ImageViewFragment$$ViewBinder<T extends ImagesViewerActivity.ImageViewFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558508, "field 'iv_image_view'");
    target.iv_image_view = finder.castView(view, 2131558508, "field 'iv_image_view'");
  }

  @Override public void unbind(T target) {
    target.iv_image_view = null;
  }
}
