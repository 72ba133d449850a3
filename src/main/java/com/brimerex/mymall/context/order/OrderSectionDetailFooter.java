/*
 * Section holder for an order detail footer. Its warehouse, price, coupon and warning views are
 * package-private fields that ButterKnife fills, so only classes in this package can reach them.
 */
package com.brimerex.mymall.context.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYMiddleLineText;
import com.dradera.api.appwidget.list.MYSectionViewHolder;

public class OrderSectionDetailFooter extends MYSectionViewHolder {

    @Bind(R.id.tv_me_orders_footer_warehouse)
    TextView tv_me_orders_footer_warehouse;
    @Bind(R.id.tv_me_orders_footer_total_price)
    TextView tv_me_orders_footer_total_price;
    /**
     * Shipping and tax are typed as MYMiddleLineText rather than TextView, and the binder casts to
     * that type.
     */
    @Bind(R.id.tv_me_orders_footer_ship_price)
    MYMiddleLineText tv_me_orders_footer_ship_price;
    @Bind(R.id.tv_me_orders_footer_tax_price)
    MYMiddleLineText tv_me_orders_footer_tax_price;
    /**
     * The coupon block is bound as a LinearLayout, separate from its description and price texts.
     */
    @Bind(R.id.ly_me_orders_footer_coupon)
    LinearLayout ly_me_orders_footer_coupon;
    @Bind(R.id.tv_me_orders_footer_coupon_desc)
    TextView tv_me_orders_footer_coupon_desc;
    @Bind(R.id.tv_me_orders_footer_coupon_price)
    TextView tv_me_orders_footer_coupon_price;
    @Bind(R.id.tv_me_orders_footer_goods_price)
    TextView tv_me_orders_footer_goods_price;
    @Bind(R.id.tv_me_orders_footer_warning)
    TextView tv_me_orders_footer_warning;

    public OrderSectionDetailFooter(View view) {
        super(view);
    }
}
