/*
 * Binds ShopGroupGoodsActivity's navigation bar and goods grid fields to the views with those ids
 * in the source. A missing view fails the bind, with the field name as its description, and unbind
 * nulls both fields.
 */
package com.brimerex.mymall.context.shops;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ShopGroupGoodsActivity$$ViewBinder<T extends ShopGroupGoodsActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558472, "field 'gv_list'");
    target.gv_list = finder.castView(view, 2131558472, "field 'gv_list'");
  }

  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.gv_list = null;
  }
}
