/*
 * Finds the seven views of a shop footer row by resource id and stores them in the fields of a
 * ShoppingCartFooterHolder; unbind nulls the same seven fields. bindFooterHolder reads every one
 * of them, so bind has to run on the inflated footer before that method uses the holder.
 */
package com.brimerex.mymall.context.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class ShoppingCartFragment$ShoppingCartFooterHolder$$ViewBinder<T extends ShoppingCartFragment.ShoppingCartFooterHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps. findRequiredView fails with an error naming the quoted field
        // when the id is absent, and castView fails the same way when the view is not of the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.iv_shopping_cart_footer_warehouse, "field 'iv_shopping_cart_footer_warehouse'");
        target.iv_shopping_cart_footer_warehouse = finder.castView(view, R.id.iv_shopping_cart_footer_warehouse, "field 'iv_shopping_cart_footer_warehouse'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_footer_tax_fee, "field 'tv_shopping_cart_footer_tax_fee'");
        target.tv_shopping_cart_footer_tax_fee = finder.castView(view, R.id.tv_shopping_cart_footer_tax_fee, "field 'tv_shopping_cart_footer_tax_fee'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_footer_goods_fee, "field 'tv_shopping_cart_footer_goods_fee'");
        target.tv_shopping_cart_footer_goods_fee = finder.castView(view, R.id.tv_shopping_cart_footer_goods_fee, "field 'tv_shopping_cart_footer_goods_fee'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_footer_total_fee, "field 'tv_shopping_cart_footer_total_fee'");
        target.tv_shopping_cart_footer_total_fee = finder.castView(view, R.id.tv_shopping_cart_footer_total_fee, "field 'tv_shopping_cart_footer_total_fee'");
        view = finder.findRequiredView(source, R.id.btn_shopping_cart_footer_pay, "field 'btn_shopping_cart_footer_pay'");
        target.btn_shopping_cart_footer_pay = finder.castView(view, R.id.btn_shopping_cart_footer_pay, "field 'btn_shopping_cart_footer_pay'");
        // v_divider is declared as a plain View, so the found view is stored as it is, with no
        // cast.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
        target.v_divider = view;
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_warning, "field 'tv_shopping_cart_warning'");
        target.tv_shopping_cart_warning = finder.castView(view, R.id.tv_shopping_cart_warning, "field 'tv_shopping_cart_warning'");
    }

    /**
     * Any field added to bind needs a matching null here.
     */
    @Override public void unbind(T target) {
        target.iv_shopping_cart_footer_warehouse = null;
        target.tv_shopping_cart_footer_tax_fee = null;
        target.tv_shopping_cart_footer_goods_fee = null;
        target.tv_shopping_cart_footer_total_fee = null;
        target.btn_shopping_cart_footer_pay = null;
        target.v_divider = null;
        target.tv_shopping_cart_warning = null;
    }
}
