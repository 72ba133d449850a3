/*
 * Looks up the category icon and keyword layout inside one category row by id and casts each to
 * its field type on a CategoryHolder; findRequiredView fails when an id is missing.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class CategoryView$CategoryHolder$$ViewBinder<T extends CategoryView.CategoryHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_category_icon, "field 'iv_category_icon'");
        target.iv_category_icon = finder.castView(view, R.id.iv_category_icon, "field 'iv_category_icon'");
        view = finder.findRequiredView(source, R.id.ly_category_keywords, "field 'ly_category_keywords'");
        target.ly_category_keywords = finder.castView(view, R.id.ly_category_keywords, "field 'ly_category_keywords'");
    }

    @Override
    public void unbind(T target) {
        // Unbind resets both row fields to null, reversing bind.
        target.iv_category_icon = null;
        target.ly_category_keywords = null;
    }
}
