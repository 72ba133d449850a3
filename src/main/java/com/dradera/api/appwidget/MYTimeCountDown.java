package com.dradera.api.appwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dradera.api.utils.TimeUtils;

/**
 * 倒计时: shows the time left until the expire time as HH:mm:ss, once a second, stopping at
 * 00:00:00.
 */
public class MYTimeCountDown extends TextView implements Runnable {
	private long expireTime = 0;

	public MYTimeCountDown(Context context) {
		this(context, null);
	}

	public MYTimeCountDown(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public MYTimeCountDown(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * @param expireTime 结束时间, milliseconds since the epoch
	 */
	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
		removeCallbacks(this);
		run();
	}

	@Override
	public void run() {
		long left = expireTime - System.currentTimeMillis();
		setText(TimeUtils.formatTime(left));
		if (left > 0) {
			postDelayed(this, 1000);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (expireTime != 0) {
			removeCallbacks(this);
			run();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(this);
	}
}
