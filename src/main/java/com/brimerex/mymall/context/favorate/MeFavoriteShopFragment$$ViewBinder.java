/*
 * Binds the shop fragment's single list field through ButterKnife: bind finds the required view by
 * id, casts it and stores it in lv_list, and unbind sets lv_list back to null.
 */
package com.brimerex.mymall.context.favorate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeFavoriteShopFragment$$ViewBinder<T extends com.brimerex.mymall.context.favorate.MeFavoriteShopFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558559, "field 'lv_list'");
    target.lv_list = finder.castView(view, 2131558559, "field 'lv_list'");
  }

  @Override public void unbind(T target) {
    target.lv_list = null;
  }
}
