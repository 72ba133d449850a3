/*
 * A centered white-text badge on a circle background that shows at most one character and replaces
 * anything longer with "9+".
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import com.brimerex.mymall.R;

/**
 * 带背景的数字提示视图
 */
public class MYCircleTipView extends TextView {
    public MYCircleTipView(Context context) {
        this(context, null, 0);
    }

    public MYCircleTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYCircleTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.bg_circle_tip);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    /**
     * The single-argument setText also passes through here. The check is on length, not on numeric
     * value: "3" stays, while "12" and "ab" both become "9+".
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // 两位及以上，转换成"9+"
        if (text.length() >= 2) {
            text = "9+";
        }
        super.setText(text, type);
    }
}
