/*
 * Fills the seven view fields of a message row holder: for each field it finds the required view
 * in the row's source by resource id, casts it to the field's declared type and assigns it. unbind
 * sets all seven fields back to null. bindViewHolder in the adapter dereferences every one of
 * these fields, so each must be set here before a row is filled.
 */
package com.brimerex.mymall.context.message;

import android.view.View;

import butterknife.ButterKnife;

public class MeMessageDetailActivity$MyMessageDetailViewHolder$$ViewBinder<T extends MeMessageDetailActivity$MyMessageDetailViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * A view missing from the row layout makes findRequiredView fail here, rather than surfacing
	 * later as a null during row binding.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131558520, "field 'iv_me_messages_detail_left'");
		target.iv_me_messages_detail_left = finder.castView(view, 2131558520, "field 'iv_me_messages_detail_left'");
		view = finder.findRequiredView(source, 2131558521, "field 'iv_me_messages_detail_right'");
		target.iv_me_messages_detail_right = finder.castView(view, 2131558521, "field 'iv_me_messages_detail_right'");
		view = finder.findRequiredView(source, 2131558788, "field 'tv_me_messages_detail_left'");
		target.tv_me_messages_detail_left = finder.castView(view, 2131558788, "field 'tv_me_messages_detail_left'");
		view = finder.findRequiredView(source, 2131558789, "field 'tv_me_messages_detail_right'");
		target.tv_me_messages_detail_right = finder.castView(view, 2131558789, "field 'tv_me_messages_detail_right'");
		// The two side containers are cast to RelativeLayout, the declared field type, so a layout
		// using another view class fails at castView.
		view = finder.findRequiredView(source, 2131558604, "field 'ly_me_messages_detail_left'");
		target.ly_me_messages_detail_left = finder.castView(view, 2131558604, "field 'ly_me_messages_detail_left'");
		view = finder.findRequiredView(source, 2131558605, "field 'ly_me_messages_detail_right'");
		target.ly_me_messages_detail_right = finder.castView(view, 2131558605, "field 'ly_me_messages_detail_right'");
		view = finder.findRequiredView(source, 2131558787, "field 'tv_me_messages_detail_date'");
		target.tv_me_messages_detail_date = finder.castView(view, 2131558787, "field 'tv_me_messages_detail_date'");
	}

	/**
	 * Clears all seven references; bindViewHolder would hit nulls on a holder used after this.
	 */
	@Override public void unbind(T target) {
		target.iv_me_messages_detail_left = null;
		target.iv_me_messages_detail_right = null;
		target.tv_me_messages_detail_left = null;
		target.tv_me_messages_detail_right = null;
		target.ly_me_messages_detail_left = null;
		target.ly_me_messages_detail_right = null;
		target.tv_me_messages_detail_date = null;
	}
}
