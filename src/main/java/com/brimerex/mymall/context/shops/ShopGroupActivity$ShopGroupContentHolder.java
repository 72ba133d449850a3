/*
 * Holds the views of one group row: the clickable layout that ShopGroupAdapter tags with this
 * holder, the text showing the group's name, and the owning activity.
 */
package com.brimerex.mymall.context.shops;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

class ShopGroupActivity$ShopGroupContentHolder extends MYDefaultViewHolder {
    final ShopGroupActivity activity;
    @Bind({R.id.ly_shop_group_item})
    LinearLayout ly_shop_group_item;
    @Bind({R.id.tv_shop_group_item})
    TextView tv_shop_group_item;

    public ShopGroupActivity$ShopGroupContentHolder(ShopGroupActivity activity, View view) {
        super(view);
        this.activity = activity;
    }
}
