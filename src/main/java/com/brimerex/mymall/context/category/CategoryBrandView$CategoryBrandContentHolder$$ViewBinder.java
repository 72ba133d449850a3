/*
 * Fills the ly_category_brand_list field of a brand content row holder from source and clears it
 * in unbind. CategoryBrandContentHolder reads this field right after its super constructor
 * returns, so binding must be done by then.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class CategoryBrandView$CategoryBrandContentHolder$$ViewBinder<T extends CategoryBrandView.CategoryBrandContentHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_category_brand_list, "field 'ly_category_brand_list'");
    target.ly_category_brand_list = finder.castView(view, R.id.ly_category_brand_list, "field 'ly_category_brand_list'");
  }

  @Override public void unbind(T target) {
    target.ly_category_brand_list = null;
  }
}
