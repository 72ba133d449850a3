/*
 * Connects the navigation bar's view fields to the child views of an inflated layout, and later
 * releases them. bind looks up each of ten views by resource id in source, casts it to the field's
 * type and stores it on the target. The text argument names the field in error messages. unbind
 * sets the same ten fields back to null, so the target no longer holds those views.
 */
package com.dradera.api.appwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class MYNavigationBar$$ViewBinder<T extends MYNavigationBar> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the id is absent from source, and castView fails if the view
        // found is not of the field's type. A layout that lacks any of these views therefore stops
        // binding at that field.
        target.tv_left = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'"), R.id.tv_left, "field 'tv_left'");
        target.tv_right = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'"), R.id.tv_right, "field 'tv_right'");
        target.tv_center = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'");
        target.iv_left = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'"), R.id.iv_left, "field 'iv_left'");
        target.iv_right = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'"), R.id.iv_right, "field 'iv_right'");
        target.iv_center = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_center, "field 'iv_center'"), R.id.iv_center, "field 'iv_center'");
        target.rl_navibar_left = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_navibar_left, "field 'rl_navibar_left'"), R.id.rl_navibar_left, "field 'rl_navibar_left'");
        target.rl_navibar_center = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_navibar_center, "field 'rl_navibar_center'"), R.id.rl_navibar_center, "field 'rl_navibar_center'");
        target.rl_navibar_right = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_navibar_right, "field 'rl_navibar_right'"), R.id.rl_navibar_right, "field 'rl_navibar_right'");
        // The divider is kept as a plain View, so it needs no cast.
        target.v_divider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    }

    @Override
    public void unbind(T target) {
        target.tv_left = null;
        target.tv_right = null;
        target.tv_center = null;
        target.iv_left = null;
        target.iv_right = null;
        target.iv_center = null;
        target.rl_navibar_left = null;
        target.rl_navibar_center = null;
        target.rl_navibar_right = null;
        target.v_divider = null;
    }
}
