/*
 * Looks up four required views in the activity's layout by resource id, casts each to the type of
 * the matching activity field and stores it there; unbind sets the same four fields back to null.
 * Lookups go through the ButterKnife finder, and the quoted field text names the field if a view
 * is missing or of the wrong type.
 */
package com.brimerex.mymall.context.message;

import android.view.View;

import butterknife.ButterKnife;

public class MeMessageDetailActivity$$ViewBinder<T extends MeMessageDetailActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup is made against source, so the activity's layout must be in place before bind
	 * runs.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
		target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
		view = finder.findRequiredView(source, 2131558559, "field 'lv_list'");
		target.lv_list = finder.castView(view, 2131558559, "field 'lv_list'");
		view = finder.findRequiredView(source, 2131558456, "field 'et_me_message_detail_send_content'");
		target.et_me_message_detail_send_content = finder.castView(view, 2131558456, "field 'et_me_message_detail_send_content'");
		view = finder.findRequiredView(source, 2131558417, "field 'btn_me_message_detail_send'");
		target.btn_me_message_detail_send = finder.castView(view, 2131558417, "field 'btn_me_message_detail_send'");
	}

	/**
	 * Drops the activity's view references; a field read after this is null.
	 */
	@Override public void unbind(T target) {
		target.navigation_bar = null;
		target.lv_list = null;
		target.et_me_message_detail_send_content = null;
		target.btn_me_message_detail_send = null;
	}
}
