/*
 * Holds one category row's views, the icon image and the auto-fit keyword layout, bound by their
 * resource ids, along with the owning fragment. CategoryAdapter fills these views for the category
 * at the holder's position.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYAutoFitLayout;
import com.brimerex.mymall.common.appwidget.image.MYImageView;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;

/**
 * 分类holder
 */
class CategoryFragment$CategoryHolder extends MYDefaultViewHolder {

    @Bind(R.id.iv_category_icon)
    MYImageView iv_category_icon;

    @Bind(R.id.ly_category_keywords)
    MYAutoFitLayout ly_category_keywords;

    final CategoryFragment fragment;

    public CategoryFragment$CategoryHolder(CategoryFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
    }

}
