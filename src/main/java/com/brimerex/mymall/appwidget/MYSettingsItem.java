/*
 * A clickable settings row with a main icon, a title, a subtitle, an optional sub icon and a
 * trailing arrow. The constructor inflates the row layout into itself, binds the child views and
 * then applies the MYSettingsItem styleable attributes, hiding either icon whose resource was not
 * given. The setters change content at runtime, and each one makes its target view visible, so a
 * view hidden by XML reappears once content is set.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.image.MYImageView;

/**
 * 设置项 view
 */
public class MYSettingsItem extends RelativeLayout {
    @Bind(R.id.tv_settings_title)
    TextView tv_settings_title;
    @Bind(R.id.tv_settings_sub)
    TextView tv_settings_sub;
    @Bind(R.id.iv_settings_icon)
    ImageView iv_settings_icon;
    @Bind(R.id.iv_settings_sub_icon)
    MYImageView iv_settings_sub_icon;
    @Bind(R.id.iv_settings_arrow)
    ImageView iv_settings_arrow;

    public MYSettingsItem(Context context) {
        this(context, null);
    }

    public MYSettingsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYSettingsItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set in code, so this background replaces any background given in the layout XML.
        setBackgroundResource(R.drawable.bg_settings_item);
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.view_settings_item, this, true);
        // Must follow the inflate call, because the bound views exist only once view_settings_item
        // has been attached to this layout.
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MYSettingsItem);

        int mainIconResId = 0, subIconResId = 0;
        // Icon ids are only collected here and applied after the loop; the texts and the arrow's
        // visibility go straight to the bound views.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    mainIconResId = a.getResourceId(attr, 0);
                    break;
                case 1:
                    tv_settings_title.setText(a.getString(attr));
                    break;
                case 2:
                    tv_settings_sub.setText(a.getString(attr));
                    break;
                case 3:
                    subIconResId = a.getResourceId(attr, 0);
                    break;
                case 4:
                    // The arrow stays visible unless the attribute is false.
                    iv_settings_arrow.setVisibility(a.getBoolean(attr, true) ? View.VISIBLE : View.GONE);
                    break;
            }
        }
        a.recycle();

        // A resource id of 0 means no icon was given, so the view is removed from the layout
        // instead of showing an empty image.
        if (mainIconResId == 0) iv_settings_icon.setVisibility(View.GONE);
        else {
            iv_settings_icon.setVisibility(View.VISIBLE);
            iv_settings_icon.setImageResource(mainIconResId);
        }
        if (subIconResId == 0) iv_settings_sub_icon.setVisibility(View.GONE);
        else {
            iv_settings_sub_icon.setVisibility(View.VISIBLE);
            iv_settings_sub_icon.setImageResource(subIconResId);
        }

        // Applied last, so it replaces any padding from XML: default_padding on the left and
        // right, and none on the top or bottom.
        int padding = (int) getResources().getDimension(R.dimen.default_padding);
        setPadding(padding, 0, padding, 0);
    }

    public void setMainIcon(int resId) {
        iv_settings_icon.setVisibility(View.VISIBLE);
        iv_settings_icon.setImageResource(resId);
    }

    public void setMainText(String text) {
        tv_settings_title.setVisibility(View.VISIBLE);
        tv_settings_title.setText(text);
    }

    /**
     * Loads the image by URL through MYImageView, unlike setMainIcon, which takes a resource id.
     */
    public void setSubIcon(String url) {
        iv_settings_sub_icon.setVisibility(View.VISIBLE);
        iv_settings_sub_icon.setImage(url);
    }

    public void setSubText(String text) {
        tv_settings_sub.setVisibility(View.VISIBLE);
        tv_settings_sub.setText(text);
    }
}
