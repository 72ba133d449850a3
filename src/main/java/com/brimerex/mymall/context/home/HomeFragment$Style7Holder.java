/*
 * Holds the views of a three-slot goods block. ButterKnife fills each array from the ids listed in
 * its @Bind, in the listed order, and also fills one divider. The holder keeps the HomeFragment
 * that created it.
 */
package com.brimerex.mymall.context.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYCardViewHolder;

/**
 * Holder for goods blocks, category 33: three goods slots, index i of every array belonging to
 * slot i.
 */
public class HomeFragment$Style7Holder extends MYCardViewHolder{
	/**
	 * Each array has exactly three entries, one per listed id, so indexes run from 0 to 2.
	 */
	@Bind({R.id.iv_home_style7_icon1, R.id.iv_home_style7_icon2, R.id.iv_home_style7_icon3})
	MYImageView[] imageViews;
	@Bind({R.id.tv_home_style7_title1, R.id.tv_home_style7_title2, R.id.tv_home_style7_title3})
	TextView[] titles;
	@Bind({R.id.tv_home_style7_price1, R.id.tv_home_style7_price2, R.id.tv_home_style7_price3})
	TextView[] prices;
	@Bind({R.id.tv_home_style7_market_price1, R.id.tv_home_style7_market_price2, R.id.tv_home_style7_market_price3})
	TextView[] marketPrices;
	@Bind({R.id.ly_home_style7_part1, R.id.ly_home_style7_part2, R.id.ly_home_style7_part3})
	View[] parts;
	@Bind(R.id.v_divider)
	View v_divider;
	/**
	 * Set once in the constructor and never changed.
	 */
	final HomeFragment fragment;
	public HomeFragment$Style7Holder(HomeFragment fragment, View view) {
		super(view);
		this.fragment = fragment;
	}
}
