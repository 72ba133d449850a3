/*
 * Runs when the MYDeleteWidget started for one row reports done. It clears deleting so another
 * delete can start, has the subclass remove the row, rebinds the list and resets that row's option
 * view.
 */
package com.dradera.api.appwidget.list;

import com.dradera.api.listener.DoneListener;

class MYRightDeleteListViewAdapter$RemoveWhenDeleteEnds implements DoneListener {
	final MYRightDeleteListViewAdapter adapter;
	final MYDefaultViewHolder holder;

	MYRightDeleteListViewAdapter$RemoveWhenDeleteEnds(MYRightDeleteListViewAdapter adapter,
			MYDefaultViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onDone() {
		adapter.deleting = false;
		adapter.onDeleteItem(holder);
		adapter.notifyDataSetChanged();
		adapter.getRightOptionView(holder).reset();
	}
}
