/*
 * A RecyclerView that builds its own LinearLayoutManager from XML attributes, accepts only a
 * MYBaseAdapter, and adds load-more paging and touch-direction locking. When the list reaches its
 * end, MYListView$LoadMoreOnScroll sets loadingMore and posts loadMoreRunnable, and the owner ends
 * the cycle with setLoadFinished. dispatchTouchEvent records the first clear drag direction of
 * each gesture, and the intercept and touch handlers use it to ignore drags that cross the list's
 * orientation.
 */
package com.dradera.api.appwidget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.dradera.api.R;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.ViewUtils;

public class MYListView extends RecyclerView {
	protected LinearLayoutManager layoutManager;
	protected MYBaseAdapter adapter;
	protected AttributeSet attrs;
	/**
	 * Scaled touch slop from the platform; a drag must exceed it on one axis before a direction is
	 * locked.
	 */
	protected int touchSlop = 0;

	/**
	 * 0 until the gesture passes touchSlop, then 1 for horizontal or 2 for vertical; cleared on
	 * each ACTION_DOWN.
	 */
	private int scrollDirection;
	private int deltaX;// 水平方向移动的距离
	private int deltaY;// 竖直方向移动的距离
	private int downX;// 手指第一次的位置x
	private int downY;// 手指第一次的位置y
	private OnTouchListener touchListener;
	private int orientation = LinearLayoutManager.VERTICAL;
	private boolean reversal = false;
	private boolean scrollable;
	/**
	 * Set by MYListView$LoadMoreOnScroll when a load starts; while it is true, reaching the end
	 * again starts nothing until setLoadFinished clears it.
	 */
	public boolean loadingMore = false;
	private OnScrollListener scrollListener = new MYListView$LoadMoreOnScroll(this);

	public MYListView(Context context) {
		this(context, null);
	}

	public MYListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MYListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scrollable = true;
		// Stored before the layout manager is built, because getLayoutManager reads it.
		this.attrs = attrs;
		setLayoutManager(getLayoutManager());
		// The parent is not known yet while the list is inflated; onAttachedToWindow checks again.
		// Inside a ScrollView the list gives up focus, and scrollListener is never added.
		if (ViewUtils.findParent(this, ScrollView.class) != null) {
			setFocusable(false);
		} else {
			addOnScrollListener(scrollListener);
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Inside a ScrollView the list gives up focus and drops scrollListener.
		if (ViewUtils.findParent(this, ScrollView.class) != null) {
			setFocusable(false);
			removeOnScrollListener(scrollListener);
		}
	}

	public void setLoadFinished(boolean finished) {
		// Clears loadingMore even with no adapter; true turns load-more off in the adapter, false
		// turns it back on, and every row is then rebound.
		loadingMore = false;
		if (adapter != null) {
			adapter.loadMoreEnabled = finished ? false : true;
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A listener set through setOnTouchListener that consumes the event stops dispatch
		// entirely, and the list reports the event as not handled.
		if (touchListener != null && touchListener.onTouch(this, event)) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getX();
			downY = (int) event.getY();
			deltaX = 0;
			deltaY = 0;
			scrollDirection = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			deltaX = (int) Math.abs(downX - event.getX());
			deltaY = (int) Math.abs(downY - event.getY());
			// The direction locks once per gesture: with touchSlop 8, moving 20 px sideways and 5
			// down gives 20 > 5 and 20 > 8, so scrollDirection becomes 1 until the next
			// ACTION_DOWN; equal deltas leave it 0.
			if (scrollDirection == 0) {
				if (deltaX > deltaY && deltaX > touchSlop) {
					scrollDirection = 1;
				} else if (deltaX < deltaY && deltaY > touchSlop) {
					scrollDirection = 2;
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			downX = -1;
			downY = -1;
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public LinearLayoutManager getLayoutManager() {
		// Built once and cached; orientation and isReversal are read from XML only on this first
		// call, defaulting to vertical and not reversed.
		if (layoutManager != null) {
			return layoutManager;
		} else {
			if (attrs != null) {
				TypedArray a = getContext().obtainStyledAttributes(attrs,
						R.styleable.MYListView);
				for (int i = 0; i < a.getIndexCount(); i++) {
					int attr = a.getIndex(i);
					if (attr == R.styleable.MYListView_orientation) {
						orientation = a.getInt(attr, LinearLayoutManager.VERTICAL);
					} else if (attr == R.styleable.MYListView_isReversal) {
						reversal = a.getBoolean(attr, false);
					}
				}
				a.recycle();
			}
			layoutManager = new LinearLayoutManager(getContext(), orientation,
					reversal);
			return layoutManager;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// With scrolling off, the list never intercepts and leaves touches to its children.
		if (!scrollable) {
			return false;
		}
		// 滑动方向与列表方向不一致时不拦截(GridLayoutManager除外)
		if ((scrollDirection != 1 || layoutManager.getOrientation() == 0
				|| layoutManager instanceof GridLayoutManager)
				&& (scrollDirection != 2 || layoutManager.getOrientation() == 1
						|| layoutManager instanceof GridLayoutManager)) {
			// Before a direction is locked, the event is fed to onTouchEvent so the list follows
			// the gesture, but it is not intercepted.
			if (scrollDirection == 0) {
				onTouchEvent(e);
			} else {
				return super.onInterceptTouchEvent(e);
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A locked direction that fails the orientation check is reported as handled without
		// reaching super, so the list does not move.
		return !scrollable ? false : scrollDirection == 1
				&& layoutManager.getOrientation() != 0 ? true : scrollDirection == 2
				&& layoutManager.getOrientation() != 1 ? true : super.onTouchEvent(event);
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (!(adapter instanceof MYBaseAdapter)) {
			LogUtils.log("adapter must be instanceof MYBaseAdapter");
			throw new IllegalArgumentException(
					"adapter must be instanceof MYBaseAdapter");
		}
		this.adapter = (MYBaseAdapter) adapter;
		super.setAdapter(adapter);
	}

	@Override
	public MYBaseAdapter getAdapter() {
		return adapter;
	}

	public void setListFooterString(String footerString) {
		adapter.setFooterString(footerString);
	}

	@Override
	public void setOnTouchListener(OnTouchListener l) {
		// The listener is kept here rather than on the view, and only dispatchTouchEvent consults
		// it.
		touchListener = l;
	}

	public void setScrollable(boolean s) {
		scrollable = s;
	}

	/**
	 * Field initialisers run before the constructor body, so this runnable exists before the
	 * scroll listener can post it.
	 */
	Runnable loadMoreRunnable = new MYListView$LoadMoreTask(this);

}
