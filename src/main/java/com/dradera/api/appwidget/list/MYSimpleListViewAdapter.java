/*
 * Adapter for MYSimpleListView with no leading rows and empty header hooks: each content row is
 * inflated from layoutRes, which the list sets, and wrapped by the subclass's createViewHolder.
 */
package com.dradera.api.appwidget.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MYSimpleListViewAdapter<T extends MYDefaultViewHolder>
		extends MYDefaultAdapter<MYDefaultViewHolder, T> {

	private int layoutRes = 0;

	@Override
	public int getLeadingCount() {
		return 0;
	}

	@Override
	public T onCreateItemViewHolder(ViewGroup parent) {
		// layoutRes must be set before the first row is created, because 0 is not a valid layout
		// resource.
		return createViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(getLayoutRes(), parent, false));
	}

	@Override
	public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {

	}

	@Override
	public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	public int getLayoutRes() {
		return layoutRes;
	}

	public void setLayoutRes(int layoutRes) {
		this.layoutRes = layoutRes;
	}

	public abstract T createViewHolder(View itemView);
}
