/*
 * Feeds the activity's loaded message rows into its list view, creating one holder per row view
 * and filling it on each bind. Row data, the row count and paging all go through the activity's
 * listLoader, so the list changes only through that loader. A row is placed on the right when the
 * current user sent it with a sender category other than 2, otherwise on the left. A row's time
 * label shows only when the row is last or its time exceeds the following row's time by more than
 * five minutes.
 */
package com.brimerex.mymall.context.message;

import android.view.View;

import com.brimerex.mymall.entities.MessageDetail;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYSimpleListViewAdapter;

import java.util.Date;

class MeMessageDetailActivity$MyMessageDetailAdapter extends MYSimpleListViewAdapter {
	/**
	 * Owner whose listLoader supplies every row, the count and further pages.
	 */
	final MeMessageDetailActivity activity;

	MeMessageDetailActivity$MyMessageDetailAdapter(MeMessageDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override public MeMessageDetailActivity$MyMessageDetailViewHolder createViewHolder(View v) {
		return new MeMessageDetailActivity$MyMessageDetailViewHolder(this.activity, v);
	}

	@Override public void onBindItemViewHolder(MYDefaultViewHolder holder) {
		// The cast holds because createViewHolder only returns this holder type.
		bindViewHolder((MeMessageDetailActivity$MyMessageDetailViewHolder) holder);
	}

	public void bindViewHolder(MeMessageDetailActivity$MyMessageDetailViewHolder holder) {
		// position must be below getContentCount(). The row is looked up again on every bind.
		MessageDetail messageDetail = activity.listLoader.getItems().get(holder.position);
		//判断是否需要居左
		if (messageDetail.getFrom_auth_id() == UserUtils.getUserId() && messageDetail.getFrom_auth_category() != 2) {
			// Both branches set every left and right view explicitly, because a holder reused from
			// another row would otherwise keep that row's visibility.
			holder.iv_me_messages_detail_left.setVisibility(View.INVISIBLE);
			holder.ly_me_messages_detail_left.setVisibility(View.GONE);
			holder.iv_me_messages_detail_right.setVisibility(View.VISIBLE);
			holder.ly_me_messages_detail_right.setVisibility(View.VISIBLE);
			holder.tv_me_messages_detail_right.setText(messageDetail.getContent());
			holder.iv_me_messages_detail_right.setImage(messageDetail.getFrom_head_url());
		} else {
			// All other rows land here, including the user's own messages with category 2.
			holder.iv_me_messages_detail_left.setVisibility(View.VISIBLE);
			holder.ly_me_messages_detail_left.setVisibility(View.VISIBLE);
			holder.tv_me_messages_detail_left.setText(messageDetail.getContent());
			holder.iv_me_messages_detail_left.setImage(messageDetail.getFrom_head_url());
			holder.iv_me_messages_detail_right.setVisibility(View.INVISIBLE);
			holder.ly_me_messages_detail_right.setVisibility(View.GONE);
		}

		// create_at must be parseable, since getTime is read from the result without a check.
		Date cur = DataUtils.parseDate(messageDetail.getCreate_at());
		/***
		 * 判断时间是否超过5分钟，进行时间的显示
		 */
		if (holder.position != getContentCount() - 1) {
			// Example: a row at 10:07:00 and the following row at 10:01:00 differ by 360000 ms,
			// above 300000, so the date shows; at 10:04:00 the gap is 180000 and it hides. If the
			// following row is newer, the difference is negative and the date hides.
			if (cur.getTime() - DataUtils.parseDate(activity.listLoader.getItems().get(holder.position + 1).getCreate_at()).getTime() <= 5 * 60 * 1000) {
				holder.tv_me_messages_detail_date.setVisibility(View.GONE);
			} else {
				holder.tv_me_messages_detail_date.setVisibility(View.VISIBLE);
				holder.tv_me_messages_detail_date.setText(DataUtils.formatRelativeTime(messageDetail.getCreate_at()));
			}
		} else {
			// The last row has no following row to compare with, so its date always shows.
			holder.tv_me_messages_detail_date.setVisibility(View.VISIBLE);
			holder.tv_me_messages_detail_date.setText(DataUtils.formatRelativeTime(messageDetail.getCreate_at()));
		}
	}

	/**
	 * Read live from the loader, so the count matches the index lookups made in bindViewHolder.
	 */
	@Override public int getContentCount() {
		return activity.listLoader.getItems().size();
	}

	/**
	 * Paging is left to the loader; new rows reach the list through getItems on later binds.
	 */
	@Override public void onLoadMore() {
		activity.listLoader.loadMore();
	}
}
