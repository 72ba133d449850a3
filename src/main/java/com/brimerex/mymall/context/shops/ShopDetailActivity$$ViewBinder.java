/*
 * Connects ShopDetailActivity's four annotated view fields to their views and clears them again.
 * bind looks up each view by its numeric id in the given source, casts it to the field's type and
 * assigns it; unbind sets the same fields back to null.
 */
package com.brimerex.mymall.context.shops;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at once when its view is absent, so the fields after it stay unset.
    view = finder.findRequiredView(source, 2131558474, "field 'gv_shop_list'");
    target.gv_shop_list = finder.castView(view, 2131558474, "field 'gv_shop_list'");
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558692, "field 'ry_shop_group'");
    target.ry_shop_group = finder.castView(view, 2131558692, "field 'ry_shop_group'");
    view = finder.findRequiredView(source, 2131558695, "field 'ry_shop_service'");
    target.ry_shop_service = finder.castView(view, 2131558695, "field 'ry_shop_service'");
  }

  /**
   * Must clear exactly the fields bind assigns, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.gv_shop_list = null;
    target.navigation_bar = null;
    target.ry_shop_group = null;
    target.ry_shop_service = null;
  }
}
