/*
 * Keeps a RelativeLayout's height at a fixed proportion of its width. The ratios come from two
 * layout attributes, each defaulting to 1, or from setRate. onMeasure turns them into an exact
 * height spec and passes it to the normal RelativeLayout measuring.
 */
package com.dradera.api.appwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brimerex.mymall.R;

public class MYRateRelativeLayout extends RelativeLayout {
    float widthRatio = 1.0f;
    float heightRatio = 1.0f;

    public MYRateRelativeLayout(Context context) {
        this(context, null);
    }

    public MYRateRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYRateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute index 0 sets the width ratio and index 1 the height ratio; any other index is
        // ignored.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MYRateRelativeLayout);
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    this.widthRatio = a.getFloat(attr, 1.0f);
                    break;
                case 1:
                    this.heightRatio = a.getFloat(attr, 1.0f);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
    }

    /**
     * Sets both ratios and measures again, e.g. setRate(scale, 1.0f) makes the height width/scale.
     */
    public void setRate(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        requestLayout();
    }

    /**
     * For example, a width of 1080 with widthRatio 16 and heightRatio 9 gives 1080 * 9 / 16 =
     * 607.5, truncated to 607. 1073741824 is MeasureSpec.EXACTLY, so children see that height as
     * fixed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mode 0 is MeasureSpec.UNSPECIFIED. The width must arrive with a size because the height
        // is computed from it.
        if (MeasureSpec.getMode(widthMeasureSpec) == 0) {
            throw new IllegalArgumentException("width cant be wrap_content");
        }
        // Height is derived from the measured width and the configured ratio
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * this.heightRatio / this.widthRatio), 1073741824));
    }
}
