/*
 * Shows the user's favourite shops as a swipe-to-delete list loaded by BaseListLoaderFragment,
 * with the token from UserUtils appended to both the list and delete URLs. The base loader is
 * configured through getUrl, getParams, getItemsClass, getListView and isCache, and its listLoader
 * item list is the one data source the inner adapter reads for counts, rows, taps and deletes. A
 * tap opens ShopDetailActivity with the shop id. A delete sends a removal request and drops the
 * row from listLoader at once.
 */
package com.brimerex.mymall.context.favorate;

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
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.entities.ShopListItem;
import com.brimerex.mymall.holder.DefaultShopViewHolder;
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

public class MeFavoriteShopFragment extends BaseListLoaderFragment<ShopListItem> {
    @Bind(R.id.lv_list)
    MYRightDeleteListView lv_list;

    MyFavoriteShopAdapter adapter = null;
    LayoutInflater inflater = null;

    @Override
    public int getResID() {
        return R.layout.fragment_favorites_shop;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        inflater = LayoutInflater.from(getContext());
        adapter = new MyFavoriteShopAdapter();
        adapter.setEmptyView((View)(new MYFavEmptyView(getContext())));
        // The adapter is kept in a field because cancelFavorite calls notifyDataSetChanged on it
        // after removing a row.
        lv_list.setAdapter(adapter);
    }


    @Override
    public String getUrl() {
        // The token is concatenated straight onto the shop list URL constant.
        return UrlConstant.collectedShopListUrl + UserUtils.getToken();
    }

    @Override
    public JSONObject getParams() {
        // The fields value is taken from ShopListItem, the same class getItemsClass names for the
        // result array.
        return new ParamsBuilder().put("fields", EntityUtils.getFieldNames(ShopListItem.class)).build();
    }

    @Override
    public MYListView getListView() {
        return lv_list;
    }

    @Override
    public Class<ShopListItem[]> getItemsClass() {
        return ShopListItem[].class;
    }

    @Override
    public boolean isCache() {
        return true;
    }

    /**
     * Adapter over listLoader's items with no leading rows; each row is a DefaultShopViewHolder
     * whose ly_shop_item is both the tap target and the right option view.
     */
    class MyFavoriteShopAdapter extends MYRightDeleteListViewAdapter {

        public DefaultShopViewHolder createShopHolder(ViewGroup parent) {
            return new DefaultShopViewHolder(getContext());
        }

        public void bindShopHolder(DefaultShopViewHolder defaultShopViewHolder) {
            // The holder's position indexes listLoader.getItems(), so it must be within the
            // current list.
            int index = defaultShopViewHolder.position;
            ShopListItem item = listLoader.getItems().get(index);
            defaultShopViewHolder.iv_shop_icon.setImage(item.getLogo_url());
            defaultShopViewHolder.tv_shop_title.setText(item.getName());
            defaultShopViewHolder.tv_shop_desc.setText(item.getSummary_cn());
            bindClick(defaultShopViewHolder.ly_shop_item, defaultShopViewHolder);
        }

        @Override
        public void onBindHeaderViewHolder(MYDefaultViewHolder viewHolder) {

        }

        @Override
        public void onBindItemViewHolder(MYDefaultViewHolder viewHolder) {
            bindShopHolder((DefaultShopViewHolder) viewHolder);
        }

        @Override
        public int getContentCount() {
            // Counted live from listLoader, so a removal in cancelFavorite shows once
            // notifyDataSetChanged runs.
            return listLoader.getItems().size();
        }

        @Override
        public int getLeadingCount() {
            // No leading rows, matching the empty header bind and the null header holder.
            return 0;
        }

        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public MYRightOptionView getRightOptionView(MYDefaultViewHolder viewHolder) {
            return getShopOptionView((DefaultShopViewHolder)viewHolder);
        }

        @Override
        public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
            return (MYDefaultViewHolder)createShopHolder(viewGroup);
        }

        public MYRightOptionView getShopOptionView(final DefaultShopViewHolder viewHolder) {
            return viewHolder.ly_shop_item;
        }

        /**
         * Removes a favourite shop without waiting for the server: the request is sent, then the
         * row is removed locally and the adapter is notified.
         */
        public void cancelFavorite(final DefaultShopViewHolder viewHolder) {
            // The shop id is captured at viewHolder.position inside the parameters before the
            // removal below; with rows [A, B, C] and position 2, C's id is sent and the list
            // becomes [A, B].
            HttpJsonRequester request = new HttpJsonRequester(UrlConstant.collectedShopDelUrl + UserUtils.getToken(),
                    new ParamsBuilder().put("collected_shop_ids", new int[]{listLoader.getItems().get(viewHolder.position).getId()}).build()
                    , new HttpListener<JSONObject>() {
                @Override
                public void onError(boolean isSuccess, int reCode, String message, JSONObject response) {
                    // A reCode of 0 does nothing; any other code shows the failure toast and calls
                    // onResume, which this class inherits without overriding.
                    if (reCode == 0) {

                    } else {
                        MYToast.show(getString(R.string.remove_favorite_failed));
                        MeFavoriteShopFragment.this.onResume();
                    }
                }
            });
            HttpEngine.getInstance().send(request, MeFavoriteShopFragment.this);
            listLoader.getItems().remove(viewHolder.position);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The tag is read before the id check, so every view routed here is expected to carry
            // a MYDefaultViewHolder tag.
            MYDefaultViewHolder holder = (MYDefaultViewHolder)v.getTag();
            switch (v.getId()) {
                case R.id.ly_shop_item:
                    // The shop id at the holder's position goes into the bundle under
                    // KeyConstant.shopId via ParamsBuilder.putExtra and buildBundle.
                    ActivityUtils.startActivity(getActivity(), ShopDetailActivity.class, new ParamsBuilder().putExtra(KeyConstant.shopId, listLoader.getItems().get(holder.position).getId()).buildBundle());
                    break;
            }
        }

        @Override
        public void onDeleteItem(MYDefaultViewHolder viewHolder) {
            // Swipe-delete is routed to cancelFavorite, cast to the shop holder type that
            // onCreateItemViewHolder creates.
            cancelFavorite((DefaultShopViewHolder) viewHolder);
        }

        /**
         * Empty body: unlike the goods adapter's version, it does not call listLoader.refresh().
         */
        public void onRefresh() { }
    }
}
