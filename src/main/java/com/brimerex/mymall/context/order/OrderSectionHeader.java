/*
 * Holds the shop icon, shop name and status views of an order section header row; the fields are
 * public and are set by OrderSectionHeader$$ViewBinder, not by the constructor.
 */
package com.brimerex.mymall.context.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.list.MYSectionViewHolder;

public class OrderSectionHeader extends MYSectionViewHolder {
    @Bind(R.id.iv_me_orders_header_shop_icon) public ImageView iv_me_orders_header_shop_icon;
    @Bind(R.id.tv_me_orders_header_shop_name) public TextView tv_me_orders_header_shop_name;
    @Bind(R.id.tv_me_orders_header_status) public TextView tv_me_orders_header_status;

    public OrderSectionHeader(View itemView) {
        super(itemView);
    }
}
