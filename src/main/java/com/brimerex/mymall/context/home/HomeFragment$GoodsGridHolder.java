/*
 * Holds the views of one home goods row: a left slot and a right slot, each with a container,
 * image, title, price and market price, plus top and bottom dividers. The @Bind fields are filled
 * by ButterKnife from the row view, not by the code in this constructor.
 */
package com.brimerex.mymall.context.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYCardViewHolder;

/**
 * One row of the home goods grid: two goods side by side, part1 on the left and part2 on the
 * right.
 */
public class HomeFragment$GoodsGridHolder extends MYCardViewHolder{
	@Bind(R.id.v_home_goods_top_divider)
	View v_home_goods_top_divider;
	@Bind(R.id.v_home_goods_bottom_divider)
	View v_home_goods_bottom_divider;
	@Bind(R.id.ly_home_goods_part1)
	View ly_home_goods_part1;
	@Bind(R.id.iv_home_goods_icon1)
	MYImageView iv_home_goods_icon1;
	@Bind(R.id.tv_home_goods_title1)
	TextView tv_home_goods_title1;
	@Bind(R.id.tv_home_goods_price1)
	TextView tv_home_goods_price1;
	@Bind(R.id.tv_home_goods_market_price1)
	TextView tv_home_goods_market_price1;
	@Bind(R.id.ly_home_goods_part2)
	View ly_home_goods_part2;
	@Bind(R.id.iv_home_goods_icon2)
	MYImageView iv_home_goods_icon2;
	@Bind(R.id.tv_home_goods_title2)
	TextView tv_home_goods_title2;
	@Bind(R.id.tv_home_goods_price2)
	TextView tv_home_goods_price2;
	@Bind(R.id.tv_home_goods_market_price2)
	TextView tv_home_goods_market_price2;
	/**
	 * The fragment that created this row, set once in the constructor so row code can reach it.
	 */
	final HomeFragment fragment;
	public HomeFragment$GoodsGridHolder(HomeFragment fragment, View view) {
		super(view);
		this.fragment = fragment;
	}
}
