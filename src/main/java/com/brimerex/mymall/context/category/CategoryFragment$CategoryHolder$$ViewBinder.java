/*
 * Fills CategoryHolder's icon and keyword-layout fields from the row view by resource id, and
 * nulls them on unbind. Both lookups are required, so a row layout that lacks either view fails
 * binding with that field's name in the message.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CategoryFragment$CategoryHolder$$ViewBinder<T extends CategoryFragment$CategoryHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558471, "field 'iv_category_icon'");
    target.iv_category_icon = finder.castView(view, 2131558471, "field 'iv_category_icon'");
    view = finder.findRequiredView(source, 2131558538, "field 'ly_category_keywords'");
    target.ly_category_keywords = finder.castView(view, 2131558538, "field 'ly_category_keywords'");
  }

  @Override public void unbind(T target) {
    target.iv_category_icon = null;
    target.ly_category_keywords = null;
  }
}
