/*
 * Binds the eight views that CategorySearchActivity marks with @Bind, and clears the same eight
 * fields on unbind. bind must run after the activity's layout is inflated, because
 * findRequiredView is the required lookup and fails on any id the source does not contain, using
 * the quoted field description in its error. unbind drops those view references so the target no
 * longer holds them.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class CategorySearchActivity$$ViewBinder<T extends CategorySearchActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Each pair of lines finds a view by id and then casts it to the declared type of the
        // target field; the shared local only carries the result between the two calls.
        View view;
        view = (View) finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'");
        target.navigation_bar = finder.castView(view, R.id.navigation_bar, "field 'navigation_bar'");
        view = (View) finder.findRequiredView(source, R.id.rl_search_brand, "field 'rl_search_brand'");
        target.rl_search_brand = finder.castView(view, R.id.rl_search_brand, "field 'rl_search_brand'");
        view = (View) finder.findRequiredView(source, R.id.rl_search_warehouse, "field 'rl_search_warehouse'");
        target.rl_search_warehouse = finder.castView(view, R.id.rl_search_warehouse, "field 'rl_search_warehouse'");
        view = (View) finder.findRequiredView(source, R.id.rl_search_price, "field 'rl_search_price'");
        target.rl_search_price = finder.castView(view, R.id.rl_search_price, "field 'rl_search_price'");
        view = (View) finder.findRequiredView(source, R.id.iv_price_top_arrow, "field 'iv_price_top_arrow'");
        target.iv_price_top_arrow = finder.castView(view, R.id.iv_price_top_arrow, "field 'iv_price_top_arrow'");
        view = (View) finder.findRequiredView(source, R.id.iv_price_bottom_arrow, "field 'iv_price_bottom_arrow'");
        target.iv_price_bottom_arrow = finder.castView(view, R.id.iv_price_bottom_arrow, "field 'iv_price_bottom_arrow'");
        view = (View) finder.findRequiredView(source, R.id.gv_list, "field 'gv_list'");
        target.gv_list = finder.castView(view, R.id.gv_list, "field 'gv_list'");
        view = (View) finder.findRequiredView(source, R.id.dlg_selector, "field 'dlg_selector'");
        target.dlg_selector = finder.castView(view, R.id.dlg_selector, "field 'dlg_selector'");
    }

    @Override
    public void unbind(T target) {
        // Resets every field that bind filled, so the activity's view fields cannot be used until
        // bind runs again.
        target.navigation_bar = null;
        target.rl_search_brand = null;
        target.rl_search_warehouse = null;
        target.rl_search_price = null;
        target.iv_price_top_arrow = null;
        target.iv_price_bottom_arrow = null;
        target.gv_list = null;
        target.dlg_selector = null;
    }
}
