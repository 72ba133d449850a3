/*
 * Sets a MeFavoriteZrtFragment's lv_list field to the view found in source under its resource id
 * when bind runs. unbind clears that field again so the fragment no longer holds the view.
 */
package com.brimerex.mymall.context.favorate;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MeFavoriteZrtFragment$$ViewBinder<T extends MeFavoriteZrtFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558559, "field 'lv_list'");
    target.lv_list = finder.castView(view, 2131558559, "field 'lv_list'");
  }

  @Override public void unbind(T target) {
    target.lv_list = null;
  }
}
