/*
 * Shows a list of strings in a popup below an anchor view and reports the tapped row's index to a
 * SelectListener. The constructor inflates one row per string into the popup's content view. show
 * and dismiss open and close the popup, and a tap on a row closes it before the index is reported.
 */
package com.brimerex.mymall.appwidget;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brimerex.mymall.R;
import com.dradera.api.listener.SelectListener;

public class MYDropDownList implements View.OnClickListener {
    private View anchor;
    PopupWindow popupWindow;
    private SelectListener selectListener = null;


    public MYDropDownList(View anchor, String[] items) {
        this.anchor = anchor;

        final View contentView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.view_drop_down_list, null, false);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup are delivered to the interceptor below as ACTION_OUTSIDE,
        // which closes the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                }
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });

        // 添加子项
        for (int i = 0; i < items.length; ++i) {
            // The content view's root must be a ViewGroup, because each row is added to it.
            View item = LayoutInflater.from(anchor.getContext()).inflate(R.layout.item_drop_down_list, null);

            ((ViewGroup)contentView).addView(item);

            TextView tv_name = (TextView)item.findViewById(R.id.tv_name);
            tv_name.setText(items[i]);

            // The last row hides its divider so that the list ends without a line.
            if (i == items.length-1) {
                item.findViewById(R.id.v_line).setVisibility(View.GONE);
            }

            // The tag holds the row's index for onClick.
            item.setTag(i);
            item.setOnClickListener(this);
        }
    }

    public MYDropDownList setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
        // Returns this so the call can be chained with show().
        return this;
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the listener runs.
        dismiss();
        if (selectListener != null) {
            selectListener.onSelect((int) v.getTag());
        }
    }
}
