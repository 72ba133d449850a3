/*
 * Holder that also records which section its row belongs to.
 */
package com.dradera.api.appwidget.list;

import android.view.View;

public class MYSectionViewHolder extends MYDefaultViewHolder {
	public int sectionIndex = 0;

	public MYSectionViewHolder(View v) {
		super(v);
	}
}
