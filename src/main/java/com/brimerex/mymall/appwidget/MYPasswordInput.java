/*
 * A password field built on MYEditText whose right-hand icon switches the text between masked and
 * plain display. The constructor installs the hidden-state icon and registers the field itself as
 * that icon's click listener. onClick then swaps both the icon and the input type according to the
 * checked flag it receives.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.listener.ClickListener;
import com.dradera.api.utils.ResourceUtils;

/**
 * 密码输入框, 点击右侧图标切换明文/密文显示
 */
public class MYPasswordInput extends MYEditText implements ClickListener {

    public MYPasswordInput(Context context) {
        this(context, null, 0);
    }

    public MYPasswordInput(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MYPasswordInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Shows the hidden-state icon before any click; each later toggle replaces it through
        // updateRightIcon.
        setRightIcon(ResourceUtils.getDrawable(R.drawable.icon_password_hidden));
        setRightIconClickListener(this);
        rightIconMode = 2;
        setMaxLines(getResources().getInteger(R.integer.password_max_lines));
    }

    @Override
    public void onClick(View v, boolean checked) {
        if (checked) {
            updateRightIcon(ResourceUtils.getDrawable(R.drawable.icon_password_shown));
            setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);// 显示密码
            // Puts the caret after the last character once the input type has been swapped, in
            // both branches.
            setSelection(getText().length());
        } else {
            updateRightIcon(ResourceUtils.getDrawable(R.drawable.icon_password_hidden));
            setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);// 隐藏密码
            setSelection(getText().length());
        }
    }
}
