/*
 * Fills the twelve view fields of a goods row holder from its row layout, and clears them again.
 * bind must run on the inflated row before bindContentHolder reads any field, because that method
 * dereferences each one. unbind sets every field back to null, so the holder no longer keeps the
 * views. Each lookup is by resource id. The quoted field description appears only in the error
 * raised when a view is missing or has the wrong type.
 */
package com.brimerex.mymall.context.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class ShoppingCartFragment$ShoppingCartContentHolder$$ViewBinder<T extends ShoppingCartFragment.ShoppingCartContentHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps. findRequiredView fails if the id is not in the layout. castView
     * fails if the view cannot be cast to the field's declared type, for example a plain layout
     * under ly_shopping_cart_goods_num while the field stays a MYGoodsNumSelector.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This view is also the row's right option view returned by getContentOptionView, so its
        // type must stay MYRightOptionView.
        view = finder.findRequiredView(source, R.id.ly_shopping_cart_content, "field 'ly_shopping_cart_content'");
        target.ly_shopping_cart_content = finder.castView(view, R.id.ly_shopping_cart_content, "field 'ly_shopping_cart_content'");
        view = finder.findRequiredView(source, R.id.cb_shopping_cart_content, "field 'cb_shopping_cart_content'");
        target.cb_shopping_cart_content = finder.castView(view, R.id.cb_shopping_cart_content, "field 'cb_shopping_cart_content'");
        view = finder.findRequiredView(source, R.id.iv_shopping_cart_content, "field 'iv_shopping_cart_content'");
        target.iv_shopping_cart_content = finder.castView(view, R.id.iv_shopping_cart_content, "field 'iv_shopping_cart_content'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_content_title, "field 'tv_shopping_cart_content_title'");
        target.tv_shopping_cart_content_title = finder.castView(view, R.id.tv_shopping_cart_content_title, "field 'tv_shopping_cart_content_title'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_content_sku, "field 'tv_shopping_cart_content_sku'");
        target.tv_shopping_cart_content_sku = finder.castView(view, R.id.tv_shopping_cart_content_sku, "field 'tv_shopping_cart_content_sku'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_content_price, "field 'tv_shopping_cart_content_price'");
        target.tv_shopping_cart_content_price = finder.castView(view, R.id.tv_shopping_cart_content_price, "field 'tv_shopping_cart_content_price'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_content_num, "field 'tv_shopping_cart_content_num'");
        target.tv_shopping_cart_content_num = finder.castView(view, R.id.tv_shopping_cart_content_num, "field 'tv_shopping_cart_content_num'");
        view = finder.findRequiredView(source, R.id.btn_shopping_cart_content_delete, "field 'btn_shopping_cart_content_delete'");
        target.btn_shopping_cart_content_delete = finder.castView(view, R.id.btn_shopping_cart_content_delete, "field 'btn_shopping_cart_content_delete'");
        view = finder.findRequiredView(source, R.id.ly_shopping_cart_goods_num, "field 'ly_shopping_cart_goods_num'");
        target.ly_shopping_cart_goods_num = finder.castView(view, R.id.ly_shopping_cart_goods_num, "field 'ly_shopping_cart_goods_num'");
        view = finder.findRequiredView(source, R.id.ly_shopping_cart_content_cb_area, "field 'ly_shopping_cart_content_cb_area'");
        target.ly_shopping_cart_content_cb_area = finder.castView(view, R.id.ly_shopping_cart_content_cb_area, "field 'ly_shopping_cart_content_cb_area'");
        // The tax rate text lives in the goods row layout despite its footer-style id, so it is
        // found here and not by the footer binder.
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_footer_tax_rate, "field 'tv_shopping_cart_footer_tax_rate'");
        target.tv_shopping_cart_footer_tax_rate = finder.castView(view, R.id.tv_shopping_cart_footer_tax_rate, "field 'tv_shopping_cart_footer_tax_rate'");
        view = finder.findRequiredView(source, R.id.ly_shopping_cart_goods_price_area, "field 'ly_shopping_cart_goods_price_area'");
        target.ly_shopping_cart_goods_price_area = finder.castView(view, R.id.ly_shopping_cart_goods_price_area, "field 'ly_shopping_cart_goods_price_area'");
    }

    /**
     * Clears the fields in the same order as bind. Any field added to bind needs a matching null
     * here.
     */
    @Override public void unbind(T target) {
        target.ly_shopping_cart_content = null;
        target.cb_shopping_cart_content = null;
        target.iv_shopping_cart_content = null;
        target.tv_shopping_cart_content_title = null;
        target.tv_shopping_cart_content_sku = null;
        target.tv_shopping_cart_content_price = null;
        target.tv_shopping_cart_content_num = null;
        target.btn_shopping_cart_content_delete = null;
        target.ly_shopping_cart_goods_num = null;
        target.ly_shopping_cart_content_cb_area = null;
        target.tv_shopping_cart_footer_tax_rate = null;
        target.ly_shopping_cart_goods_price_area = null;
    }
}
