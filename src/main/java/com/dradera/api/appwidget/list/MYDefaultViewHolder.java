package com.dradera.api.appwidget.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 列表条目Holder: the item view is injected with ButterKnife on construction.
 */
public class MYDefaultViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Index among the content rows (the adapter position minus the leading rows), set on every
	 * bind.
	 */
	public int position = 0;
	/**
	 * Same index for plain rows; inside a section adapter the index within the section part.
	 */
	public int itemPosition = 0;
	public View rootView;

	public MYDefaultViewHolder(View itemView) {
		super(itemView);
		rootView = itemView;
		ButterKnife.bind(this, itemView);
	}
}
