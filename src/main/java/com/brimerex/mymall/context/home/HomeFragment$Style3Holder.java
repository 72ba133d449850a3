/*
 * Holds the single-image block card: one icon, which the adapter fills from the block's first item
 * with the block scale as its ratio, plus the divider.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYCardViewHolder;

public class HomeFragment$Style3Holder extends MYCardViewHolder{
	@Bind(R.id.iv_home_header_style3_icon)
	MYImageView iv_icon;
	@Bind(R.id.v_divider)
	View v_divider;
	final HomeFragment fragment;
	public HomeFragment$Style3Holder(HomeFragment fragment, View view) {
		super(view);
		this.fragment = fragment;
	}
}
