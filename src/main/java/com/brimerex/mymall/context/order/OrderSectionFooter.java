/*
 * Section holder for an order list footer that has a price block and a row of two buttons. All of
 * its views are public fields, so code in other packages can use them directly.
 */
package com.brimerex.mymall.context.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYMiddleLineText;
import com.dradera.api.appwidget.list.MYSectionViewHolder;

public class OrderSectionFooter extends MYSectionViewHolder {

    @Bind(R.id.ly_me_orders_footer_price)
    public LinearLayout ly_me_orders_footer_price;
    @Bind(R.id.ly_me_orders_footer_price_sub)
    public LinearLayout ly_me_orders_footer_price_sub;
    @Bind(R.id.ly_me_orders_footer_button)
    public LinearLayout ly_me_orders_footer_button;
    @Bind(R.id.tv_me_orders_footer_total_price)
    public TextView tv_me_orders_footer_total_price;
    /**
     * Shipping and tax use MYMiddleLineText and share their ids with OrderSectionDetailFooter.
     */
    @Bind(R.id.tv_me_orders_footer_ship_price)
    public MYMiddleLineText tv_me_orders_footer_ship_price;
    @Bind(R.id.tv_me_orders_footer_tax_price)
    public MYMiddleLineText tv_me_orders_footer_tax_price;
    @Bind(R.id.btn_me_orders_footer_button_left)
    public Button btn_me_orders_footer_button_left;
    @Bind(R.id.btn_me_orders_footer_button_right)
    public Button btn_me_orders_footer_button_right;
    /**
     * Declared as a plain View, so the binder skips the cast and any view type in the layout fits.
     */
    @Bind(R.id.v_divider)
    public View v_divider;

    public OrderSectionFooter(View view) {
        super(view);
    }
}
