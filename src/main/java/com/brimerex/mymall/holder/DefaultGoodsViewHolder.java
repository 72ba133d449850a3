/*
 * Holds the views of one goods row in public fields. It can inflate that row itself from a Context
 * or wrap a row the caller has already inflated.
 */
package com.brimerex.mymall.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

public class DefaultGoodsViewHolder extends MYDefaultViewHolder {

    @Bind(R.id.ly_goods_item)
    public MYRightOptionView ly_goods_item;

    @Bind(R.id.iv_goods_icon)
    public MYImageView iv_goods_icon;

    @Bind(R.id.tv_goods_title)
    public TextView tv_goods_title;

    @Bind(R.id.tv_goods_price)
    public TextView tv_goods_price;

    @Bind(R.id.tv_goods_market_price)
    public TextView tv_goods_market_price;

    @Bind(R.id.btn_cancel)
    public Button btn_cancel;

    /**
     * Inflates the goods row layout without a parent, so its root's layout_ attributes are not
     * applied at this point, and forwards the view to the other constructor.
     */
    public DefaultGoodsViewHolder(Context context) {
        this(LayoutInflater.from(context).inflate(R.layout.item_default_goods, null));
    }

    public DefaultGoodsViewHolder(View view) {
        super(view);
    }
}
