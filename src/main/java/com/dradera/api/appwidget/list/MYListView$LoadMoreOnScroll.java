/*
 * Scroll listener that starts a delayed load-more once the list has scrolled to its final adapter
 * position. It sets the list's loadingMore flag, which blocks further triggers until
 * MYListView.setLoadFinished clears it, and posts loadMoreRunnable after 500 ms.
 */
package com.dradera.api.appwidget.list;

import android.support.v7.widget.RecyclerView;

class MYListView$LoadMoreOnScroll extends RecyclerView.OnScrollListener {
	final MYListView listView;

	MYListView$LoadMoreOnScroll(MYListView listview) {
		super();
		this.listView = listview;
	}

	@Override
	public void onScrolled(RecyclerView recyclerview, int i, int j) {
		super.onScrolled(recyclerview, i, j);
		if (this.listView.loadingMore) {
			return;
		}
		// Empty content never triggers a load. With 20 rows, the last visible position must be 19.
		if (this.listView.layoutManager.findLastVisibleItemPosition()
				== this.listView.adapter.getItemCount() - 1
				&& this.listView.adapter != null
				&& this.listView.adapter.getContentCount() != 0) {
			if (this.listView.adapter.loadMoreEnabled) {
				this.listView.loadingMore = true;
				this.listView.postDelayed(this.listView.loadMoreRunnable, 500L);
			}
		}
	}
}
