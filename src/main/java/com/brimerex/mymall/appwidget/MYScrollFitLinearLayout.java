/*
 * A LinearLayout that sizes itself to the nearest enclosing MYScrollView, ignoring the measure
 * specs its own parent passes in.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dradera.api.appwidget.MYScrollView;
import com.dradera.api.utils.ViewUtils;

/**
 * 宽高与外层 MYScrollView 一致的 LinearLayout
 */
public class MYScrollFitLinearLayout extends LinearLayout {

    public MYScrollFitLinearLayout(Context context) {
        this(context, null);
    }

    public MYScrollFitLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYScrollFitLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the ancestor's measured width and height as they stand at this point in the pass
        // and forwards both as EXACTLY specs, so the children are laid out against that size.
        MYScrollView parent = ViewUtils.findParent(this, MYScrollView.class);
        super.onMeasure(MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }
}
