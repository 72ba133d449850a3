/*
 * Drives the brand detail grid: one header showing the brand image, then one goods cell for each
 * item in the activity's gridLoader. The header reads the loader's extra data and the cells read
 * its items by holder position, so both need that loader to exist. loadMore asks the loader for
 * the next page. Tapping a cell opens that goods item's detail screen.
 */
package com.brimerex.mymall.context.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.R;
import com.brimerex.mymall.common.ParamsBuilder;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;
import com.brimerex.mymall.common.appwidget.list.MYGridViewDefaultAdapter;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.holder.DefaultGoodsGridHolder;
import com.brimerex.mymall.utils.DataUtils;

/**
 * 品牌商品适配器
 */
class HomeBrandDetailActivity$BrandListAdapter extends MYGridViewDefaultAdapter {
    final HomeBrandDetailActivity activity;

    HomeBrandDetailActivity$BrandListAdapter(HomeBrandDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void bindHeaderViewHolder(MYDefaultViewHolder h) {
        bindHeaderHolder((HomeBrandDetailActivity$BrandHeaderHolder) h);
    }

    @Override
    public void bindItemViewHolder(MYDefaultViewHolder h) {
        bindGoodsHolder((DefaultGoodsGridHolder) h);
    }


    /**
     * 物品被点击
     * @param v     按钮或其他被点击的视图
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click is treated as a goods-cell click. The tag holds the cell's holder, attached
        // in bindGoodsHolder, and its position selects the goods id.
        DefaultGoodsGridHolder holder = (DefaultGoodsGridHolder) v.getTag();
        ActivityUtils.startActivity(activity.getActivity(), GoodsDetailActivity.class,
                new ParamsBuilder()
                        .putParam(KeyConstant.KEY_GOODS_ID,
                                activity.gridLoader.getItems().get(holder.position).getId())
                        .getBundle());
    }

    public HomeBrandDetailActivity$BrandHeaderHolder createHeaderHolder(ViewGroup parent) {
        View v = LayoutInflater.from(activity.getActivity()).inflate(R.layout.header_brand, parent, false);
        return new HomeBrandDetailActivity$BrandHeaderHolder(activity, v);
    }

    public void bindHeaderHolder(HomeBrandDetailActivity$BrandHeaderHolder holder) {
        // Without extra data, the header image is left unset.
        if (activity.gridLoader.getExtraData() != null) {
            holder.iv_brand_header_image.setImage(activity.gridLoader.getExtraData().getString("brand_image_url"));
        }
    }

    public DefaultGoodsGridHolder createGoodsHolder(ViewGroup parent) {
        // The parent is not passed on; the holder is created from the activity alone.
        return new DefaultGoodsGridHolder(activity.getActivity());
    }

    public void bindGoodsHolder(DefaultGoodsGridHolder holder) {
        GoodsListItem goods = activity.gridLoader.getItems().get(holder.position);
        holder.iv_goods_grid_icon.setImage(goods.getPicture_thumb_url());
        holder.tv_goods_grid_name.setText(goods.getName_cn());
        // Both the price and the market reference price get the ￥ prefix and are passed to
        // formatDecimal with 2 as its second argument.
        holder.tv_goods_grid_price.setText("￥" + DataUtils.formatDecimal(goods.getPrice(), 2));
        holder.tv_goods_grid_price_ref.setText("￥" + DataUtils.formatDecimal(goods.getPrice_market_ref(), 2));
        attachHolder(holder.rootView, holder);
    }

    @Override
    public int getHeaderCount() {
        // Exactly one header row, the brand image, comes before the goods.
        return 1;
    }

    @Override
    public int getContentCount() {
        return activity.gridLoader.getItems().size();
    }

    @Override
    public MYDefaultViewHolder createHeaderViewHolder(ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    @Override
    public MYDefaultViewHolder createItemViewHolder(ViewGroup parent) {
        return createGoodsHolder(parent);
    }

    @Override
    public void loadMore() {
        activity.gridLoader.loadMore();
    }

}
