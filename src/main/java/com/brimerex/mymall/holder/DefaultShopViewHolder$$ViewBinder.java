/*
 * Connects a shop row's five views to a DefaultShopViewHolder. bind looks up each view under the
 * source by numeric id, casts it to the field's type and stores it. unbind clears the same five
 * fields.
 */
package com.brimerex.mymall.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class DefaultShopViewHolder$$ViewBinder<T extends DefaultShopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558650, "field 'ly_shop_item'");
    target.ly_shop_item = finder.castView(view, 2131558650, "field 'ly_shop_item'");
    view = finder.findRequiredView(source, 2131558549, "field 'iv_shop_icon'");
    target.iv_shop_icon = finder.castView(view, 2131558549, "field 'iv_shop_icon'");
    view = finder.findRequiredView(source, 2131558861, "field 'tv_shop_title'");
    target.tv_shop_title = finder.castView(view, 2131558861, "field 'tv_shop_title'");
    view = finder.findRequiredView(source, 2131558849, "field 'tv_shop_desc'");
    target.tv_shop_desc = finder.castView(view, 2131558849, "field 'tv_shop_desc'");
    // This is the same id as btn_cancel in the goods binder. A shop layout that lacks it makes
    // findRequiredView throw with this field name.
    view = finder.findRequiredView(source, 2131558406, "field 'btn_cancel'");
    target.btn_cancel = finder.castView(view, 2131558406, "field 'btn_cancel'");
  }

  /**
   * After this call the fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ly_shop_item = null;
    target.iv_shop_icon = null;
    target.tv_shop_title = null;
    target.tv_shop_desc = null;
    target.btn_cancel = null;
  }
}
