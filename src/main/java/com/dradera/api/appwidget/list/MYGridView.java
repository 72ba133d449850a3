package com.dradera.api.appwidget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

import com.dradera.api.R;

/**
 * 网格列表: a MYListView on a GridLayoutManager. Leading, footer and empty rows take the whole
 * width.
 */
public class MYGridView extends MYListView {

	public MYGridView(Context context) {
		this(context, null);
	}

	public MYGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MYGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public GridLayoutManager getLayoutManager() {
		// Called from the MYListView constructor, before this class's fields exist, so the span
		// count is read here from the stored attrs. Default 2 columns.
		if (layoutManager == null) {
			int spanCount = 2;
			if (attrs != null) {
				TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MYGridView);
				spanCount = a.getInt(R.styleable.MYGridView_gridSpanCount, 2);
				a.recycle();
			}
			final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// Content rows (65538 and above) take one cell, every other row a whole line.
					return adapter != null && adapter.getItemViewType(position) >= MYDefaultAdapter.ITEM_TYPE_CONTENT ? 1
							: gridLayoutManager.getSpanCount();
				}
			});
			layoutManager = gridLayoutManager;
		}
		return (GridLayoutManager) layoutManager;
	}
}
