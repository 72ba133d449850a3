package com.dradera.api.appwidget.list;

import android.support.v7.widget.RecyclerView;

/**
 * 列表Adapter基类, MYListView只接受它的子类
 */
public abstract class MYBaseAdapter extends RecyclerView.Adapter {
	/**
	 * True while more pages can be loaded: the footer then shows the loading state and
	 * MYListView calls onLoadMore when the last row comes into view. MYListView.setLoadFinished
	 * sets it.
	 */
	public boolean loadMoreEnabled = false;

	/**
	 * Text the footer shows once everything is loaded; null shows the default text.
	 */
	protected String footerString = null;

	/**
	 * 内容条目数量(不含头部和尾部)
	 */
	public abstract int getContentCount();

	/**
	 * 加载更多, called by MYListView once the last row is visible.
	 */
	public void onLoadMore() {
	}

	public void setFooterString(String footerString) {
		this.footerString = footerString;
		notifyDataSetChanged();
	}

	public void notifyDataChanged() {
		notifyDataSetChanged();
	}
}
