/*
 * Looks up the required lv_list view in the source and casts it into the fragment's lv_list field
 * on bind, then sets that field back to null on unbind.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class MeFavoriteShopFragment$$ViewBinder<T extends MeFavoriteShopFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
  }

  @Override public void unbind(T target) {
    target.lv_list = null;
  }
}
