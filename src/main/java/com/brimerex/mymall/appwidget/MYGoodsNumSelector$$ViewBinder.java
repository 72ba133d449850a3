/*
 * Fills the three MYGoodsNumSelector text views (minus, count and add) from a source view, and
 * clears them on unbind.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MYGoodsNumSelector$$ViewBinder<T extends com.brimerex.mymall.appwidget.MYGoodsNumSelector> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with the quoted field name if the id is missing, and the found view is cast
    // to the field's type.
    view = finder.findRequiredView(source, 2131558737, "field 'tv_goods_num_minus'");
    target.tv_goods_num_minus = finder.castView(view, 2131558737, "field 'tv_goods_num_minus'");
    view = finder.findRequiredView(source, 2131558736, "field 'tv_goods_num_detail'");
    target.tv_goods_num_detail = finder.castView(view, 2131558736, "field 'tv_goods_num_detail'");
    view = finder.findRequiredView(source, 2131558735, "field 'tv_goods_num_add'");
    target.tv_goods_num_add = finder.castView(view, 2131558735, "field 'tv_goods_num_add'");
  }

  @Override public void unbind(T target) {
    // Nulls all three fields so the target no longer refers to the bound views.
    target.tv_goods_num_minus = null;
    target.tv_goods_num_detail = null;
    target.tv_goods_num_add = null;
  }
}
