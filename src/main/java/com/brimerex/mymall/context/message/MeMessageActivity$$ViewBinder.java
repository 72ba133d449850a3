/*
 * Binds MeMessageActivity's navigation bar and list to their views by id, casting each one to its
 * field type, and nulls both fields on unbind.
 */
package com.brimerex.mymall.context.message;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class MeMessageActivity$$ViewBinder<T extends MeMessageActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'");
		target.navigation_bar = finder.castView(view, R.id.navigation_bar, "field 'navigation_bar'");
		// castView uses the field's type, so the view with this id must be a
		// MYRightDeleteListView, or binding fails.
		view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
		target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
	}

	@Override public void unbind(T target) {
		target.navigation_bar = null;
		target.lv_list = null;
	}
}
