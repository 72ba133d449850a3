/*
 * A RelativeLayout whose measured height always equals its measured width, so it lays out as a
 * square whatever height the parent offers.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MYSquaredRelativeLayout extends RelativeLayout {
	public MYSquaredRelativeLayout(Context context) {
	    this(context, null);
	}

	public MYSquaredRelativeLayout(Context context, AttributeSet attrs) { 
	    this(context, attrs, 0);
	}

	public MYSquaredRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}
	
	/**
	 * 说明：根据宽度设置高度，使之成为一个正方形
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // With 0 as the fallback, getDefaultSize returns the spec size for AT_MOST or EXACTLY and
	    // 0 for UNSPECIFIED. For example, an EXACTLY 300 px width makes the children lay out in a
	    // 300×300 box.
	    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

	    int childWidthSize = getMeasuredWidth();
	    /**
	     * 高度与宽度相同即可
	     */ 
	    heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
