/*
 * Attaches a coupon row's button and text view to a CouponHolder by id, and releases them on
 * unbind so the holder keeps no views.
 */
package com.brimerex.mymall.context.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

/**
 * Assigns the holder's fields directly, so they must be visible within this package; T is the
 * holder type or a subclass of it.
 */
public class ShoppingCartCouponDialog$CouponHolder$$ViewBinder<T extends ShoppingCartCouponDialog.CouponHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_shopping_cart_coupon_dialog_item, "field 'btn_shopping_cart_coupon_dialog_item'");
        target.btn_shopping_cart_coupon_dialog_item = finder.castView(view, R.id.btn_shopping_cart_coupon_dialog_item, "field 'btn_shopping_cart_coupon_dialog_item'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_coupon_dialog_item, "field 'tv_shopping_cart_coupon_dialog_item'");
        target.tv_shopping_cart_coupon_dialog_item = finder.castView(view, R.id.tv_shopping_cart_coupon_dialog_item, "field 'tv_shopping_cart_coupon_dialog_item'");
    }

    /**
     * Once both fields are cleared, the holder must be bound again before use.
     */
    @Override public void unbind(T target) {
        target.btn_shopping_cart_coupon_dialog_item = null;
        target.tv_shopping_cart_coupon_dialog_item = null;
    }
}
