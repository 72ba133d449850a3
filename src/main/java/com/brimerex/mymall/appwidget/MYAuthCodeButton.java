/*
 * Combines a hint text field and a time-limited button in one horizontal row that is inflated from
 * its own layout. The constructor inflates the row, binds both child fields, and then applies the
 * styled attributes to them. getText reads from the field, and click handlers are handed to the
 * button.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYEditText;

/**
 * 集成了输入提示框和一个验证码发送按钮
 */
public class MYAuthCodeButton extends LinearLayout {

    @Bind(R.id.ev_input) public MYEditText ev_input;
    @Bind(R.id.btn_input) public MYTimeLimitButton btn_input;

    public MYAuthCodeButton(Context context) {
        this(context, null, 0);
    }

    public MYAuthCodeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYAuthCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        // attachToRoot true adds the layout's views as children of this row. ButterKnife.bind must
        // come after the inflate, and the attribute loop below needs both fields already set.
        LayoutInflater.from(context).inflate(R.layout.view_auth_code_button, this, true);
        ButterKnife.bind(this);

        setBackgroundColor(getResources().getColor(R.color.auth_code_bg));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MYAuthCodeButton);
        for (int i = 0; i < a.getIndexCount(); ++i) {
            int attrId = a.getIndex(i);

            // getIndex returns the attribute's position in the MYAuthCodeButton styleable, so the
            // cases 0, 1 and 2 follow the order of that declaration.
            switch (attrId) {
                case 0: // 提示文字
                    ev_input.setHint(a.getString(attrId));
                    break;
                case 1: // 按钮文字
                    btn_input.setText(a.getString(attrId));
                    break;
                case 2: // 按钮限时
                    btn_input.setTimeLimits(a.getInt(attrId, 0));
                    break;
                default:
                    break;
            }
        }
        // Returns the TypedArray to the system, so it must not be read after this call.
        a.recycle();
    }

    public Editable getText() {
        return ev_input.getText();
    }

    /**
     * Clicks on the rest of the row never reach this listener; only clicks on the button do.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        btn_input.setOnClickListener(listener);
    }
}
