/*
 * A text view drawn with a strike-through line, applied at construction, which can be removed and
 * restored.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MYMiddleLineText extends TextView {

    public MYMiddleLineText(Context context) {
        this(context, null, 0);
    }

    public MYMiddleLineText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MYMiddleLineText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // setFlags replaces every paint flag with strike-through and anti-alias, so any other flag
        // set on the paint earlier is dropped. clearStrikeThrough likewise keeps only anti-alias.
        applyStrikeThrough();
    }

    /**
     * 设置对应的删除线 并且开启抗锯齿
     */
    public void applyStrikeThrough() {
        // 设置删除线
        this.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // 设置抗锯齿
        this.getPaint().setAntiAlias(true);
    }

    /**
     * 清除删除线
     */
    public void clearStrikeThrough() {
        // 只保留抗锯齿标识
        this.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
    }
}
