/*
 * Scroll listener that collapses the open option row in a MYRightDeleteListView's adapter whenever
 * the list scrolls. While a delete is running, the row is reset instead of closed. In both cases
 * openOptionView is cleared, so the next swipe starts fresh.
 */
package com.dradera.api.appwidget.list;

import android.support.v7.widget.RecyclerView;

class MYRightDeleteListView$CloseOptionOnScroll extends RecyclerView.OnScrollListener {
	final MYRightDeleteListView rightDeleteListView;

	MYRightDeleteListView$CloseOptionOnScroll(MYRightDeleteListView listview) {
		super();
		this.rightDeleteListView = listview;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerview, int i) {
		// State changes do nothing; only actual scroll movement closes the row.
		super.onScrollStateChanged(recyclerview, i);
	}

	@Override
	public void onScrolled(RecyclerView recyclerview, int i, int j) {
		super.onScrolled(recyclerview, i, j);
		if (rightDeleteListView.rightDeleteAdapter != null) {
			if (rightDeleteListView.rightDeleteAdapter.deleting) {
				if (rightDeleteListView.rightDeleteAdapter.openOptionView != null) {
					rightDeleteListView.rightDeleteAdapter.openOptionView.reset();
					rightDeleteListView.rightDeleteAdapter.openOptionView = null;
				}
			} else {
				if (rightDeleteListView.rightDeleteAdapter.openOptionView != null) {
					rightDeleteListView.rightDeleteAdapter.openOptionView
							.close();
					rightDeleteListView.rightDeleteAdapter.openOptionView = null;
				}
			}
		}
	}
}
