package com.dradera.api.appwidget.list;

import android.view.View;

/**
 * 卡片列表Holder: section is the card's section, itemPosition its row inside the section.
 */
public class MYCardViewHolder extends MYDefaultViewHolder {
	public int section = 0;

	public MYCardViewHolder(View itemView) {
		super(itemView);
	}
}
