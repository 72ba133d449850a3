package com.dradera.api.appwidget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放图片: starts fitted into the view, then pinch to zoom (up to 4 times the fitted size, never
 * below it) and drag to move. An image smaller than the view stays centred, a larger one never
 * leaves a gap at its edges.
 */
public class MYZoomableImageView extends ImageView {

	/**
	 * 缩放过程
	 */
	public interface ScaleListener {
		void onScale(float scale);

		void onScaleBegin();

		void onScaleEnd();
	}

	private static final float MAX_SCALE = 4.0f;

	private Matrix matrix = new Matrix();
	private float fitScale = 1.0f;
	private ScaleGestureDetector scaleDetector;
	private ScaleListener scaleListener;
	private float lastX;
	private float lastY;
	private int lastPointerCount = 0;

	public MYZoomableImageView(Context context) {
		this(context, null);
	}

	public MYZoomableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MYZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float scale = getScale();
						float factor = detector.getScaleFactor();
						// Keeps the scale between the fitted size and MAX_SCALE times it.
						if (scale * factor < fitScale) {
							factor = fitScale / scale;
						} else if (scale * factor > fitScale * MAX_SCALE) {
							factor = fitScale * MAX_SCALE / scale;
						}
						matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
						checkBounds();
						setImageMatrix(matrix);
						if (scaleListener != null) {
							scaleListener.onScale(getScale());
						}
						return true;
					}

					@Override
					public boolean onScaleBegin(ScaleGestureDetector detector) {
						if (scaleListener != null) {
							scaleListener.onScaleBegin();
						}
						return true;
					}

					@Override
					public void onScaleEnd(ScaleGestureDetector detector) {
						if (scaleListener != null) {
							scaleListener.onScaleEnd();
						}
					}
				});
	}

	public void setScaleListener(ScaleListener scaleListener) {
		this.scaleListener = scaleListener;
	}

	/**
	 * Bounds of the image as shown, in view coordinates.
	 */
	public RectF getMatrixRectF() {
		RectF rect = new RectF();
		Drawable drawable = getDrawable();
		if (drawable != null) {
			rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			matrix.mapRect(rect);
		}
		return rect;
	}

	/**
	 * Edge bits: 1 when the image's left edge is in view (nothing more to drag in from the left), 2
	 * when its right edge is.
	 */
	public int getImagePositionStatus() {
		RectF rect = getMatrixRectF();
		int status = 0;
		if (rect.left >= -1) {
			status |= 1;
		}
		if (rect.right <= getWidth() + 1) {
			status |= 2;
		}
		return status;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	private float getScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Fits the image into the view, centred.
	 */
	private void fitImage() {
		Drawable drawable = getDrawable();
		// Also reached from the ImageView constructor, before the matrix exists.
		if (matrix == null || drawable == null || getWidth() == 0 || getHeight() == 0
				|| drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		int dw = drawable.getIntrinsicWidth();
		int dh = drawable.getIntrinsicHeight();
		fitScale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
		matrix.reset();
		matrix.postScale(fitScale, fitScale);
		matrix.postTranslate((getWidth() - dw * fitScale) / 2, (getHeight() - dh * fitScale) / 2);
		setImageMatrix(matrix);
	}

	/**
	 * Centres the image along a side where it is smaller than the view, and closes any gap along a
	 * side where it is larger.
	 */
	private void checkBounds() {
		RectF rect = getMatrixRectF();
		float dx = 0;
		float dy = 0;
		if (rect.width() <= getWidth()) {
			dx = getWidth() / 2f - rect.centerX();
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		if (rect.height() <= getHeight()) {
			dy = getHeight() / 2f - rect.centerY();
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		matrix.postTranslate(dx, dy);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		int pointerCount = event.getPointerCount();
		float x = 0;
		float y = 0;
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x /= pointerCount;
		y /= pointerCount;
		// A change in the number of fingers restarts the drag from the new centre point.
		if (pointerCount != lastPointerCount) {
			lastX = x;
			lastY = y;
			lastPointerCount = pointerCount;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (getDrawable() != null) {
				matrix.postTranslate(x - lastX, y - lastY);
				checkBounds();
				setImageMatrix(matrix);
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastPointerCount = 0;
			break;
		}
		return true;
	}
}
