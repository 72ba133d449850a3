/*
 * Binds ShoppingCartCouponDialog's list and close button from the layout by id through
 * ButterKnife, and clears both references on unbind.
 */
package com.brimerex.mymall.context.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class ShoppingCartCouponDialog$$ViewBinder<T extends ShoppingCartCouponDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not of the field's type; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
        target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
        view = finder.findRequiredView(source, R.id.btn_shopping_cart_coupon_dialog_close, "field 'btn_shopping_cart_coupon_dialog_close'");
        target.btn_shopping_cart_coupon_dialog_close = finder.castView(view, R.id.btn_shopping_cart_coupon_dialog_close, "field 'btn_shopping_cart_coupon_dialog_close'");
    }

    @Override public void unbind(T target) {
        target.lv_list = null;
        target.btn_shopping_cart_coupon_dialog_close = null;
    }
}
