/*
 * Sizes a row of dots of radius 3dp with 8dp gaps, plus padding, one dot high. onDraw centres the
 * same row in whatever width the view is given. setCircleCount requests a new layout because the
 * width changes, while setCurrentIndex only redraws.
 */
package com.dradera.api.appwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dradera.api.R;
import com.dradera.api.utils.ResourceUtils;

/**
 * 页面指示器: one dot per page in a centred row, the current page's dot in the theme colour.
 */
public class MYPagerCircleIndicator extends View {
	private int circleCount = 0;
	private int currentIndex = 0;
	private float radius;
	private float spacing;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MYPagerCircleIndicator(Context context) {
		this(context, null);
	}

	public MYPagerCircleIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MYPagerCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		float density = getResources().getDisplayMetrics().density;
		radius = 3 * density;
		spacing = 8 * density;
	}

	public void setCircleCount(int circleCount) {
		this.circleCount = circleCount;
		requestLayout();
		invalidate();
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// At density 2 (radius 6, spacing 16), 3 dots need 3*12 + 2*16 = 68 px plus padding.
		// Math.max keeps zero dots from producing a negative gap total.
		int width = (int) (circleCount * 2 * radius + Math.max(0, circleCount - 1) * spacing)
				+ getPaddingLeft() + getPaddingRight();
		int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float rowWidth = circleCount * 2 * radius + Math.max(0, circleCount - 1) * spacing;
		// This is the first dot's centre: half the leftover width, plus one radius. For a 100 px
		// view and a 68 px row, x starts at 16 + 6 = 22.
		float x = (getWidth() - rowWidth) / 2 + radius;
		float y = getHeight() / 2f;
		for (int i = 0; i < circleCount; i++) {
			// An index outside 0..circleCount-1 leaves every dot in the hint colour.
			paint.setColor(ResourceUtils.getColor(i == currentIndex ? R.color.color_primary
					: R.color.text_hint));
			canvas.drawCircle(x, y, radius, paint);
			x += 2 * radius + spacing;
		}
	}
}
