/*
 * The header is laid out above the layout's top, and pulling scrolls the whole layout to a
 * negative Y, which brings the header into view without re-laying out the children.
 * onInterceptTouchEvent decides when a pull starts. onTouchEvent then follows the finger, and on
 * release either settles on the header and calls onRefresh, or scrolls back to 0. Both settles and
 * finishRefresh are animated by the Scroller through computeScroll. The header is child 0, and the
 * content is whichever child was added last.
 */
package com.dradera.api.appwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import com.dradera.api.R;

/**
 * 下拉刷新: wraps one scrolling view. Pulled down while that view is at its top, a header shows
 * above it; released past the header's height (plus the listener's offset) the layout stays open
 * on the header and calls onRefresh, until finishRefresh closes it.
 */
public class MYPullRefreshLayout extends ViewGroup {

	/**
	 * 刷新监听
	 */
	public interface OnRefreshListener {
		void onRefresh();

		/**
		 * Extra distance, in pixels, to pull beyond the header before a release refreshes.
		 */
		int getRefreshOffset();

		/**
		 * true: pulling does nothing.
		 */
		boolean isRefreshDisabled();
	}

	private TextView headerView;
	private int headerHeight;
	private Scroller scroller;
	private int touchSlop;
	private float downX;
	private float downY;
	private boolean pulling = false;
	private boolean refreshing = false;
	private OnRefreshListener refreshListener;

	public MYPullRefreshLayout(Context context) {
		this(context, null);
	}

	public MYPullRefreshLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MYPullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 50dp; at density 2 the header is 100 px tall.
		headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setText(R.string.str_common_pull_to_refresh);
		addView(headerView);
	}

	public void setRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * 结束刷新
	 */
	public void finishRefresh() {
		refreshing = false;
		headerView.setText(R.string.str_common_pull_to_refresh);
		smoothScrollTo(0);
	}

	private View getContentView() {
		// With only the header as a child, there is no content view to pull.
		return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
	}

	private int getTriggerHeight() {
		// At density 2 with offset 0, the trigger is 100 px of scroll. Because onTouchEvent halves
		// the finger distance, that means a 200 px drag.
		return headerHeight + (refreshListener == null ? 0 : refreshListener.getRefreshOffset());
	}

	private void smoothScrollTo(int y) {
		// Animates from the current scroll to the target over 200 ms. computeScroll applies each
		// frame.
		scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 200);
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
		View content = getContentView();
		if (content != null) {
			measureChild(content, widthMeasureSpec, heightMeasureSpec);
			// Without an exact height, the layout takes the content's height. The header is not
			// counted because it sits above the top.
			if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
				height = content.getMeasuredHeight();
			}
		}
		headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The header occupies the band from -headerHeight to 0, so it is visible only while
		// scrollY is negative.
		headerView.layout(0, -headerHeight, r - l, 0);
		View content = getContentView();
		if (content != null) {
			content.layout(0, 0, r - l, content.getMeasuredHeight());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - downY;
			View content = getContentView();
			// A pull starts only when all of these hold: no refresh is running, a listener is set
			// and enabled, the content cannot scroll further up, and the finger has moved down
			// more than the touch slop and more vertically than horizontally.
			if (!refreshing && refreshListener != null && !refreshListener.isRefreshDisabled()
					&& content != null && !content.canScrollVertically(-1) && dy > touchSlop
					&& dy > Math.abs(event.getX() - downX)) {
				pulling = true;
			}
			break;
		}
		// Returning true takes the gesture away from the content, so later events go to
		// onTouchEvent.
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!pulling) {
			// A gesture that never became a pull gets the plain ViewGroup handling.
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			// Half the finger's distance, so the pull feels heavier.
			int pull = (int) Math.max(0, (event.getY() - downY) / 2);
			// A negative scroll moves the content down and reveals the header. Upward drags are
			// clamped to 0.
			scrollTo(0, -pull);
			headerView.setText(pull >= getTriggerHeight() ? R.string.str_common_release_to_refresh
					: R.string.str_common_pull_to_refresh);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			// -getScrollY() is the pull distance at release; the trigger height is the same one
			// that switched the header text during the move.
			if (-getScrollY() >= getTriggerHeight()) {
				refreshing = true;
				headerView.setText(R.string.str_common_refreshing);
				smoothScrollTo(-headerHeight);
				// refreshing now blocks new pulls until finishRefresh clears it and scrolls back
				// to 0.
				refreshListener.onRefresh();
			} else {
				smoothScrollTo(0);
			}
			break;
		}
		return true;
	}
}
