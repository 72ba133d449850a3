package com.dradera.api.appwidget.list;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;

/**
 * 卡片列表Adapter: getSectionCount() sections of getSectionItemCount(section) rows each. Rows are
 * laid out section after section; on a GridLayoutManager each row takes getSpanSize(position)
 * cells.
 */
public abstract class MYCardListViewAdapter extends MYBaseAdapter implements View.OnClickListener {

	public abstract int getSectionCount();

	public abstract int getSectionItemCount(int section);

	@Override
	public abstract MYCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

	public abstract void onBindViewHolder(MYCardViewHolder holder);

	/**
	 * 重新加载数据, called by the screen that shows the list.
	 */
	public void refresh() {
	}

	public int getSpanSize(int position) {
		return 1;
	}

	@Override
	public int getItemCount() {
		int count = 0;
		for (int section = 0; section < getSectionCount(); section++) {
			count += getSectionItemCount(section);
		}
		return count;
	}

	@Override
	public int getContentCount() {
		return getItemCount();
	}

	/**
	 * 条目所在的区段; past the last row, the section count.
	 */
	public int getSectionIndex(int position) {
		int section = 0;
		for (; section < getSectionCount(); section++) {
			position -= getSectionItemCount(section);
			if (position < 0) {
				break;
			}
		}
		return section;
	}

	/**
	 * The section index: subclasses map it to their own view types.
	 */
	@Override
	public int getItemViewType(int position) {
		return getSectionIndex(position);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		MYCardViewHolder cardHolder = (MYCardViewHolder) holder;
		cardHolder.position = position;
		cardHolder.section = getSectionIndex(position);
		int row = position;
		for (int section = 0; section < cardHolder.section; section++) {
			row -= getSectionItemCount(section);
		}
		cardHolder.itemPosition = row;
		onBindViewHolder(cardHolder);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
			((GridLayoutManager) recyclerView.getLayoutManager())
					.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
						@Override
						public int getSpanSize(int position) {
							return MYCardListViewAdapter.this.getSpanSize(position);
						}
					});
		}
	}

	@Override
	public void onClick(View v) {
	}
}
