/*
 * Holds the brand detail grid's header view, one image bound by resource id, together with the
 * owning activity. BrandListAdapter sets the brand image on it once the grid loader has extra
 * data.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.common.appwidget.image.MYImageView;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;

/**
 * 品牌头图
 */
class HomeBrandDetailActivity$BrandHeaderHolder extends MYDefaultViewHolder {

    @Bind(value = {R.id.iv_brand_header_image})
    MYImageView iv_brand_header_image;

    final HomeBrandDetailActivity activity;

    public HomeBrandDetailActivity$BrandHeaderHolder(HomeBrandDetailActivity activity, View view) {
        super(view);
        this.activity = activity;
    }

}
