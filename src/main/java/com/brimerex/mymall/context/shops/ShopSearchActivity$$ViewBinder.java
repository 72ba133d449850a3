/*
 * Looks up four required views in the source by their integer ids and casts each one into the
 * matching ShopSearchActivity field. unbind sets those same fields back to null. bind must run
 * before the activity uses the fields.
 */
package com.brimerex.mymall.context.shops;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ShopSearchActivity$$ViewBinder<T extends com.brimerex.mymall.context.shops.ShopSearchActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so a renamed or removed view shows up at bind time.
    view = finder.findRequiredView(source, 2131558694, "field 'ry_shop_search_back'");
    target.ry_shop_search_back = finder.castView(view, 2131558694, "field 'ry_shop_search_back'");
    view = finder.findRequiredView(source, 2131558462, "field 'et_shop_search_input'");
    target.et_shop_search_input = finder.castView(view, 2131558462, "field 'et_shop_search_input'");
    view = finder.findRequiredView(source, 2131558860, "field 'tv_shop_search_title'");
    target.tv_shop_search_title = finder.castView(view, 2131558860, "field 'tv_shop_search_title'");
    view = finder.findRequiredView(source, 2131558559, "field 'lv_list'");
    target.lv_list = finder.castView(view, 2131558559, "field 'lv_list'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references stops the target from holding views after unbind. Any later use of
    // these fields will hit null.
    target.ry_shop_search_back = null;
    target.et_shop_search_input = null;
    target.tv_shop_search_title = null;
    target.lv_list = null;
  }
}
