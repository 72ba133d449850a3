/*
 * Wires the about screen's navigation bar and web view fields to views found by resource id during
 * binding, failing if either view is missing, and clears both on unbind.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class MeAboutActivity$$ViewBinder<T extends com.brimerex.mymall.context.me.MeAboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'");
        target.navigation_bar = finder.castView(view, R.id.navigation_bar, "field 'navigation_bar'");
        view = finder.findRequiredView(source, R.id.wv_page, "field 'wv_page'");
        target.wv_page = finder.castView(view, R.id.wv_page, "field 'wv_page'");
    }
    @Override
    public void unbind(T target) {
        // Nulling both fields lets go of the view references once unbinding happens.
        target.navigation_bar = null;
        target.wv_page = null;
    }
}
