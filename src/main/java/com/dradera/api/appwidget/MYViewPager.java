package com.dradera.api.appwidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off.
 */
public class MYViewPager extends ViewPager {
	private boolean scrollEnable = true;

	public MYViewPager(Context context) {
		this(context, null);
	}

	public MYViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MYViewPager(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	public void setScrollEnable(boolean scrollEnable) {
		this.scrollEnable = scrollEnable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollEnable && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return scrollEnable && super.onTouchEvent(event);
	}
}
