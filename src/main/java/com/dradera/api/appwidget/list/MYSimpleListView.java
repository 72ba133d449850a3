/*
 * List that requires an itemView layout attribute in XML and passes that layout to its
 * MYSimpleListViewAdapter, which inflates every content row from it.
 */
package com.dradera.api.appwidget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dradera.api.R;

public class MYSimpleListView extends MYListView {
	private MYSimpleListViewAdapter adapter2;
	private int itemViewRes = 0;

	public MYSimpleListView(Context context) {
		this(context, null);
	}

	public MYSimpleListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MYSimpleListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.MYSimpleListView);
		for (int i = 0; i < a.getIndexCount(); i++) {
			int attr = a.getIndex(i);
			if (attr == R.styleable.MYSimpleListView_itemView) {
				itemViewRes = a.getResourceId(attr, 0);
			}
		}
		a.recycle();

		// A missing itemView attribute leaves itemViewRes at 0, and construction fails.
		if (itemViewRes == 0) {
			throw new IllegalArgumentException("itemView must be set");
		}
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (!(adapter instanceof MYSimpleListViewAdapter)) {
			throw new IllegalArgumentException(
					"adapter must extends MYSimpleListViewAdapter");
		}
		this.adapter2 = (MYSimpleListViewAdapter) adapter;
		((MYSimpleListViewAdapter) adapter).setLayoutRes(itemViewRes);
		super.setAdapter(adapter);
	}
}
