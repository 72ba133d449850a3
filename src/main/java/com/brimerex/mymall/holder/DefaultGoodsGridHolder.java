/*
 * Holds the views of one goods grid cell in public fields and can build that cell itself from a
 * Context.
 */
package com.brimerex.mymall.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

public class DefaultGoodsGridHolder extends MYDefaultViewHolder {

    @Bind(R.id.ly_goods_grid)
    public LinearLayout ly_goods_grid;

    @Bind(R.id.iv_goods_grid_icon)
    public MYImageView iv_goods_grid_icon;

    @Bind(R.id.tv_goods_grid_name)
    public TextView tv_goods_grid_name;

    @Bind(R.id.tv_goods_grid_price)
    public TextView tv_goods_grid_price;

    @Bind(R.id.tv_goods_grid_price_ref)
    public TextView tv_goods_grid_price_ref;

    /**
     * Inflates the grid cell layout with a null parent, so the layout_ attributes on its root get
     * no layout parameters here, then hands the result to the View constructor.
     */
    public DefaultGoodsGridHolder(Context context) {
        this(LayoutInflater.from(context).inflate(R.layout.item_default_goods_grid, null));
    }

    public DefaultGoodsGridHolder(View view) {
        super(view);
    }
}
