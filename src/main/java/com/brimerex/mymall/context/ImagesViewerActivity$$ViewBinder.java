/*
 * Binds the five view fields of ImagesViewerActivity from its layout and clears them again. bind
 * must run before the activity uses those fields, because every field is assigned only here.
 * unbind sets each one back to null, so the binder holds no view references afterwards.
 */
package com.brimerex.mymall.context;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class ImagesViewerActivity$$ViewBinder<T extends ImagesViewerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks up the id with findRequiredView, which throws when the view is absent.
        // castView then converts the view to the field's declared type. The quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.ly_image_view_title, "field 'ly_image_view_title'");
        target.ly_image_view_title = finder.castView(view, R.id.ly_image_view_title, "field 'ly_image_view_title'");
        view = finder.findRequiredView(source, R.id.vp_image_view_content, "field 'vp_image_view_content'");
        target.vp_image_view_content = finder.castView(view, R.id.vp_image_view_content, "field 'vp_image_view_content'");
        view = finder.findRequiredView(source, R.id.ry_image_view_bottom, "field 'ry_image_view_bottom'");
        target.ry_image_view_bottom = finder.castView(view, R.id.ry_image_view_bottom, "field 'ry_image_view_bottom'");
        view = finder.findRequiredView(source, R.id.tv_image_view_bottom, "field 'tv_image_view_bottom'");
        target.tv_image_view_bottom = finder.castView(view, R.id.tv_image_view_bottom, "field 'tv_image_view_bottom'");
        view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'");
        target.navigation_bar = finder.castView(view, R.id.navigation_bar, "field 'navigation_bar'");
    }

    @Override
    public void unbind(T target) {
        target.ly_image_view_title = null;
        target.vp_image_view_content = null;
        target.ry_image_view_bottom = null;
        target.tv_image_view_bottom = null;
        target.navigation_bar = null;
    }
}
