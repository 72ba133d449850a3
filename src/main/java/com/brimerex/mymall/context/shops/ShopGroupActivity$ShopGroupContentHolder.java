package com.brimerex.mymall.context.shops;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dradera.api.appwidget.list.MYDefaultViewHolder;

/**
 * One group row, made of the clickable layout and the text showing the group's name_cn.
 */
class ShopGroupActivity$ShopGroupContentHolder extends MYDefaultViewHolder {
    final ShopGroupActivity activity;
    @Bind({2131558649})
    LinearLayout ly_shop_group_item;
    @Bind({2131558857})
    TextView tv_shop_group_item;

    public ShopGroupActivity$ShopGroupContentHolder(ShopGroupActivity activity, View view) {
        super(view);
        this.activity = activity;
    }
}
