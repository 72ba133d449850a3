/*
 * Fills the tv_category_brand_title field of a section header holder from source and clears it in
 * unbind. findRequiredView fails with an error naming the field when the layout lacks that id,
 * instead of leaving the field null.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class CategoryBrandView$CategoryBrandHeaderHolder$$ViewBinder<T extends CategoryBrandView.CategoryBrandHeaderHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_category_brand_title, "field 'tv_category_brand_title'");
    target.tv_category_brand_title = finder.castView(view, R.id.tv_category_brand_title, "field 'tv_category_brand_title'");
  }

  @Override public void unbind(T target) {
    target.tv_category_brand_title = null;
  }
}
