package com.dradera.api.appwidget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 底部弹出框: shows a layout over the whole screen. The view with the content id inside it is the
 * panel, which slides up from the bottom on every show; taps on the panel stay on it, so a click
 * listener on the layout's root only hears taps outside the panel.
 */
public class MYBottomDialog extends Dialog {
	protected Window window;
	private View contentView;
	private View panelView;

	public MYBottomDialog(Context context, int layoutResId, int contentId) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		window = getWindow();
		contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
		setContentView(contentView);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		panelView = contentView.findViewById(contentId);
		if (panelView != null) {
			panelView.setClickable(true);
		}
	}

	/**
	 * The inflated layout.
	 */
	public View getContentView() {
		return contentView;
	}

	@Override
	public void show() {
		super.show();
		if (panelView != null) {
			Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
					Animation.RELATIVE_TO_SELF, 0);
			animation.setDuration(200);
			panelView.startAnimation(animation);
		}
	}

	public void showDialog() {
		show();
	}

	public void dismissDialog() {
		dismiss();
	}
}
