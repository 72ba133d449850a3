/*
 * Runs when the MYDeleteWidget for one section item reports done: it clears deleting, calls
 * removeItem for that holder, rebinds the list and resets the item's option view.
 */
package com.dradera.api.appwidget.list;

import com.dradera.api.listener.DoneListener;

class MYRightDeleteListViewSectionAdapter$RemoveWhenDeleteEnds implements DoneListener {
	final MYRightDeleteListViewSectionAdapter adapter;
	final MYSectionViewHolder holder;

	MYRightDeleteListViewSectionAdapter$RemoveWhenDeleteEnds(
			MYRightDeleteListViewSectionAdapter adapter2,
			MYSectionViewHolder holder) {
		this.adapter = adapter2;
		this.holder = holder;
	}

	@Override
	public void onDone() {
		adapter.deleting = false;
		adapter.removeItem(holder);
		adapter.notifyDataSetChanged();
		adapter.getSectionRightOptionView(holder).reset();
	}
}
