package com.dradera.api.appwidget;

import android.view.View;
import android.widget.LinearLayout;

import com.dradera.api.listener.SelectListener;

/**
 * Turns the children of a tab bar into tabs: a tap selects the child, the selected child is
 * marked selected and the listener hears its index.
 */
public class MYTabWidget implements View.OnClickListener {
	private LinearLayout tabBar;
	private SelectListener selectListener;

	public MYTabWidget(LinearLayout tabBar) {
		this.tabBar = tabBar;
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			tabBar.getChildAt(i).setOnClickListener(this);
		}
	}

	/**
	 * Sets the listener and selects the first tab, so that it hears the initial selection.
	 */
	public void setSelectListener(SelectListener selectListener) {
		this.selectListener = selectListener;
		select(0);
	}

	public void select(int index) {
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			tabBar.getChildAt(i).setSelected(i == index);
		}
		if (selectListener != null) {
			selectListener.onSelect(index);
		}
	}

	@Override
	public void onClick(View v) {
		select(tabBar.indexOfChild(v));
	}
}
