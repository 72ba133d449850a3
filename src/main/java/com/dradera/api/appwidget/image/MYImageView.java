package com.dradera.api.appwidget.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dradera.api.R;
import com.squareup.picasso.Picasso;

/**
 * 网络图片: an ImageView that loads its image url with Picasso, showing the default image while
 * loading. With a ratio set, the height follows the width: height = width * heightRatio /
 * widthRatio.
 */
public class MYImageView extends ImageView {
	private float widthRatio = 0;
	private float heightRatio = 0;

	public MYImageView(Context context) {
		this(context, null);
	}

	public MYImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MYImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Loads the url; null or empty clears the image to the default one.
	 */
	public void setImage(String url) {
		Picasso.with(getContext()).load(TextUtils.isEmpty(url) ? null : url)
				.placeholder(R.mipmap.ic_default).into(this);
	}

	public void setRatio(float widthRatio, float heightRatio) {
		this.widthRatio = widthRatio;
		this.heightRatio = heightRatio;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (widthRatio > 0 && heightRatio > 0
				&& MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
					(int) (width * heightRatio / widthRatio), MeasureSpec.EXACTLY));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
