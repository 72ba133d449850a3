package com.dradera.api.appwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.dradera.api.listener.ScrollableCheckListener;

/**
 * 上下翻页: two pages as high as the layout, the first child above the second. Dragging up at the
 * end of the top page turns to the bottom page, dragging down on the bottom page turns back; the
 * ScrollableCheckListener says whether the layout may take the drag (canScroll) or the page's own
 * content keeps it. A drag further than a fifth of the height turns the page, a shorter one
 * springs back.
 */
public class MYTopBottomPageLayout extends ViewGroup {
	private Scroller scroller;
	private int touchSlop;
	private float downX;
	private float downY;
	private boolean dragging = false;
	private boolean topPage = true;
	private ScrollableCheckListener scrollableCheckListener;

	public MYTopBottomPageLayout(Context context) {
		this(context, null);
	}

	public MYTopBottomPageLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MYTopBottomPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public boolean isTopPage() {
		return topPage;
	}

	public void setScrollableCheckListener(ScrollableCheckListener scrollableCheckListener) {
		this.scrollableCheckListener = scrollableCheckListener;
	}

	private void turnTo(boolean top) {
		topPage = top;
		int y = top ? 0 : getHeight();
		scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 300);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		for (int i = 0; i < getChildCount() && i < 2; i++) {
			getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
		}
		if (!scroller.computeScrollOffset()) {
			scrollTo(0, topPage ? 0 : height);
		}
	}

	/**
	 * A vertical drag belongs to the layout when it turns the page the right way and the listener
	 * (if any) allows it; on the top page the first child must also be at its end.
	 */
	private boolean canTurn(float dy) {
		if (scrollableCheckListener != null && !scrollableCheckListener.canScroll()) {
			return false;
		}
		if (topPage) {
			View top = getChildAt(0);
			return dy < 0 && top != null && !top.canScrollVertically(1);
		}
		return dy > 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - downY;
			if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(event.getX() - downX)
					&& canTurn(dy)) {
				dragging = true;
			}
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!dragging) {
			return super.onTouchEvent(event);
		}
		float dy = event.getY() - downY;
		int base = topPage ? 0 : getHeight();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			scrollTo(0, (int) Math.max(0, Math.min(getHeight(), base - dy)));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			turnTo(Math.abs(getScrollY() - base) > getHeight() / 5 ? !topPage : topPage);
			break;
		}
		return true;
	}
}
