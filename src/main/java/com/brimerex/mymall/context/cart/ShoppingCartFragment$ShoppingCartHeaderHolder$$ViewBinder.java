/*
 * Finds the six views of a shop header row by resource id and stores them in the fields of a
 * ShoppingCartHeaderHolder; unbind nulls the same six. bindHeaderHolder tags, fills or wires each
 * of them, so bind has to run on the inflated header before that method uses the holder.
 */
package com.brimerex.mymall.context.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class ShoppingCartFragment$ShoppingCartHeaderHolder$$ViewBinder<T extends ShoppingCartFragment.ShoppingCartHeaderHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id, or a view that cannot be cast to the field's type, stops the bind with an
     * error naming the quoted field. The header layout must therefore keep all six ids with
     * matching view types.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cb_shopping_cart_header, "field 'cb_shopping_cart_header'");
        target.cb_shopping_cart_header = finder.castView(view, R.id.cb_shopping_cart_header, "field 'cb_shopping_cart_header'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_header_edit, "field 'tv_shopping_cart_header_edit'");
        target.tv_shopping_cart_header_edit = finder.castView(view, R.id.tv_shopping_cart_header_edit, "field 'tv_shopping_cart_header_edit'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_header_coupon, "field 'tv_shopping_cart_header_coupon'");
        target.tv_shopping_cart_header_coupon = finder.castView(view, R.id.tv_shopping_cart_header_coupon, "field 'tv_shopping_cart_header_coupon'");
        view = finder.findRequiredView(source, R.id.tv_shopping_cart_header_shop_name, "field 'tv_shopping_cart_header_shop_name'");
        target.tv_shopping_cart_header_shop_name = finder.castView(view, R.id.tv_shopping_cart_header_shop_name, "field 'tv_shopping_cart_header_shop_name'");
        // The area around the checkbox is a separate view; onClick toggles the header checkbox
        // when this area is tapped.
        view = finder.findRequiredView(source, R.id.ly_shopping_cart_header_cb_area, "field 'ly_shopping_cart_header_cb_area'");
        target.ly_shopping_cart_header_cb_area = finder.castView(view, R.id.ly_shopping_cart_header_cb_area, "field 'ly_shopping_cart_header_cb_area'");
        view = finder.findRequiredView(source, R.id.iv_shopping_cart_header_shop_icon, "field 'iv_shopping_cart_header_shop_icon'");
        target.iv_shopping_cart_header_shop_icon = finder.castView(view, R.id.iv_shopping_cart_header_shop_icon, "field 'iv_shopping_cart_header_shop_icon'");
    }

    /**
     * Any field added to bind needs a matching null here.
     */
    @Override public void unbind(T target) {
        target.cb_shopping_cart_header = null;
        target.tv_shopping_cart_header_edit = null;
        target.tv_shopping_cart_header_coupon = null;
        target.tv_shopping_cart_header_shop_name = null;
        target.ly_shopping_cart_header_cb_area = null;
        target.iv_shopping_cart_header_shop_icon = null;
    }
}
