/*
 * Shows the user's favorite goods in an MYRightDeleteListView whose rows are fed by the base
 * fragment's listLoader. The fragment supplies the URL, the field-list params and the array class
 * for the loaded items, and its inner adapter reads rows straight from listLoader's item list by
 * holder position, so the adapter and the loader share that one list. initView creates and
 * attaches the adapter, so it must run before any row is bound, and every onResume refreshes the
 * list. A delete removes the row locally at once while the delete request is sent.
 */
package com.brimerex.mymall.context.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.appwidget.emptyview.MYFavEmptyView;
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
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.holder.DefaultGoodsViewHolder;
import com.brimerex.mymall.utils.EntityUtils;
import com.brimerex.mymall.utils.HttpUtils;
import com.brimerex.mymall.utils.UserUtils;

public class MeFavoriteGoodsFragment extends BaseListLoaderFragment<GoodsListItem> {
    @Bind(R.id.lv_list)
    MYRightDeleteListView lv_list;

    LayoutInflater inflater = null;
    MyFavoriteGoodsAdapter adapter = null;
    @Override
    public Class<GoodsListItem[]> getItemsClass() {
        return GoodsListItem[].class;
    }
    @Override
    public MYListView getListView() {
        return lv_list;
    }

    @Override
    public JSONObject getParams() {
        // Asks only for the fields that EntityUtils lists for GoodsListItem, so the list and the
        // entity stay in step.
        JSONObject params = new JSONObject();
        params.put("fields", EntityUtils.getFieldNames(GoodsListItem.class));
        return params;
    }

    @Override
    public int getResID() {
        return R.layout.fragment_me_favorite_goods;
    }

    @Override
    public String getUrl() {
        return UrlConstant.URL_FAVORITE_GOODS;
    }

    /**
     * Maps the loader's item list onto list rows and keeps the fragment so it can reach
     * listLoader, the context and the fragment's adapter field.
     */
    class MyFavoriteGoodsAdapter extends MYRightDeleteListViewAdapter {
        MeFavoriteGoodsFragment fragment = null;
        MyFavoriteGoodsAdapter(MeFavoriteGoodsFragment fragment) {
            this.fragment = fragment;
        }

        public DefaultGoodsViewHolder createHolder(ViewGroup parent) {
            return new DefaultGoodsViewHolder(fragment.getContext());
        }


        public void bindGoodsItem(DefaultGoodsViewHolder holder) {
            // Links the row's option view to this holder before the content is filled;
            // holder.position then selects the matching loader item.
            attachHolder(holder.ly_goods_item, holder);
            GoodsListItem item = (GoodsListItem) fragment.listLoader.getItems().get(holder.position);
            holder.tv_goods_title.setText(item.getName_cn());
            // Both prices are shown as plain String.valueOf text with no currency or rounding.
            holder.tv_goods_price.setText(String.valueOf(item.getPrice()));
            holder.tv_goods_market_price.setText(String.valueOf(item.getPrice_market_ref()));
            holder.iv_goods_icon.setImage(item.getPicture_thumb_url());
        }

        public MYRightOptionView getOptionView(DefaultGoodsViewHolder holder) {
            return holder.ly_goods_item;
        }


        /**
         * With zero header rows, holder positions index the loader's list directly.
         */
        @Override
        public int getHeaderCount() {
            return 0;
        }

        @Override
        public int getContentCount() {
            // The row count follows the loader's list, which removeFavorite shrinks before asking
            // for a redraw.
            return fragment.listLoader.getItems().size();
        }

        @Override
        public MYDefaultViewHolder createHeaderViewHolder(ViewGroup parent) {
            // Never needed, because getHeaderCount is 0.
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
            bindGoodsItem((DefaultGoodsViewHolder) holder);
        }

        @Override
        public void onClick(View v) {
            // The base adapter handles the click first; the switch only adds opening the goods
            // detail for a tap on the row body.
            super.onClick(v);
            switch (v.getId()) {

                case R.id.ly_goods_item:
                    Bundle bundle = new Bundle();
                    // The row's tag must hold its DefaultGoodsViewHolder; the item at its position
                    // gives the id passed under KEY_GOODS_ID.
                    DefaultGoodsViewHolder holder = (DefaultGoodsViewHolder) v.getTag();
                    GoodsListItem item = (GoodsListItem) fragment.listLoader.getItems().get(holder.position);
                    bundle.putInt(KeyConstant.KEY_GOODS_ID, item.getId());
                    ActivityUtils.startActivity(fragment.getActivity(), GoodsDetailActivity.class, bundle);
                break;
            }
        }

        @Override
        public MYRightOptionView getOptionView(MYDefaultViewHolder holder) {
            return getOptionView((DefaultGoodsViewHolder) holder);
        }

        @Override
        public void removeData(MYDefaultViewHolder holder) {
            // Delete requests from the base adapter go to removeFavorite.
            removeFavorite((DefaultGoodsViewHolder) holder);
        }

        @Override
        public void loadMore() {
            // Paging is handed straight to the loader.
            fragment.listLoader.loadMore();
        }

        /**
         * Sends {"collected_goods_ids":[id]} to the delete URL with the user token appended, then
         * removes the row locally without waiting for the reply. The item is read before the
         * removal because removing it shifts every later index.
         */
        public void removeFavorite(DefaultGoodsViewHolder holder) {
            JSONObject postJson = new JSONObject();
            GoodsListItem item = (GoodsListItem) fragment.listLoader.getItems().get(holder.position);
            postJson.put("collected_goods_ids", new int[] {item.getId()});
            HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.URL_FAVORITE_GOODS_DELETE + UserUtils.getToken(), postJson, new HttpListener<JSONObject>() {
                @Override
                public void onResponse(boolean isSucc, int statusCode, String msg, JSONObject entity) {
                    // Any nonzero status counts as a failure: a toast is shown and onResume
                    // refreshes the list from the server, which brings back the row that was
                    // already removed locally.
                    if (statusCode != 0) {
                        MYToastExt.show(fragment.getString(R.string.add_favorite_fail));
                        fragment.onResume();
                    }
                }
            });
            // Goes through the shared HttpEngine with a login filter built from the fragment's
            // context.
            HttpEngine.getInstance().send(requester, HttpUtils.createLoginFilter(fragment.getContext()), fragment);
            // Removes by index, so deleting position 2 of 5 items moves the old items 3 and 4 down
            // to 2 and 3.
            fragment.listLoader.getItems().remove(holder.position);
            // Goes through fragment.adapter, which only exists after initView has run.
            fragment.adapter.notifyDataChanged();
        }

    }

    @Override
    public void initView(View view) {
        // lv_list must already be bound here, or setAdapter below would fail on a null list.
        super.initView(view);

        inflater = LayoutInflater.from(getContext());
        adapter = new MyFavoriteGoodsAdapter(MeFavoriteGoodsFragment.this);
        // The empty view stands in for the list whenever the loader has no favorites.
        adapter.setEmptyView(new MYFavEmptyView(getContext()));
        lv_list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload on every resume picks up changes made elsewhere and recovers after a failed
        // delete.
        listLoader.refresh();
    }

}
