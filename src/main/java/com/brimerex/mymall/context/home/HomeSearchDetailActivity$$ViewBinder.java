/*
 * Connects the search-results screen to its layout. bind looks up twelve views in the source by
 * resource id and stores each one in the matching field of the target activity; unbind sets those
 * same twelve fields back to null. bind must run after the layout exists in the source and before
 * the activity touches any of these fields. After unbind every field is null, so any later use of
 * them needs a fresh bind.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class HomeSearchDetailActivity$$ViewBinder<T extends HomeSearchDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ly_home_search_title_area, "field 'ly_home_search_title_area'");
		target.ly_home_search_title_area = finder.castView(view, R.id.ly_home_search_title_area, "field 'ly_home_search_title_area'");
		view = finder.findRequiredView(source, R.id.tv_home_search_title_type, "field 'tv_home_search_title_type'");
		target.tv_home_search_title_type = finder.castView(view, R.id.tv_home_search_title_type, "field 'tv_home_search_title_type'");
		view = finder.findRequiredView(source, R.id.et_home_search_title, "field 'et_home_search_title'");
		target.et_home_search_title = finder.castView(view, R.id.et_home_search_title, "field 'et_home_search_title'");
		view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
		target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
		view = finder.findRequiredView(source, R.id.rl_search_brand, "field 'rl_search_brand'");
		target.rl_search_brand = finder.castView(view, R.id.rl_search_brand, "field 'rl_search_brand'");
		view = finder.findRequiredView(source, R.id.rl_search_warehouse, "field 'rl_search_warehouse'");
		target.rl_search_warehouse = finder.castView(view, R.id.rl_search_warehouse, "field 'rl_search_warehouse'");
		view = finder.findRequiredView(source, R.id.rl_search_price, "field 'rl_search_price'");
		target.rl_search_price = finder.castView(view, R.id.rl_search_price, "field 'rl_search_price'");
		view = finder.findRequiredView(source, R.id.iv_price_top_arrow, "field 'iv_price_top_arrow'");
		target.iv_price_top_arrow = finder.castView(view, R.id.iv_price_top_arrow, "field 'iv_price_top_arrow'");
		view = finder.findRequiredView(source, R.id.iv_price_bottom_arrow, "field 'iv_price_bottom_arrow'");
		target.iv_price_bottom_arrow = finder.castView(view, R.id.iv_price_bottom_arrow, "field 'iv_price_bottom_arrow'");
		view = finder.findRequiredView(source, R.id.ly_search_bar, "field 'ly_search_bar'");
		target.ly_search_bar = finder.castView(view, R.id.ly_search_bar, "field 'ly_search_bar'");
		// v_divider is declared as a plain View, so the found view is assigned directly, with no
		// cast step.
		view = finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
		target.v_divider = view;
		view = finder.findRequiredView(source, R.id.dlg_selector, "field 'dlg_selector'");
		target.dlg_selector = finder.castView(view, R.id.dlg_selector, "field 'dlg_selector'");
	}

	@Override
	public void unbind(T target) {
		target.ly_home_search_title_area = null;
		target.tv_home_search_title_type = null;
		target.et_home_search_title = null;
		target.lv_list = null;
		target.rl_search_brand = null;
		target.rl_search_warehouse = null;
		target.rl_search_price = null;
		target.iv_price_top_arrow = null;
		target.iv_price_bottom_arrow = null;
		target.ly_search_bar = null;
		target.v_divider = null;
		target.dlg_selector = null;
	}
}
