/*
 * Binds the header holder's all-groups layout and divider by id in the row's view. The divider is
 * assigned without castView because its field is a plain View. Unbind clears both references.
 */
package com.brimerex.mymall.context.shops;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ShopGroupActivity$ShopGroupHeaderHolder$$ViewBinder<T extends ShopGroupActivity$ShopGroupHeaderHolder>
        implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558648, "field 'ly_shop_group_all'");
    target.ly_shop_group_all = finder.castView(view, 2131558648, "field 'ly_shop_group_all'");
    view = finder.findRequiredView(source, 2131558901, "field 'v_divider'");
    target.v_divider = view;
  }

  @Override public void unbind(T target) {
    target.ly_shop_group_all = null;
    target.v_divider = null;
  }
}
