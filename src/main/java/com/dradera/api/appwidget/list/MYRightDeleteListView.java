/*
 * List view for adapters whose rows reveal a delete option; it keeps the adapter in
 * rightDeleteAdapter, which the close-on-scroll listener reads to collapse the open row.
 */
package com.dradera.api.appwidget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.dradera.api.appwidget.MYToast;

public class MYRightDeleteListView extends MYListView {
	MYRightDeleteListViewAdapter rightDeleteAdapter = null;

	public MYRightDeleteListView(Context context) {
		this(context, null);
	}

	public MYRightDeleteListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MYRightDeleteListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// The MYRightDeleteListView$CloseOptionOnScroll listener closes any open option row whenever the list
		// scrolls.
		addOnScrollListener(new MYRightDeleteListView$CloseOptionOnScroll(this));
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// Any other adapter type is not set: a toast is shown and the previous adapter stays in
		// place.
		if (adapter instanceof MYRightDeleteListViewAdapter) {
			rightDeleteAdapter = (MYRightDeleteListViewAdapter) adapter;
			super.setAdapter(adapter);
		} else {
			MYToast.show("wrong adapter");
		}
	}

}
