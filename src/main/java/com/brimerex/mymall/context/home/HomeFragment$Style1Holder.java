/*
 * Holds the views of one navigation-image block card; its view binder fills the @Bind fields, and
 * during binding the adapter sets image URLs, the layout rate and divider visibility on them.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYNavigationImage;
import com.dradera.api.appwidget.MYRateRelativeLayout;
import com.dradera.api.appwidget.list.MYCardViewHolder;

public class HomeFragment$Style1Holder extends MYCardViewHolder{
	@Bind(R.id.iv_navigation_image)
	MYNavigationImage iv_navigation_image;
	@Bind(R.id.ly_home_header_style1)
	MYRateRelativeLayout ly_home_header_style1;
	@Bind(R.id.v_divider)
	View v_divider;
	final HomeFragment fragment;
	public HomeFragment$Style1Holder(HomeFragment fragment, View view) {
		super(view);
		this.fragment = fragment;
	}
}
