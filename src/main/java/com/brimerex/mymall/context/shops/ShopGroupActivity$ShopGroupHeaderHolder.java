/*
 * Holds the header row's views: the layout whose click opens all of a shop's goods, and the
 * divider the adapter shows or hides according to the group count.
 */
package com.brimerex.mymall.context.shops;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

class ShopGroupActivity$ShopGroupHeaderHolder extends MYDefaultViewHolder {
    final ShopGroupActivity activity;
    @Bind({R.id.ly_shop_group_all})
    LinearLayout ly_shop_group_all;
    @Bind({R.id.v_divider})
    View v_divider;

    public ShopGroupActivity$ShopGroupHeaderHolder(ShopGroupActivity activity, View view) {
        super(view);
        this.activity = activity;
    }
}
