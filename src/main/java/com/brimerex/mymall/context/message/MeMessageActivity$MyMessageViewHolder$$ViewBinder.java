/*
 * Fills the six fields of one message row holder from the row view: the option container, icon,
 * title, description, date and unread badge. unbind clears all six, so a released holder drops its
 * views.
 */
package com.brimerex.mymall.context.message;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

/**
 * The target type is the package-private static nested holder, so this binder has to sit in the
 * same package.
 */
public class MeMessageActivity$MyMessageViewHolder$$ViewBinder<T extends MeMessageActivity.MyMessageViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// This container is also the view the adapter returns as the row's right-option view and
		// the view it attaches clicks to.
		view = finder.findRequiredView(source, R.id.ly_me_messages_item, "field 'ly_me_messages_item'");
		target.ly_me_messages_item = finder.castView(view, R.id.ly_me_messages_item, "field 'ly_me_messages_item'");
		view = finder.findRequiredView(source, R.id.iv_me_messages_icon, "field 'iv_me_messages_icon'");
		target.iv_me_messages_icon = finder.castView(view, R.id.iv_me_messages_icon, "field 'iv_me_messages_icon'");
		view = finder.findRequiredView(source, R.id.tv_me_messages_title, "field 'tv_me_messages_title'");
		target.tv_me_messages_title = finder.castView(view, R.id.tv_me_messages_title, "field 'tv_me_messages_title'");
		view = finder.findRequiredView(source, R.id.tv_me_messages_desc, "field 'tv_me_messages_desc'");
		target.tv_me_messages_desc = finder.castView(view, R.id.tv_me_messages_desc, "field 'tv_me_messages_desc'");
		view = finder.findRequiredView(source, R.id.tv_me_messages_date, "field 'tv_me_messages_date'");
		target.tv_me_messages_date = finder.castView(view, R.id.tv_me_messages_date, "field 'tv_me_messages_date'");
		// The badge must be a MYCircleTipView in the layout, or the cast fails at bind time.
		view = finder.findRequiredView(source, R.id.tv_me_messages_notify_count, "field 'tv_me_messages_notify_count'");
		target.tv_me_messages_notify_count = finder.castView(view, R.id.tv_me_messages_notify_count, "field 'tv_me_messages_notify_count'");
	}

	/**
	 * Clears the fields in the same order bind set them.
	 */
	@Override public void unbind(T target) {
		target.ly_me_messages_item = null;
		target.iv_me_messages_icon = null;
		target.tv_me_messages_title = null;
		target.tv_me_messages_desc = null;
		target.tv_me_messages_date = null;
		target.tv_me_messages_notify_count = null;
	}
}
