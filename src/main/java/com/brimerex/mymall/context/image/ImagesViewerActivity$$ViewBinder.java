/*
 * Wires the activity's five view fields by asking the Finder for each required view in the source
 * and casting it to the field's type. The third argument of each call names the field, so a
 * missing view can be reported against that field.
 */
package com.brimerex.mymall.context.image;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ImagesViewerActivity$$ViewBinder<T extends ImagesViewerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558599, "field 'ly_image_view_title'");
    target.ly_image_view_title = finder.castView(view, 2131558599, "field 'ly_image_view_title'");
    view = finder.findRequiredView(source, 2131558921, "field 'vp_image_view_content'");
    target.vp_image_view_content = finder.castView(view, 2131558921, "field 'vp_image_view_content'");
    view = finder.findRequiredView(source, 2131558683, "field 'ry_image_view_bottom'");
    target.ry_image_view_bottom = finder.castView(view, 2131558683, "field 'ry_image_view_bottom'");
    view = finder.findRequiredView(source, 2131558770, "field 'tv_image_view_bottom'");
    target.tv_image_view_bottom = finder.castView(view, 2131558770, "field 'tv_image_view_bottom'");
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
  }

  /**
   * Sets every bound field back to null so the target stops holding its views; code that touches
   * these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.ly_image_view_title = null;
    target.vp_image_view_content = null;
    target.ry_image_view_bottom = null;
    target.tv_image_view_bottom = null;
    target.navigation_bar = null;
  }
}
