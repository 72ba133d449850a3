/*
 * Looks up the navigation bar, list and pull-to-refresh views of ShoppingCartFragment by resource
 * id with ButterKnife and stores them in the fragment's fields. unbind nulls the same three
 * fields.
 */
package com.brimerex.mymall.context.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so all three ids must exist.
        view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'");
        target.navigation_bar = finder.castView(view, R.id.navigation_bar, "field 'navigation_bar'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
        target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
        view = finder.findRequiredView(source, R.id.pr_refresh, "field 'pr_refresh'");
        target.pr_refresh = finder.castView(view, R.id.pr_refresh, "field 'pr_refresh'");
    }

    @Override public void unbind(T target) {
        target.navigation_bar = null;
        target.lv_list = null;
        target.pr_refresh = null;
    }
}
