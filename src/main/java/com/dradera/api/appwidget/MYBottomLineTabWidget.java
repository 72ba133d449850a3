/*
 * A horizontal tab strip whose children act as the tabs. Clicks, pager scrolls and setCurrentTab
 * all end up changing tabIndex, and dispatchDraw paints a line under that tab. With a pager
 * attached, a tab click only moves the pager, and the pager's onPageSelected then calls select.
 * That way the selected flag and the listener follow the page. While the pager scrolls, tabIndex
 * and tabOffset slide the line between two tabs, but which child is selected does not change.
 */
package com.dradera.api.appwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dradera.api.R;
import com.dradera.api.listener.SelectListener;
import com.dradera.api.utils.ResourceUtils;

/**
 * 底部横线标签栏: the children are the tabs. The selected tab is marked selected and underlined;
 * with a pager attached, tabs and pages follow each other.
 */
public class MYBottomLineTabWidget extends LinearLayout implements View.OnClickListener {
	/**
	 * During a pager scroll this is the left page of the visible pair, not necessarily the
	 * selected tab.
	 */
	private int tabIndex = 0;
	/**
	 * Scroll offset of the pager between tabIndex and the next page, 0 to 1.
	 */
	private float tabOffset = 0;
	private MYViewPager viewPager;
	private SelectListener selectListener;
	private Paint linePaint = new Paint();
	private float lineHeight;

	public MYBottomLineTabWidget(Context context) {
		this(context, null);
	}

	public MYBottomLineTabWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MYBottomLineTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setWillNotDraw(false);
		// The line is 2dp, converted to pixels: at density 3 it is 6px tall.
		lineHeight = 2 * getResources().getDisplayMetrics().density;
		// In the layout editor the paint keeps its default color.
		if (!isInEditMode()) {
			linePaint.setColor(ResourceUtils.getColor(R.color.color_primary));
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(this);
			// Only the child at tabIndex, which is 0 at inflation, starts out selected.
			getChildAt(i).setSelected(i == tabIndex);
		}
	}

	public void setViewPager(MYViewPager pager) {
		viewPager = pager;
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Each scroll frame overwrites tabIndex and tabOffset, so the line tracks the
				// finger. select later sets the offset back to 0.
				tabIndex = position;
				tabOffset = positionOffset;
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				select(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	public void setSelectListener(SelectListener selectListener) {
		this.selectListener = selectListener;
	}

	public int getTabIndex() {
		return tabIndex;
	}

	/**
	 * Selects a tab, again if it is the current one; with a pager the tab follows the page.
	 */
	public void setCurrentTab(int index, boolean smoothScroll) {
		// If the pager is on another page, only the pager is moved, and select runs from
		// onPageSelected. Otherwise select runs at once, so the listener fires even when the tab
		// is already current.
		if (viewPager != null && viewPager.getCurrentItem() != index) {
			viewPager.setCurrentItem(index, smoothScroll);
		} else {
			select(index);
		}
	}

	private void select(int index) {
		tabIndex = index;
		tabOffset = 0;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == index);
		}
		invalidate();
		if (selectListener != null) {
			selectListener.onSelect(index);
		}
	}

	@Override
	public void onClick(View v) {
		setCurrentTab(indexOfChild(v), true);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// With no children, or tabIndex past the last child, no line is drawn.
		View tab = getChildAt(tabIndex);
		if (tab == null) {
			return;
		}
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = getChildAt(tabIndex + 1);
		// For example, if tab 0 spans 0-100, tab 1 spans 100-220 and the offset is 0.5, then left
		// = 0 + 100*0.5 = 50 and right = 100 + 120*0.5 = 160.
		if (next != null && tabOffset > 0) {
			left += (next.getLeft() - tab.getLeft()) * tabOffset;
			right += (next.getRight() - tab.getRight()) * tabOffset;
		}
		// The line is drawn along the bottom edge, lineHeight pixels tall, across the interpolated
		// span.
		canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), linePaint);
	}
}
