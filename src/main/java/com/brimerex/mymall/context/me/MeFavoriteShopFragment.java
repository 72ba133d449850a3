/*
 * Shows the user's favorite shops in an MYRightDeleteListView whose rows come from the base
 * fragment's listLoader. The fragment supplies the favorite-shops URL, the ShopListItem field list
 * and the array class, and the inner adapter indexes the loader's shared item list by holder
 * position to bind rows, open shop details and delete entries. initView must run first, since it
 * creates the adapter that both the list view and removeFavorite use. A deleted shop leaves the
 * list at once, before the server replies.
 */
package com.brimerex.mymall.context.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.appwidget.emptyview.MYFavEmptyView;
import com.brimerex.mymall.common.ParamsBuilder;
import com.brimerex.mymall.common.appwidget.MYRightOptionView;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;
import com.brimerex.mymall.common.appwidget.list.MYListView;
import com.brimerex.mymall.common.appwidget.list.MYRightDeleteListView;
import com.brimerex.mymall.common.appwidget.list.MYRightDeleteListViewAdapter;
import com.brimerex.mymall.common.base.BaseListLoaderFragment;
import com.brimerex.mymall.common.engine.http.HttpEngine;
import com.brimerex.mymall.common.engine.http.HttpJsonRequester;
import com.brimerex.mymall.common.engine.http.HttpListener;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.entities.ShopListItem;
import com.brimerex.mymall.holder.DefaultShopViewHolder;
import com.brimerex.mymall.utils.EntityUtils;
import com.brimerex.mymall.utils.HttpUtils;
import com.brimerex.mymall.utils.UserUtils;

public class MeFavoriteShopFragment extends BaseListLoaderFragment<ShopListItem> {
    @Bind(R.id.lv_list)
    MYRightDeleteListView lv_list;

    MyFavoriteShopAdapter adapter = null;
    LayoutInflater inflater = null;
    @Override
    public Class<ShopListItem[]> getItemsClass() {
        return ShopListItem[].class;
    }
    @Override
    public MYListView getListView() {
        return lv_list;
    }

    @Override
    public JSONObject getParams() {
        // Limits the request to the fields that EntityUtils lists for ShopListItem.
        JSONObject params = new JSONObject();
        params.put("fields", EntityUtils.getFieldNames(ShopListItem.class));
        return params;
    }

    @Override
    public int getResID() {
        return R.layout.fragment_me_favorite_shop;
    }

    @Override
    public String getUrl() {
        return UrlConstant.URL_FAVORITE_SHOPS;
    }

    /**
     * Binds shop rows from the loader's item list and keeps the fragment to reach its context, its
     * listLoader and its adapter field.
     */
    class MyFavoriteShopAdapter extends MYRightDeleteListViewAdapter {
        MeFavoriteShopFragment fragment = null;

        MyFavoriteShopAdapter(MeFavoriteShopFragment fragment) {
            this.fragment = fragment;
        }

        public DefaultShopViewHolder createHolder(ViewGroup parent) {
            return new DefaultShopViewHolder(fragment.getContext());
        }

        public void bindShopItem(DefaultShopViewHolder holder) {
            ShopListItem item = (ShopListItem) fragment.listLoader.getItems().get(holder.position);
            holder.iv_shop_icon.setImage(item.getLogo_url());
            holder.tv_shop_title.setText(item.getName());
            holder.tv_shop_desc.setText(item.getSummary_cn());
            // Here the holder is linked to the option view after the content is set, the reverse
            // of the goods adapter's order.
            attachHolder(holder.ly_shop_item, holder);
        }

        public MYRightOptionView getOptionView(DefaultShopViewHolder holder) {
            return holder.ly_shop_item;
        }

        @Override
        public int getHeaderCount() {
            // No header rows, so holder positions are direct indices into the loader's list.
            return 0;
        }

        @Override
        public int getContentCount() {
            return fragment.listLoader.getItems().size();
        }

        @Override
        public MYDefaultViewHolder createHeaderViewHolder(ViewGroup parent) {
            // Never called while the header count is 0.
            return null;
        }

        @Override
        public void bindHeaderViewHolder(MYDefaultViewHolder holder) {

        }

        @Override
        public MYDefaultViewHolder createItemViewHolder(ViewGroup parent) {
            return createHolder(parent);
        }

        @Override
        public void bindItemViewHolder(MYDefaultViewHolder holder) {
            bindShopItem((DefaultShopViewHolder) holder);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The tag is read and cast before the view id is checked, so every clicked view must
            // carry an MYDefaultViewHolder tag.
            MYDefaultViewHolder holder = (MYDefaultViewHolder) v.getTag();
            switch (v.getId()) {
                case R.id.ly_shop_item:
                    // ParamsBuilder packs the shop id at the holder's position under KEY_SHOP_ID
                    // into the Bundle that opens the shop detail.
                    ActivityUtils.startActivity(fragment.getActivity(), ShopDetailActivity.class, new ParamsBuilder().putParam(KeyConstant.KEY_SHOP_ID, ((ShopListItem) fragment.listLoader.getItems().get(holder.position)).getId()).getBundle());
                    break;
            }
        }

        @Override
        public MYRightOptionView getOptionView(MYDefaultViewHolder holder) {
            return getOptionView((DefaultShopViewHolder) holder);
        }

        @Override
        public void removeData(MYDefaultViewHolder holder) {
            // Delete requests from the base adapter go to removeFavorite.
            removeFavorite((DefaultShopViewHolder) holder);
        }

        @Override
        public void loadMore() {

        }

        /**
         * Sends {"collected_shop_ids":[id]} to the delete URL with the token appended, then drops
         * the row locally at once. The id is read before the removal, which shifts every later
         * index down by one.
         */
        public void removeFavorite(DefaultShopViewHolder holder) {
            JSONObject postJson = new JSONObject();
            ShopListItem item = (ShopListItem) fragment.listLoader.getItems().get(holder.position);

            postJson.put("collected_shop_ids", new int[] {item.getId()});
            HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.URL_FAVORITE_SHOPS_DELETE + UserUtils.getToken(), postJson, new HttpListener<JSONObject>() {
                @Override
                public void onResponse(boolean isSucc, int statusCode, String msg, JSONObject entity) {
                    // A nonzero status shows a failure toast and calls onResume on the fragment to
                    // resync.
                    if (statusCode != 0) {
                        MYToastExt.show(fragment.getString(R.string.add_favorite_fail));
                        fragment.onResume();
                    }
                }
            });
            HttpEngine.getInstance().send(requester, HttpUtils.createLoginFilter(fragment.getContext()), fragment);
            // Index-based removal, so for example position 0 of 3 leaves the old items 1 and 2 at
            // positions 0 and 1.
            fragment.listLoader.getItems().remove(holder.position);
            // Needs the adapter field that initView assigned.
            fragment.adapter.notifyDataChanged();
        }
    }

    @Override
    public void initView(View view) {
        // lv_list must already be bound by this point for setAdapter to work.
        super.initView(view);

        inflater = LayoutInflater.from(getContext());
        adapter = new MyFavoriteShopAdapter(this);
        // The empty view is shown when no favorite shops are loaded.
        adapter.setEmptyView(new MYFavEmptyView(getContext()));
        lv_list.setAdapter(adapter);
    }
}
