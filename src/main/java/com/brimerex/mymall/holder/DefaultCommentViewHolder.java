/*
 * Holds the views of one comment row in public fields, so list code can fill and read them
 * directly.
 */
package com.brimerex.mymall.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

public class DefaultCommentViewHolder extends MYDefaultViewHolder {

	@Bind(R.id.ly_comments_item)
	public MYRightOptionView ly_comments_item;

	@Bind(R.id.iv_comments_face)
	public MYImageView iv_comments_face;

	@Bind(R.id.tv_comments_name)
	public TextView tv_comments_name;

	@Bind(R.id.tv_comments_date)
	public TextView tv_comments_date;

	@Bind(R.id.tv_comments_content)
	public TextView tv_comments_content;

	@Bind(R.id.ly_comments_images)
	public LinearLayout ly_comments_images;

	/**
	 * Unlike the other holders, this one has no Context constructor, so callers must inflate the
	 * comment layout themselves and pass it in.
	 */
	public DefaultCommentViewHolder(View view) {
		super(view);
	}

}
