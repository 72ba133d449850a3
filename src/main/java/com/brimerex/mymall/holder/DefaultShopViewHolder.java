/*
 * Holds the views of one shop row in public fields. It is built either from a Context, which
 * inflates the shop layout, or from a row view the caller supplies.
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

public class DefaultShopViewHolder extends MYDefaultViewHolder {

    @Bind(R.id.ly_shop_item)
    public MYRightOptionView ly_shop_item;

    @Bind(R.id.iv_shop_icon)
    public MYImageView iv_shop_icon;

    @Bind(R.id.tv_shop_title)
    public TextView tv_shop_title;

    @Bind(R.id.tv_shop_desc)
    public TextView tv_shop_desc;

    @Bind(R.id.btn_cancel)
    public Button btn_cancel;

    /**
     * Inflates with a null parent, so the layout_ attributes on the layout root get no layout
     * parameters from inflation.
     */
    public DefaultShopViewHolder(Context context) {
        this(LayoutInflater.from(context).inflate(R.layout.item_default_shop, null));
    }

    public DefaultShopViewHolder(View view) {
        super(view);
    }
}
