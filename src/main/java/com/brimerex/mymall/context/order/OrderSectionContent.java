/*
 * Section row holder for one order item. It exposes the container, image, name, SKU, quantity,
 * price and button views as public fields, so code outside this class and package can fill them
 * directly.
 */
package com.brimerex.mymall.context.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYSectionViewHolder;

public class OrderSectionContent extends MYSectionViewHolder {

    @Bind(R.id.ly_me_orders_content)
    public LinearLayout ly_me_orders_content;
    @Bind(R.id.iv_me_orders_content_logo)
    public MYImageView iv_me_orders_content_logo;
    @Bind(R.id.tv_me_orders_content_name)
    public TextView tv_me_orders_content_name;
    @Bind(R.id.tv_me_orders_content_sku)
    public TextView tv_me_orders_content_sku;
    @Bind(R.id.tv_me_orders_content_num)
    public TextView tv_me_orders_content_num;
    /**
     * Unlike its siblings, this id and field name lack the me_orders_content prefix.
     */
    @Bind(R.id.tv_goods_price)
    public TextView tv_goods_price;
    @Bind(R.id.btn_me_orders_content)
    public Button btn_me_orders_content;

    public OrderSectionContent(View view) {
        super(view);
    }
}
