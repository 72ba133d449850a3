/*
 * A GridView that changes how it measures its height when ViewUtils.findParent finds a
 * MYScrollView above it. In that case it measures against a large AT_MOST bound instead of the
 * given spec. It therefore takes the height of all its rows rather than scrolling inside the
 * scroll view.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.dradera.api.appwidget.MYScrollView;
import com.dradera.api.utils.ViewUtils;

public class MYGridView extends GridView {

    public MYGridView(Context context) {
        this(context, null);
    }

    public MYGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public MYGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ViewUtils.findParent(MYGridView.this, MYScrollView.class) != null) {
            // 位于MYScrollView中时按最大高度测量，展开全部内容
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
        } else {
            // 不在MYScrollView中时按正常方式测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
