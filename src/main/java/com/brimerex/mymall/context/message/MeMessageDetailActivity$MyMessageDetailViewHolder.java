/*
 * Holds the views of one message row: an avatar, a text and a container on each side, plus a date
 * line, all filled in through the @Bind annotations, along with the owning activity.
 */
package com.brimerex.mymall.context.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

class MeMessageDetailActivity$MyMessageDetailViewHolder extends MYDefaultViewHolder {
	/**
	 * Left fields carry other senders' rows, right fields the current user's; the adapter sets
	 * both sets on every bind.
	 */
	@Bind(R.id.iv_me_messages_detail_left) MYImageView iv_me_messages_detail_left;
	@Bind(R.id.iv_me_messages_detail_right) MYImageView iv_me_messages_detail_right;
	@Bind(R.id.tv_me_messages_detail_left) TextView tv_me_messages_detail_left;
	@Bind(R.id.tv_me_messages_detail_right) TextView tv_me_messages_detail_right;
	@Bind(R.id.ly_me_messages_detail_left) RelativeLayout ly_me_messages_detail_left;
	@Bind(R.id.ly_me_messages_detail_right) RelativeLayout ly_me_messages_detail_right;
	@Bind(R.id.tv_me_messages_detail_date) TextView tv_me_messages_detail_date;
	final MeMessageDetailActivity activity;

	public MeMessageDetailActivity$MyMessageDetailViewHolder(MeMessageDetailActivity activity, View v) {
		super(v);
		this.activity = activity;
	}
}
