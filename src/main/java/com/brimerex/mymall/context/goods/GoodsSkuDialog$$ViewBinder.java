/*
 * Wires the views of a GoodsSkuDialog's content to its fields and releases them again. bind looks
 * up each view by its resource id in the given source, fails for any view that is absent, and
 * casts it to the field's declared type. unbind clears the same fields.
 */
package com.brimerex.mymall.context.goods;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class GoodsSkuDialog$$ViewBinder<T extends GoodsSkuDialog> implements ViewBinder<T> {
  /**
   * The quoted field name is passed with each lookup and cast, so a missing view or a type
   * mismatch is reported against that field. The source is the dialog's content view, as passed
   * from the GoodsSkuDialog constructor.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558719, "field 'tv_close'");
    target.tv_close = finder.castView(view, 2131558719, "field 'tv_close'");
    view = finder.findRequiredView(source, 2131558411, "field 'btn_goods_pop_done'");
    target.btn_goods_pop_done = finder.castView(view, 2131558411, "field 'btn_goods_pop_done'");
    view = finder.findRequiredView(source, 2131558580, "field 'ly_goods_sku_area'");
    target.ly_goods_sku_area = finder.castView(view, 2131558580, "field 'ly_goods_sku_area'");
    view = finder.findRequiredView(source, 2131558581, "field 'ly_goods_sku_num'");
    target.ly_goods_sku_num = finder.castView(view, 2131558581, "field 'ly_goods_sku_num'");
    view = finder.findRequiredView(source, 2131558747, "field 'tv_goods_stock'");
    target.tv_goods_stock = finder.castView(view, 2131558747, "field 'tv_goods_stock'");
    view = finder.findRequiredView(source, 2131558493, "field 'iv_goods_sku_icon'");
    target.iv_goods_sku_icon = finder.castView(view, 2131558493, "field 'iv_goods_sku_icon'");
    view = finder.findRequiredView(source, 2131558901, "field 'v_divider'");
    // The field is declared as a plain View, so the view that was found is assigned without a
    // cast.
    target.v_divider = view;
    view = finder.findRequiredView(source, 2131558744, "field 'tv_goods_sku_price'");
    target.tv_goods_sku_price = finder.castView(view, 2131558744, "field 'tv_goods_sku_price'");
    view = finder.findRequiredView(source, 2131558745, "field 'tv_goods_sku_title'");
    target.tv_goods_sku_title = finder.castView(view, 2131558745, "field 'tv_goods_sku_title'");
    view = finder.findRequiredView(source, 2131558743, "field 'tv_goods_sku_num_limit'");
    target.tv_goods_sku_num_limit = finder.castView(view, 2131558743, "field 'tv_goods_sku_num_limit'");
  }

  /**
   * Nulling each field lets the dialog drop its view references. The fields cannot be used again
   * until bind runs.
   */
  @Override public void unbind(T target) {
    target.tv_close = null;
    target.btn_goods_pop_done = null;
    target.ly_goods_sku_area = null;
    target.ly_goods_sku_num = null;
    target.tv_goods_stock = null;
    target.iv_goods_sku_icon = null;
    target.v_divider = null;
    target.tv_goods_sku_price = null;
    target.tv_goods_sku_title = null;
    target.tv_goods_sku_num_limit = null;
  }
}
