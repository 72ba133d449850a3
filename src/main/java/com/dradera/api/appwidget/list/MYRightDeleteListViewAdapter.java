/*
 * Adapter whose content rows each carry a MYRightOptionView; it tracks the one currently open and
 * turns a click on its button into a delete. Binding tags each option view with its holder and
 * registers the adapter for toggles. onToggle records the opened view and wires its button to
 * onClick, and performDelete then starts a MYDeleteWidget. The deleting flag blocks a second
 * delete until RemoveWhenDeleteEnds clears it.
 */
package com.dradera.api.appwidget.list;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.dradera.api.appwidget.MYDeleteWidget;
import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.listener.ToggleListener;

public abstract class MYRightDeleteListViewAdapter<T1 extends MYDefaultViewHolder, T2 extends MYDefaultViewHolder>
		extends MYDefaultAdapter<T1, T2> implements ToggleListener {
	public boolean deleting = false;// 是否删除中.
	public MYRightOptionView openOptionView = null;

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		if (getItemViewType(position) == ITEM_TYPE_CONTENT) {
			getRightOptionView((T2) holder).setTag(holder);
			getRightOptionView((T2) holder).setToggleListener(this);
		}
		super.onBindViewHolder(holder, position);
	}

	/**
	 * 右侧删除框点击了删除按钮.
	 * 
	 * @param holder
	 */
	public final void performDelete(final T2 holder) {
		deleting = true;
		final MYDeleteWidget deleteWidget = new MYDeleteWidget(holder.itemView,
				new MYRightDeleteListViewAdapter$RemoveWhenDeleteEnds(this, holder));
		deleteWidget.start();
	};

	/**
	 * 删除完成时回调.
	 * 
	 * @param holder
	 */
	public abstract void onDeleteItem(T2 holder);

	@Override
	public final void onToggle(View view, boolean visible) {
		if (visible) {
			// Only one row stays open: opening a second row closes the first.
			if (openOptionView != null && !openOptionView.equals(view)) {
				openOptionView.close();
			}
			openOptionView = (MYRightOptionView) view;
			// The button gets the holder tag that binding set on the option view, so onClick can
			// find which row to delete.
			openOptionView.getRightOptionView().setTag(view.getTag());
			openOptionView.getRightOptionView().setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (openOptionView != null
				&& v.equals(openOptionView.getRightOptionView())) {
			if (!deleting) {
				performDelete((T2) v.getTag());
			}
		} else {
			super.onClick(v);
		}
	}

	public abstract MYRightOptionView getRightOptionView(T2 holder);
}
