/*
 * Posted by the scroll listener; when it runs, it asks the list's current adapter, if one is set,
 * to load more rows.
 */
package com.dradera.api.appwidget.list;

class MYListView$LoadMoreTask implements Runnable {
	final MYListView listView;

	MYListView$LoadMoreTask(MYListView listview) {
		super();
		this.listView = listview;
	}

	@Override
	public void run() {
		if (listView.adapter != null) {
			listView.adapter.onLoadMore();
		}
	}
}
