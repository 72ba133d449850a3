/*
 * Supplies the shop-group list with one fixed header row and one row per loaded ShopGroup, reading
 * the items straight from the activity's listLoader. The adapter is also the click listener for
 * both row kinds. onClick tells them apart by view id, and for a group row it recovers the holder
 * from the view's tag, which is set during binding, to find the group by position. Either click
 * opens ShopGroupGoodsActivity with the shop id, a group id and a display name in the bundle.
 */
package com.brimerex.mymall.context.shops;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.ShopGroup;
import com.dradera.api.appwidget.list.MYDefaultAdapter;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.utils.ActivityUtils;

class ShopGroupActivity$ShopGroupAdapter extends MYDefaultAdapter {
    final ShopGroupActivity activity;

    ShopGroupActivity$ShopGroupAdapter(ShopGroupActivity activity) {
        this.activity = activity;
    }

    /**
     * Reaching the end of the list loads nothing further here.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup group) {
        return this.createHeaderHolder(group);
    }

    @Override
    public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup group) {
        return this.createContentHolder(group);
    }

    @Override
    public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {
        this.bindHeaderHolder((ShopGroupActivity$ShopGroupHeaderHolder) holder);
    }

    @Override
    public void onBindItemViewHolder(MYDefaultViewHolder holder) {
        this.bindContentHolder((ShopGroupActivity$ShopGroupContentHolder) holder);
    }

    // one header row: the "all groups" entry
    @Override
    public int getLeadingCount() {
        return 1;
    }

    @Override
    public int getContentCount() {
        // Counts whatever the loader currently holds, so this is zero until the loader has items.
        return this.activity.listLoader.getItems().size();
    }

    public ShopGroupActivity$ShopGroupContentHolder createContentHolder(ViewGroup group) {
        View view = LayoutInflater.from(this.activity.getActivity()).inflate(R.layout.item_shop_group_content, group, false);
        return new ShopGroupActivity$ShopGroupContentHolder(this.activity, view);
    }

    public void bindContentHolder(ShopGroupActivity$ShopGroupContentHolder holder) {
        // holder.position indexes the loader's items directly. The tag lets onClick get back to
        // this holder, and so to the group, from the clicked view.
        holder.tv_shop_group_item.setText(((ShopGroup)this.activity.listLoader.getItems().get(holder.position)).getName_cn());
        holder.ly_shop_group_item.setTag(holder);
        holder.ly_shop_group_item.setOnClickListener(this);
    }

    public ShopGroupActivity$ShopGroupHeaderHolder createHeaderHolder(ViewGroup group) {
        View view = LayoutInflater.from(this.activity.getActivity()).inflate(R.layout.item_shop_group_header, group, false);
        return new ShopGroupActivity$ShopGroupHeaderHolder(this.activity, view);
    }

    public void bindHeaderHolder(ShopGroupActivity$ShopGroupHeaderHolder holder) {
        holder.ly_shop_group_all.setOnClickListener(this);
        // The divider's visibility depends on whether any groups are loaded. It is checked again
        // on every bind, so it follows reloads.
        if(this.getContentCount() == 0) {
            holder.v_divider.setVisibility(8);
        } else {
            holder.v_divider.setVisibility(0);
        }

    }

    @Override
    public void onClick(View view) {
        // A fresh bundle per click carries the shop id from the activity, which getParams_2 filled
        // from the launching intent.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ly_shop_group_all:
                // group id 0 lists the goods of all groups
                bundle.putInt(KeyConstant.shopId, this.activity.shopId);
                bundle.putInt(KeyConstant.shopGroupId, 0);
                bundle.putString(KeyConstant.shopGroupName, this.activity.getString(R.string.str_shop_goods_all));
                ActivityUtils.startActivity(this.activity.getActivity(), ShopGroupGoodsActivity.class, bundle);
                break;
            case R.id.ly_shop_group_item:
                // The group id and name both come from the item at the holder's position, so the
                // opened page's title matches the tapped row.
                ShopGroupActivity$ShopGroupContentHolder holder = (ShopGroupActivity$ShopGroupContentHolder)view.getTag();
                bundle.putInt(KeyConstant.shopId, this.activity.shopId);
                bundle.putInt(KeyConstant.shopGroupId, ((ShopGroup)this.activity.listLoader.getItems().get(holder.position)).getId());
                bundle.putString(KeyConstant.shopGroupName, ((ShopGroup)this.activity.listLoader.getItems().get(holder.position)).getName_cn());
                ActivityUtils.startActivity(this.activity.getActivity(), ShopGroupGoodsActivity.class, bundle);
                break;
            default:
                break;
        }
    }

}
