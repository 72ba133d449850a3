/*
 * Shows an array of promotions as a list of rows, each with an image, the regular price and the
 * promotion price, and opens the goods detail screen when a row is tapped. setData keeps the array
 * in a field that the inner adapter reads both for its row count and for binding. The same array
 * is then indexed again on a tap. The adapter has no header, and its loadMore does nothing.
 * ButterKnife fills the row holder's views through its @Bind fields.
 */
package com.brimerex.mymall.context.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.common.appwidget.image.MYImageView;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;
import com.brimerex.mymall.common.appwidget.list.MYListView;
import com.brimerex.mymall.common.appwidget.list.MYListViewDefaultAdapter;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.Promotion;
import com.brimerex.mymall.utils.DataUtils;

public class HomeSpike extends MYListView {

    /**
     * Shared with the adapter. It stays null until setData runs, and the adapter counts null as
     * zero rows.
     */
    Promotion[] promotions = null;

    private SpikeAdapter adapter = null;

    public HomeSpike(Context context) {
        this(context, null);
    }

    public HomeSpike(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSpike(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter = new SpikeAdapter();
        setAdapter(adapter);
    }

    /**
     * Keeps a reference to the given array, not a copy, and passing null empties the list.
     */
    public void setData(Promotion[] promotions) {
        this.promotions = promotions;
        // the whole list arrives at once, so there is nothing more to load
        adapter.loadFinished = true;
        adapter.c();
    }

    class SpikeAdapter extends MYListViewDefaultAdapter {

        @Override
        public int getContentCount() {
            return promotions != null ? promotions.length : 0;
        }

        @Override
        public int getHeaderCount() {
            return 0;
        }

        @Override
        public MYDefaultViewHolder createItemViewHolder(ViewGroup parent) {
            return createSpikeHolder(parent);
        }

        @Override
        public MYDefaultViewHolder createHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public void bindItemViewHolder(MYDefaultViewHolder holder) {
            bindSpikeHolder((SpikeHolder) holder);
        }

        @Override
        public void bindHeaderViewHolder(MYDefaultViewHolder holder) {

        }

        @Override
        public void onClick(View v) {
            // The tapped view's tag is read as a SpikeHolder. Its position picks the promotion
            // whose goods id and SKU id go in the bundle for GoodsDetailActivity.
            SpikeHolder holder = (SpikeHolder)v.getTag();
            Bundle bundle = new Bundle();
            bundle.putInt(KeyConstant.GOODS_ID,promotions[holder.position].getMerchant_goods_id());
            bundle.putInt(KeyConstant.GOODS_SKU_ID,promotions[holder.position].getMerchant_goods_sku_id());
            // The view's context is cast to Activity, so this list only works when inflated with
            // an Activity context.
            ActivityUtils.startActivity((Activity) getContext(), GoodsDetailActivity.class,bundle);
        }

        public SpikeHolder createSpikeHolder(ViewGroup parent) {
            // attachToRoot is false, so the row gets the parent's layout params but is not added
            // to the parent here.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.list_home_spike, parent, false);
            return new SpikeHolder(view);
        }

        public void bindSpikeHolder(SpikeHolder holder) {
            Promotion promotion = promotions[holder.position];
            holder.iv_home_spike_icon.setImage(promotion.getGoods_image_url());
            holder.tv_home_spike_original.setText("￥" + DataUtils.formatNumber(promotion.getPrice(), 2));
            holder.tv_home_spike_pref.setText("￥" + DataUtils.formatNumber(promotion.getPromotion_price(), 2));
            attachHolder(holder.a, holder);
        }

        @Override
        public void loadMore() {
        }

    }

    /**
     * Holds the three row views, which HomeSpike$SpikeHolder$$ViewBinder fills. Its position is
     * what binding and clicks use to index promotions.
     */
    class SpikeHolder extends MYDefaultViewHolder {

        @Bind(R.id.iv_home_spike_icon)
        MYImageView iv_home_spike_icon;

        @Bind(R.id.tv_home_spike_original)
        TextView tv_home_spike_original;

        @Bind(R.id.tv_home_spike_pref)
        TextView tv_home_spike_pref;

        public SpikeHolder(View view) {
            super(view);
        }

    }

}
