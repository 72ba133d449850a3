/*
 * Holds the three-cell block card: the rate layout and divider come from its view binder, and the
 * image slots come from a by-type search in the constructor.
 */
package com.brimerex.mymall.context.home;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYRateRelativeLayout;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYCardViewHolder;
import com.dradera.api.utils.ViewUtils;

import java.util.ArrayList;

public class HomeFragment$Style5Holder extends MYCardViewHolder{
	ArrayList<MYImageView> imageViews;
	@Bind(R.id.ly_home_header_style5)
	MYRateRelativeLayout ly_home_header_style5;
	@Bind(R.id.v_divider)
	View v_divider;
	final HomeFragment fragment;
	public HomeFragment$Style5Holder(HomeFragment fragment, View view) {
		super(view);
		this.fragment = fragment;
		// The adapter fills get(0) through get(2), so the layout needs a ViewGroup root with at
		// least three MYImageViews.
		imageViews = ViewUtils.findViewsByType((ViewGroup) view, MYImageView.class);
	}
}
