/*
 * Fills the two header views of a ThemeHeaderHolder, the theme image and the layout for featured
 * items, by finding each id in the source and casting it to the field's type. unbind nulls both,
 * so the holder keeps no view references.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class HomeThemeDetailActivity$ThemeHeaderHolder$$ViewBinder<T extends HomeThemeDetailActivity.ThemeHeaderHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_theme_header_image, "field 'iv_theme_header_image'");
    target.iv_theme_header_image = finder.castView(view, R.id.iv_theme_header_image, "field 'iv_theme_header_image'");
    view = finder.findRequiredView(source, R.id.ly_theme_header_bigger, "field 'ly_theme_header_bigger'");
    target.ly_theme_header_bigger = finder.castView(view, R.id.ly_theme_header_bigger, "field 'ly_theme_header_bigger'");
  }

  @Override public void unbind(T target) {
    target.iv_theme_header_image = null;
    target.ly_theme_header_bigger = null;
  }
}
