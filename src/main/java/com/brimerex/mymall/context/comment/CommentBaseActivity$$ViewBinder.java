/*
 * Binds a CommentBaseActivity's navigation bar, comment text field and image container by id
 * through ButterKnife, requiring each one and casting it to its field's type.
 */
package com.brimerex.mymall.context.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class CommentBaseActivity$$ViewBinder<T extends CommentBaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'");
        target.navigation_bar = finder.castView(view, R.id.navigation_bar, "field 'navigation_bar'");
        view = finder.findRequiredView(source, R.id.et_comments_input, "field 'et_comments_input'");
        target.et_comments_input = finder.castView(view, R.id.et_comments_input, "field 'et_comments_input'");
        // This container is the parent the activity later scans for its image slots.
        view = finder.findRequiredView(source, R.id.ly_comments_images, "field 'ly_comments_images'");
        target.ly_comments_images = finder.castView(view, R.id.ly_comments_images, "field 'ly_comments_images'");
    }

    @Override
    public void unbind(T target) {
        // Unbind nulls all three fields so the activity no longer holds the views.
        target.navigation_bar = null;
        target.et_comments_input = null;
        target.ly_comments_images = null;
    }
}
