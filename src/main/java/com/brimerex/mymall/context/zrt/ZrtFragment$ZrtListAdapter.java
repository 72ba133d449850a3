/*
 * Adapter for the knowledge list that draws each row from the fragment's listLoader items and has
 * no header rows. The item count comes straight from the loader, and load-more requests are
 * forwarded to it. Each bound row is passed to bindClick, and onClick reads the row holder back
 * from the clicked view's tag to open ZrtDetailActivity for that item.
 */
package com.brimerex.mymall.context.zrt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.ZrtItem;
import com.brimerex.mymall.utils.DataUtils;
import com.dradera.api.appwidget.list.MYDefaultAdapter;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.utils.ActivityUtils;

class ZrtFragment$ZrtListAdapter extends MYDefaultAdapter {
    final ZrtFragment fragment;

    ZrtFragment$ZrtListAdapter(ZrtFragment zrtFragment) {
        super();
        fragment = zrtFragment;
    }

    public int getContentCount() {
        return fragment.listLoader.getItems().size();
    }

    public void onLoadMore() {
        fragment.listLoader.loadMore();
    }

    /**
     * There are no leading rows, so the header create and bind methods return null and do nothing.
     */
    public int getLeadingCount() {
        return 0;
    }

    public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {
    }

    public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    public void onBindItemViewHolder(MYDefaultViewHolder target) {
        bindViewHolder((ZrtFragment$ZrtListViewHolder) target);
    }

    /**
     * The holder's position indexes the loader's items. The item id goes into a new bundle under
     * KeyConstant.zrtId, the key that ZrtDetailActivity.initView requires, or that activity closes
     * with an error.
     */
    public void onClick(View view) {
        ZrtFragment$ZrtListViewHolder holder = (ZrtFragment$ZrtListViewHolder) view.getTag();
        ZrtItem item = (ZrtItem) fragment.listLoader.getItems().get(holder.position);
        Bundle params = new Bundle();
        params.putInt(KeyConstant.zrtId, item.getId());
        ActivityUtils.startActivity(fragment.getActivity(), com.brimerex.mymall.context.zrt.ZrtDetailActivity.class, params);
    }

    public ZrtFragment$ZrtListViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_zrt_list, parent, false);
        return new ZrtFragment$ZrtListViewHolder(fragment, view);
    }

    /**
     * holder.position is used directly as the item index; with no leading rows, position 0 maps to
     * the first loaded item. The publish time is shown as relative time and the read count as a
     * decimal string.
     */
    public void bindViewHolder(ZrtFragment$ZrtListViewHolder holder) {
        ZrtItem item = (ZrtItem) fragment.listLoader.getItems().get(holder.position);
        holder.iv_zrt_list_icon.setImage(item.getImage_url());
        holder.tv_zrt_list_title.setText(item.getTitle());
        holder.iv_zrt_list_author_icon.setImage(item.getAuthor_head_url());
        holder.tv_zrt_list_author.setText(item.getAuthor());
        holder.tv_zrt_list_date.setText(DataUtils.formatRelativeTime(item.getPublish_at()));
        holder.tv_zrt_list_views.setText(String.valueOf(item.getReaded()));
        bindClick(holder.itemView, holder);
    }
}
