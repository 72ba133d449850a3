/*
 * A plain view that flips a checked flag on each click and shows the flag through the view's
 * selected state, so a state-list background can draw either state. The flag starts from the XML
 * attribute, and only toggle reports changes to the CheckedListener.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.brimerex.mymall.R;
import com.dradera.api.listener.CheckedListener;

/**
 * 这里实现了选择框的功能
 *
 * 选择状态通过selected状态表现.
 *
 * 该控件可以接受一个CheckedListener，用于在选择状态改变时触发动作
 */
public class MYCheckBox extends View {
    private boolean checked = false;
    private CheckedListener checkedListener = null;

    public MYCheckBox(Context context) {
        this(context, null, 0);
    }

    public MYCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MYCheckBox);
        for (int i = 0; i < a.getIndexCount(); ++i) {
            int attrId = a.getIndex(i);

            switch (attrId) {
                case 0: // 初始选择状态
                    // getIndex only lists attributes that are present in the XML, so when this one
                    // is absent, checked stays false.
                    this.checked = a.getBoolean(attrId, false);
                    break;
                default:
                    break;
            }
        }
        a.recycle();

        // Makes the initial state visible before any click.
        setSelected(checked);

        // This is the view's only click listener. Calling setOnClickListener on this view later
        // replaces it, and clicks then stop toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void toggle() {
        checked = !checked;

        setSelected(checked);

        if (checkedListener != null) {
            checkedListener.onCheckedChanged(this, checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes the state without calling the listener, unlike toggle.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(this.checked);
    }

    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }
}
