/*
 * Connects a grid cell's five views to a DefaultGoodsGridHolder. bind looks up each view under the
 * source by numeric id, casts it to the field's type and assigns it. unbind nulls the same five
 * fields in the same order.
 */
package com.brimerex.mymall.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class DefaultGoodsGridHolder$$ViewBinder<T extends DefaultGoodsGridHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is absent, findRequiredView throws and names the field
    // from the quoted string. A view of the wrong type fails in castView instead.
    view = finder.findRequiredView(source, 2131558575, "field 'ly_goods_grid'");
    target.ly_goods_grid = finder.castView(view, 2131558575, "field 'ly_goods_grid'");
    view = finder.findRequiredView(source, 2131558488, "field 'iv_goods_grid_icon'");
    target.iv_goods_grid_icon = finder.castView(view, 2131558488, "field 'iv_goods_grid_icon'");
    view = finder.findRequiredView(source, 2131558731, "field 'tv_goods_grid_name'");
    target.tv_goods_grid_name = finder.castView(view, 2131558731, "field 'tv_goods_grid_name'");
    view = finder.findRequiredView(source, 2131558732, "field 'tv_goods_grid_price'");
    target.tv_goods_grid_price = finder.castView(view, 2131558732, "field 'tv_goods_grid_price'");
    view = finder.findRequiredView(source, 2131558733, "field 'tv_goods_grid_price_ref'");
    target.tv_goods_grid_price_ref = finder.castView(view, 2131558733, "field 'tv_goods_grid_price_ref'");
  }

  @Override public void unbind(T target) {
    target.ly_goods_grid = null;
    target.iv_goods_grid_icon = null;
    target.tv_goods_grid_name = null;
    target.tv_goods_grid_price = null;
    target.tv_goods_grid_price_ref = null;
  }
}
