package com.dradera.api.appwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.dradera.api.listener.DoneListener;

/**
 * 删除动画: folds a list row up to no height, then calls the DoneListener. The row's height is
 * given back first, since the list reuses the view.
 */
public class MYDeleteWidget {
	private View itemView;
	private DoneListener doneListener;

	public MYDeleteWidget(View itemView, DoneListener doneListener) {
		this.itemView = itemView;
		this.doneListener = doneListener;
	}

	public void start() {
		final ViewGroup.LayoutParams params = itemView.getLayoutParams();
		final int layoutHeight = params.height;
		ValueAnimator animator = ValueAnimator.ofInt(itemView.getHeight(), 0);
		animator.setDuration(300);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				params.height = (Integer) animation.getAnimatedValue();
				itemView.setLayoutParams(params);
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				params.height = layoutHeight;
				itemView.setLayoutParams(params);
				if (doneListener != null) {
					doneListener.onDone();
				}
			}
		});
		animator.start();
	}
}
