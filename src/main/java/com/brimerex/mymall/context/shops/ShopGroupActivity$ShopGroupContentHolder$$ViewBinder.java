/*
 * Binds a group row holder's layout and text fields to the views with the given ids inside the
 * row's view, failing with the field name if one is missing. Unbind nulls both, so the holder no
 * longer references those views.
 */
package com.brimerex.mymall.context.shops;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ShopGroupActivity$ShopGroupContentHolder$$ViewBinder<T extends ShopGroupActivity$ShopGroupContentHolder>
        implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558649, "field 'ly_shop_group_item'");
    target.ly_shop_group_item = finder.castView(view, 2131558649, "field 'ly_shop_group_item'");
    view = finder.findRequiredView(source, 2131558857, "field 'tv_shop_group_item'");
    target.tv_shop_group_item = finder.castView(view, 2131558857, "field 'tv_shop_group_item'");
  }

  @Override public void unbind(T target) {
    target.ly_shop_group_item = null;
    target.tv_shop_group_item = null;
  }
}
