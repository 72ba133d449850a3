/*
 * Connects a goods row's six views, including a cancel button, to a DefaultGoodsViewHolder. bind
 * finds each view under the source by numeric id, casts it to the field's declared type and
 * assigns it. unbind nulls all six fields so the holder drops the views.
 */
package com.brimerex.mymall.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class DefaultGoodsViewHolder$$ViewBinder<T extends DefaultGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558576, "field 'ly_goods_item'");
    target.ly_goods_item = finder.castView(view, 2131558576, "field 'ly_goods_item'");
    view = finder.findRequiredView(source, 2131558489, "field 'iv_goods_icon'");
    target.iv_goods_icon = finder.castView(view, 2131558489, "field 'iv_goods_icon'");
    view = finder.findRequiredView(source, 2131558748, "field 'tv_goods_title'");
    target.tv_goods_title = finder.castView(view, 2131558748, "field 'tv_goods_title'");
    view = finder.findRequiredView(source, 2131558738, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, 2131558738, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, 2131558734, "field 'tv_goods_market_price'");
    target.tv_goods_market_price = finder.castView(view, 2131558734, "field 'tv_goods_market_price'");
    // btn_cancel is looked up with the same id as in the shop binder. A goods layout without a
    // Button under that id makes binding throw here.
    view = finder.findRequiredView(source, 2131558406, "field 'btn_cancel'");
    target.btn_cancel = finder.castView(view, 2131558406, "field 'btn_cancel'");
  }

  @Override public void unbind(T target) {
    target.ly_goods_item = null;
    target.iv_goods_icon = null;
    target.tv_goods_title = null;
    target.tv_goods_price = null;
    target.tv_goods_market_price = null;
    target.btn_cancel = null;
  }
}
