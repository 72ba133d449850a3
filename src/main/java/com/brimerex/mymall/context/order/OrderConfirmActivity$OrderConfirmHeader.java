/*
 * Holds the address header row of the order confirmation list. It has an add-address panel with
 * its icon and text, and a details panel with name, identity card, mobile and full address. The
 * annotated fields are filled by the matching ViewBinder, and the owning activity is kept
 * alongside them.
 */
package com.brimerex.mymall.context.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

class OrderConfirmActivity$OrderConfirmHeader extends MYDefaultViewHolder {

    public OrderConfirmActivity$OrderConfirmHeader(OrderConfirmActivity activity, View itemView) {
        super(itemView);
        this.activity=activity;
    }

    @Bind(R.id.ry_order_confirm_address_add)
    RelativeLayout ry_order_confirm_address_add;

    @Bind(R.id.ly_order_confirm_address_info)
    LinearLayout ly_order_confirm_address_info;

    @Bind(R.id.tv_order_confirm_address_name)TextView tv_order_confirm_address_name;

    @Bind(R.id.tv_order_confirm_address_card)TextView tv_order_confirm_address_card;

    @Bind(R.id.tv_order_confirm_address_mobile)TextView tv_order_confirm_address_mobile;

    @Bind(R.id.tv_order_confirm_address_detail)TextView tv_order_confirm_address_detail;

    @Bind(R.id.iv_shopping_cart_address_add)ImageView iv_shopping_cart_address_add;

    @Bind(R.id.tv_shopping_cart_address_add)TextView tv_shopping_cart_address_add;

    final OrderConfirmActivity activity;
}
