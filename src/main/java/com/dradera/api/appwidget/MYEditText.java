package com.dradera.api.appwidget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dradera.api.listener.ClickListener;

/**
 * 编辑框, with an optional icon on the right whose taps go to a ClickListener.
 * <p>
 * rightIconMode 1 (default): the icon shows while the box has focus and text, and a tap reports
 * the focus state. rightIconMode 2 (toggle): the icon always shows, and each tap flips a checked
 * state and reports it.
 */
public class MYEditText extends EditText {
	protected int rightIconMode = 1;

	private Drawable rightIcon = null;
	private ClickListener rightIconClickListener = null;
	private boolean checked = false;

	public MYEditText(Context context) {
		this(context, null);
	}

	public MYEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public MYEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setRightIcon(Drawable icon) {
		rightIcon = icon;
		showRightIcon();
	}

	/**
	 * Replaces the icon, e.g. when a toggle changes state.
	 */
	public void updateRightIcon(Drawable icon) {
		setRightIcon(icon);
	}

	public void setRightIconClickListener(ClickListener listener) {
		rightIconClickListener = listener;
	}

	public void clearText() {
		setText("");
	}

	private void showRightIcon() {
		Drawable[] drawables = getCompoundDrawables();
		boolean visible = rightIcon != null
				&& (rightIconMode == 2 || hasFocus() && getText().length() > 0);
		setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
				visible ? rightIcon : null, drawables[3]);
	}

	/**
	 * Subclasses set rightIconMode after setRightIcon, so the icon is shown again once attached.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (rightIcon != null) {
			showRightIcon();
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Also called from the EditText constructor, before rightIcon is set.
		if (rightIcon != null) {
			showRightIcon();
		}
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (rightIcon != null) {
			showRightIcon();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Drawable icon = getCompoundDrawables()[2];
		if (icon != null && event.getAction() == MotionEvent.ACTION_UP
				&& event.getX() >= getWidth() - getPaddingRight() - icon.getBounds().width()) {
			if (rightIconMode == 2) {
				checked = !checked;
				if (rightIconClickListener != null) {
					rightIconClickListener.onClick(this, checked);
				}
			} else if (rightIconClickListener != null) {
				rightIconClickListener.onClick(this, hasFocus());
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
