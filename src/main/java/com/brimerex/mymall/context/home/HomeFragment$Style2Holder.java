/*
 * Holds the views of the category block with up to eight slots; the constructor gathers image and
 * text views by type, and the adapter fills slot i from imageViews.get(i) and textViews.get(i).
 */
package com.brimerex.mymall.context.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYCardViewHolder;
import com.dradera.api.utils.ViewUtils;

import java.util.ArrayList;

public class HomeFragment$Style2Holder extends MYCardViewHolder{
	ArrayList<MYImageView> imageViews;
	ArrayList<TextView> textViews;
	@Bind(R.id.v_divider)
	View v_divider;
	final HomeFragment fragment;
	public HomeFragment$Style2Holder(HomeFragment fragment, View view) {
		super(view);
		this.fragment = fragment;
		// The root must be a ViewGroup for this cast, and each list needs at least eight entries
		// because the adapter always reaches index 7.
		imageViews = ViewUtils.findViewsByType((ViewGroup) view, MYImageView.class);
		textViews = ViewUtils.findViewsByType((ViewGroup) view,TextView.class);
	}
}
