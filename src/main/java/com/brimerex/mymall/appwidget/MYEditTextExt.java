/*
 * An edit text that shows a clear icon on its right and empties the field when that icon is
 * clicked while the focus flag passed in is true.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.listener.ClickListener;
import com.dradera.api.utils.ResourceUtils;

/**
 * 扩展编辑框
 *
 * 设置了默认的右侧图标，并监听右侧图标的点击
 */
public class MYEditTextExt extends MYEditText implements ClickListener {
    public MYEditTextExt(Context context) {
        this(context, null, 0);
    }

    public MYEditTextExt(Context context, AttributeSet attrs) {
        // The two-argument constructor uses the platform edit text style as its default style
        // attribute, while the one-argument constructor passes 0.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MYEditTextExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setRightIcon(ResourceUtils.getDrawable(R.drawable.icon_edit_clear));
        setRightIconClickListener(this);
    }

    @Override
    public void onClick(View view, boolean focus) {
        if (focus) {
            clearText();
        }
    }
}
