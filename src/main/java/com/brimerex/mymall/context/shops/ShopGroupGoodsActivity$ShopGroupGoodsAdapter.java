/*
 * Fills the goods grid of one shop group from the activity's listLoader, with no header row and
 * one DefaultGoodsGridHolder per loaded item. Reaching the end calls the loader's loadMore. The
 * adapter is the click listener for each cell and opens GoodsDetailActivity for the tapped item's
 * id.
 */
package com.brimerex.mymall.context.shops;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.holder.DefaultGoodsGridHolder;
import com.brimerex.mymall.utils.DataUtils;
import com.dradera.api.appwidget.list.MYDefaultAdapter;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.utils.ActivityUtils;

class ShopGroupGoodsActivity$ShopGroupGoodsAdapter extends MYDefaultAdapter {
    final ShopGroupGoodsActivity activity;

    ShopGroupGoodsActivity$ShopGroupGoodsAdapter(ShopGroupGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.listLoader.loadMore();
    }

    @Override
    public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup group) {
        // Returns no holder, which matches the zero leading count below.
        return null;
    }

    @Override
    public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup group) {
        return this.createGoodsHolder(group);
    }

    @Override
    public void onBindItemViewHolder(MYDefaultViewHolder holder) {
        this.bindGoodsHolder((DefaultGoodsGridHolder) holder);
    }

    // no header row
    @Override
    public int getLeadingCount() {
        return 0;
    }

    @Override
    public int getContentCount() {
        return this.activity.listLoader.getItems().size();
    }

    public DefaultGoodsGridHolder createGoodsHolder(ViewGroup group) {
        return new DefaultGoodsGridHolder(this.activity.getActivity());
    }

    public void bindGoodsHolder(DefaultGoodsGridHolder holder) {
        // The item at the holder's position supplies the picture, the name and both prices. The
        // selling price and the market reference price each go through DataUtils.formatDecimal
        // with 2 as the decimal argument and get a ￥ prefix.
        GoodsListItem item = (GoodsListItem)this.activity.listLoader.getItems().get(holder.position);
        holder.iv_goods_grid_icon.setImage(item.getPicture_thumb_url());
        holder.tv_goods_grid_name.setText(item.getName_cn());
        holder.tv_goods_grid_price.setText("￥" + DataUtils.formatDecimal(item.getPrice(), 2));
        holder.tv_goods_grid_price_ref.setText("￥" + DataUtils.formatDecimal(item.getPrice_market_ref(), 2));
        // onClick later reads the holder back from the clicked view's tag to find the item.
        this.bindClick(holder.ly_goods_grid, holder);
    }

    @Override
    public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = null;
        switch(view.getId()) {
            case R.id.ly_goods_grid:
                // Only the goods id goes into the bundle; GoodsDetailActivity gets nothing else
                // from this list.
                DefaultGoodsGridHolder holder = (DefaultGoodsGridHolder)view.getTag();
                bundle = new Bundle();
                bundle.putInt(KeyConstant.goodsId, ((GoodsListItem)this.activity.listLoader.getItems().get(holder.position)).getId());
                ActivityUtils.startActivity(this.activity.getActivity(), GoodsDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
