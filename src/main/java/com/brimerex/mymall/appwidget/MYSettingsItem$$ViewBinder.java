/*
 * Fills MYSettingsItem's five @Bind fields, two TextViews and three image views, from the item's
 * inflated layout. Each view is looked up by id through ButterKnife's Finder, which fails with the
 * quoted field name when the view is missing. The view is then cast to the field's declared type,
 * which is MYImageView for the sub icon.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class MYSettingsItem$$ViewBinder<T extends MYSettingsItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_settings_title, "field 'tv_settings_title'");
    target.tv_settings_title = finder.castView(view, R.id.tv_settings_title, "field 'tv_settings_title'");
    view = finder.findRequiredView(source, R.id.tv_settings_sub, "field 'tv_settings_sub'");
    target.tv_settings_sub = finder.castView(view, R.id.tv_settings_sub, "field 'tv_settings_sub'");
    view = finder.findRequiredView(source, R.id.iv_settings_icon, "field 'iv_settings_icon'");
    target.iv_settings_icon = finder.castView(view, R.id.iv_settings_icon, "field 'iv_settings_icon'");
    view = finder.findRequiredView(source, R.id.iv_settings_sub_icon, "field 'iv_settings_sub_icon'");
    target.iv_settings_sub_icon = finder.castView(view, R.id.iv_settings_sub_icon, "field 'iv_settings_sub_icon'");
    view = finder.findRequiredView(source, R.id.iv_settings_arrow, "field 'iv_settings_arrow'");
    target.iv_settings_arrow = finder.castView(view, R.id.iv_settings_arrow, "field 'iv_settings_arrow'");
  }

  @Override public void unbind(T target) {
    // Drops all five references, so the item no longer holds its child views through these fields.
    target.tv_settings_title = null;
    target.tv_settings_sub = null;
    target.iv_settings_icon = null;
    target.iv_settings_sub_icon = null;
    target.iv_settings_arrow = null;
  }
}
