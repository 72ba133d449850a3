/*
 * Holds the views of one knowledge list row. ZrtFragment$ZrtListViewHolder$$ViewBinder fills these
 * fields, and ZrtListAdapter.bindViewHolder writes the item's data into them.
 */
package com.brimerex.mymall.context.zrt;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

class ZrtFragment$ZrtListViewHolder extends MYDefaultViewHolder {
    @Bind(R.id.iv_zrt_list_icon)
    MYImageView iv_zrt_list_icon;
    @Bind(R.id.tv_zrt_list_title)
    TextView tv_zrt_list_title;
    @Bind(R.id.iv_zrt_list_author_icon)
    MYImageView iv_zrt_list_author_icon;
    @Bind(R.id.tv_zrt_list_author)
    TextView tv_zrt_list_author;
    @Bind(R.id.tv_zrt_list_date)
    TextView tv_zrt_list_date;
    @Bind(R.id.tv_zrt_list_views)
    TextView tv_zrt_list_views;

    final ZrtFragment fragment;

    /**
     * Passes the row view to MYDefaultViewHolder; the adapter creates one holder per item_zrt_list
     * row it inflates.
     */
    public ZrtFragment$ZrtListViewHolder(ZrtFragment zrtFragment, View view) {
        super(view);
        fragment = zrtFragment;
    }
}
