/*
 * Binds the description-editing screen's navigation bar and text field to views found by resource
 * id, failing if either is absent, and releases both on unbind.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class MeDescriptionModifyActivity$$ViewBinder<T extends com.brimerex.mymall.context.me.MeDescriptionModifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'");
        target.navigation_bar = finder.castView(view, R.id.navigation_bar, "field 'navigation_bar'");
        view = finder.findRequiredView(source, R.id.et_user_description, "field 'et_user_description'");
        target.et_user_description = finder.castView(view, R.id.et_user_description, "field 'et_user_description'");
    }
    @Override
    public void unbind(T target) {
        // Clearing the references on unbind keeps the screen from holding its views after they are
        // released.
        target.navigation_bar = null;
        target.et_user_description = null;
    }
}
