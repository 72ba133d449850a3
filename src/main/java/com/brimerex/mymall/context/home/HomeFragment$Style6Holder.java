package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.list.MYCardViewHolder;

/**
 * Holder for spike blocks, category 50: all items go to the spike pager.
 */
public class HomeFragment$Style6Holder extends MYCardViewHolder{
	@Bind(R.id.ly_home_spike)
	HomeSpikePager ly_home_spike;
	@Bind(R.id.v_divider)
	View v_divider;
	final HomeFragment fragment;
	public HomeFragment$Style6Holder(HomeFragment fragment, View view) {
		super(view);
		this.fragment = fragment;
	}
}
