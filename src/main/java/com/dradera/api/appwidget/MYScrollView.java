package com.dradera.api.appwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that children find with ViewUtils.findParent to size themselves to it.
 */
public class MYScrollView extends ScrollView {

	public MYScrollView(Context context) {
		super(context);
	}

	public MYScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MYScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
