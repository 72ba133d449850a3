/*
 * Shows the user's favourite goods as a swipe-to-delete list loaded by BaseListLoaderFragment,
 * with the token from UserUtils appended to both the list and delete URLs. The base loader is
 * configured through getUrl, getParams, getItemsClass, getListView and isCache. Its listLoader
 * item list is the one data source the inner adapter reads for counts, row binding, taps and
 * deletes. Every resume refreshes that list. A tap opens the goods detail screen; a delete sends a
 * removal request and drops the row locally at once, and an error with a nonzero code shows a
 * toast and resumes again to reload.
 */
package com.brimerex.mymall.context.favorate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.emptyview.MYFavEmptyView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderFragment;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.holder.DefaultGoodsViewHolder;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.EntityUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYRightDeleteListView;
import com.dradera.api.appwidget.list.MYRightDeleteListViewAdapter;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.utils.ActivityUtils;

public class MeFavoriteGoodsFragment extends BaseListLoaderFragment<GoodsListItem> {
    @Bind(R.id.lv_list)
    MYRightDeleteListView lv_list;

    LayoutInflater inflater = null;
    MyFavoriteGoodsAdapter adapter = null;

    @Override
    public int getResID() {
        return R.layout.fragment_favorites_goods;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        inflater = LayoutInflater.from(getContext());
        adapter = new MyFavoriteGoodsAdapter();
        adapter.setEmptyView((View)(new MYFavEmptyView(getContext())));
        // The adapter is kept in a field because cancelFavorite calls notifyDataSetChanged on it
        // after removing a row.
        lv_list.setAdapter(adapter);
    }


    @Override
    public String getUrl() {
        // The token is concatenated straight onto the list URL constant with no separator added
        // here.
        return UrlConstant.collectedGoodsListUrl + UserUtils.getToken();
    }

    @Override
    public JSONObject getParams() {
        // The fields value is taken from GoodsListItem, the same class getItemsClass names for the
        // result array, so request and result both follow that class.
        return new ParamsBuilder().put("fields", EntityUtils.getFieldNames(GoodsListItem.class)).build();
    }

    @Override
    public MYListView getListView() {
        return lv_list;
    }

    @Override
    public Class<GoodsListItem[]> getItemsClass() {
        return GoodsListItem[].class;
    }

    @Override
    public boolean isCache() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; cancelFavorite's error path also calls onResume, which lands here
        // and reloads the list it had changed locally.
        listLoader.refresh();
    }

    /**
     * Adapter over listLoader's items with no leading rows; each row is a DefaultGoodsViewHolder
     * whose ly_goods_item is both the tap target and the view returned as the right option view.
     */
    class MyFavoriteGoodsAdapter extends MYRightDeleteListViewAdapter {

        public DefaultGoodsViewHolder createGoodsHolder(ViewGroup parent) {
            return new DefaultGoodsViewHolder(getContext());
        }

        /**
         * The holder's position indexes listLoader.getItems(), so it must be within the current
         * list; onClick later casts the clicked view's tag to this holder type to find the row.
         */
        public void bindGoodsHolder(DefaultGoodsViewHolder defaultGoodsViewHolder) {
            bindClick(defaultGoodsViewHolder.ly_goods_item, defaultGoodsViewHolder);
            int index = defaultGoodsViewHolder.position;
            GoodsListItem item = listLoader.getItems().get(index);
            defaultGoodsViewHolder.tv_goods_title.setText(item.getName_cn());
            defaultGoodsViewHolder.tv_goods_price.setText("￥" + DataUtils.formatDecimal(item.getPrice(), 2));
            defaultGoodsViewHolder.tv_goods_market_price.setText("￥" + DataUtils.formatDecimal(item.getPrice_market_ref(), 2));
            defaultGoodsViewHolder.iv_goods_icon.setImage(item.getPicture_thumb_url());
        }

        @Override
        public void onBindHeaderViewHolder(MYDefaultViewHolder viewHolder) {

        }

        @Override
        public void onBindItemViewHolder(MYDefaultViewHolder viewHolder) {
            bindGoodsHolder((DefaultGoodsViewHolder) viewHolder);
        }

        @Override
        public int getContentCount() {
            // Counted live from listLoader, which is why cancelFavorite only has to remove from
            // that list and call notifyDataSetChanged.
            return listLoader.getItems().size();
        }

        @Override
        public int getLeadingCount() {
            // No leading rows, matching the empty header bind and the null header holder below.
            return 0;
        }

        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public MYRightOptionView getRightOptionView(MYDefaultViewHolder viewHolder) {
            return getGoodsOptionView((DefaultGoodsViewHolder)viewHolder);
        }

        @Override
        public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
            return (MYDefaultViewHolder)createGoodsHolder(viewGroup);
        }

        public MYRightOptionView getGoodsOptionView(final DefaultGoodsViewHolder viewHolder) {
            return viewHolder.ly_goods_item;
        }

        /**
         * Removes a favourite without waiting for the server: the request is built and sent first,
         * then the row is removed from listLoader and the adapter is notified.
         */
        public void cancelFavorite(final DefaultGoodsViewHolder viewHolder) {
            // The id is read at viewHolder.position while the parameters are built, before the
            // removal below shifts the list; with rows [A, B, C] and position 1, B's id is sent
            // and the list becomes [A, C].
            HttpJsonRequester request = new HttpJsonRequester(UrlConstant.collectedGoodsDelUrl + UserUtils.getToken(),
                    new ParamsBuilder().put("collected_goods_ids", new int[]{listLoader.getItems().get(viewHolder.position).getId()}).build()
                    , new HttpListener<JSONObject>() {
                @Override
                public void onError(boolean isSuccess, int reCode, String message, JSONObject response) {
                    // A reCode of 0 does nothing; any other code shows the failure toast and calls
                    // onResume, whose listLoader.refresh() reloads the list.
                    if (reCode == 0) {

                    } else {
                        MYToast.show(getString(R.string.remove_favorite_failed));
                        MeFavoriteGoodsFragment.this.onResume();
                    }
                }
            });
            HttpEngine.getInstance().send(request, MeFavoriteGoodsFragment.this);
            listLoader.getItems().remove(viewHolder.position);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            // The base adapter handles the click first; only ly_goods_item is handled here and
            // other ids fall through the switch.
            super.onClick(v);
            switch (v.getId()) {
                case R.id.ly_goods_item:
                    Bundle bundle = new Bundle();
                    // The tag holds the row's holder; its position picks the item whose id goes
                    // into the bundle under KeyConstant.goodsId for GoodsDetailActivity.
                    bundle.putInt(KeyConstant.goodsId, listLoader.getItems().get(((DefaultGoodsViewHolder)v.getTag()).position).getId());
                    ActivityUtils.startActivity(getActivity(), GoodsDetailActivity.class, bundle);
                    break;
            }
        }

        @Override
        public void onDeleteItem(MYDefaultViewHolder viewHolder) {
            // Swipe-delete is routed to cancelFavorite, cast to the goods holder type that
            // onCreateItemViewHolder creates.
            cancelFavorite((DefaultGoodsViewHolder) viewHolder);
        }

        /**
         * Reloads the same listLoader that getContentCount and the row binding read.
         */
        public void onRefresh() {
            listLoader.refresh();
        }
    }
}
