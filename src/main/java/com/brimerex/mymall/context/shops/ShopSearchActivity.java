/*
 * Searches the goods of a single shop. The shop id comes from the intent extras, and the keyword
 * comes from the input field. The overrides supply the base list loader with a URL, request
 * parameters, an item array type and the list view. The inner adapter reads the loader's items to
 * draw rows, and it opens the goods detail screen for a tapped row. A search starts only when the
 * user taps the title view with a non-empty keyword.
 */
package com.brimerex.mymall.context.shops;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYEditTextExt;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.holder.DefaultGoodsViewHolder;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.EntityUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYSimpleListView;
import com.dradera.api.appwidget.list.MYSimpleListViewAdapter;
import com.dradera.api.utils.ActivityUtils;

public class ShopSearchActivity extends BaseListLoaderActivity<GoodsListItem> {

    @Bind(R.id.ry_shop_search_back)
    RelativeLayout ry_shop_search_back;

    @Bind(R.id.et_shop_search_input)
    MYEditTextExt et_shop_search_input;

    @Bind(R.id.tv_shop_search_title)
    TextView tv_shop_search_title;

    @Bind(R.id.lv_list)
    MYSimpleListView lv_list;

    /**
     * Starts at 0 and is overwritten from the extras on each getParams_2 call that finds a shop
     * id.
     */
    int shopId = 0;

    /**
     * Created in initView. It reads its rows from the inherited listLoader rather than holding its
     * own data.
     */
    ShopGoodsSearchAdapter goodsAdapter;

    @Override
    public Class<GoodsListItem[]> getItemsClass() {
        return GoodsListItem[].class;
    }

    @Override
    public MYListView getListView() {
        return this.lv_list;
    }

    @Override
    public JSONObject getParams_2() {
        // Stays null when the extras lack a shop id. In that case the caller gets null and the
        // activity is already finishing.
        JSONObject params = null;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KeyConstant.shopId)) {
            shopId = bundle.getInt(KeyConstant.shopId);
            // The query is read from the input field at call time, so each refresh searches
            // whatever is typed now. The fields list is taken from GoodsListItem's field names.
            params = new ParamsBuilder().
                    put("merchant_shop_id", shopId).
                    put("fields", EntityUtils.getFieldNames(GoodsListItem.class)).
                    put("query", et_shop_search_input.getEditableText().toString()).build();
        } else {
            // Without a shop id there is nothing to search, so the user is told and the screen
            // closes.
            MYToast.show("shop id cannot be null");
            this.finish();
        }
        return params;
    }

    @Override
    public int getResID() {
        return R.layout.activity_shop_search;
    }

    @Override
    public String getUrl() {
        return UrlConstant.shopGoodsSearchUrl;
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);
        ry_shop_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopSearchActivity.this.finish();
            }
        });
        // Tapping the title is the search action. An empty input only shows a prompt toast and
        // leaves the current list unchanged.
        tv_shop_search_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Search
                if (et_shop_search_input.getEditableText().length() > 0) {
                    ShopSearchActivity.this.refreshData();
                } else {
                    MYToast.show(getString(R.string.str_home_search_input_keyword));
                }
            }
        });
        // The adapter is attached after super.initView, once the bound list view exists.
        goodsAdapter = new ShopGoodsSearchAdapter();
        lv_list.setAdapter(goodsAdapter);

    }

    @Override
    public boolean isCache() {
        // Returns false, which opts out of the base class's caching for search results.
        return false;
    }

    class ShopGoodsSearchAdapter extends MYSimpleListViewAdapter<DefaultGoodsViewHolder> {

        @Override
        public int getContentCount() {
            // Reports 0 rows until listLoader exists, so the list can be drawn before any request
            // has run.
            return ShopSearchActivity.this.listLoader == null ? 0 : ShopSearchActivity.this.listLoader.getItems().size();
        }

        @Override
        public void onLoadMore() {
            // Assumes listLoader is already set. Unlike getContentCount, this method does not
            // check for null.
            ShopSearchActivity.this.listLoader.loadMore();
        }

        @Override
        public void onBindItemViewHolder(DefaultGoodsViewHolder holder) {
            bindViewHolder(holder);
        }

        @Override
        public DefaultGoodsViewHolder createViewHolder(View viewGroup) {
            return new DefaultGoodsViewHolder(viewGroup);
        }

        public void bindViewHolder(DefaultGoodsViewHolder holder) {
            // holder.position indexes directly into the loader's items, so it must be within the
            // size reported by getContentCount.
            GoodsListItem goodsItem = (GoodsListItem) ShopSearchActivity.this.listLoader.getItems().get(holder.position);
            holder.iv_goods_icon.setImage(goodsItem.getPicture_thumb_url());
            holder.tv_goods_title.setText(goodsItem.getName_cn());
            holder.tv_goods_price.setText("￥" + DataUtils.formatDecimal(goodsItem.getPrice(), 2));
            holder.tv_goods_market_price.setText("￥" + DataUtils.formatDecimal(goodsItem.getPrice_market_ref(), 2));
            // Goods rows always have their options disabled. This differs from the comment list,
            // where the setting depends on who wrote the comment.
            holder.ly_goods_item.setOptionDisable(true);
            // onClick reads the holder back from the clicked view's tag, so this binding must
            // leave the holder there.
            bindClick(holder.ly_goods_item, holder);

        }

        @Override
        public void onClick(View view) {
            DefaultGoodsViewHolder holder = (DefaultGoodsViewHolder) view.getTag();
            // Only ly_goods_item clicks are handled. Clicks on any other id fall through and do
            // nothing.
            switch (view.getId()) {
                case R.id.ly_goods_item:
                    GoodsListItem goodsItem = (GoodsListItem) ShopSearchActivity.this.listLoader.getItems().get(holder.position);
                    Bundle bundle = new Bundle();
                    // The detail screen receives only the goods id, stored under
                    // KeyConstant.goodsId.
                    bundle.putInt(KeyConstant.goodsId, goodsItem.getId());
                    ActivityUtils.startActivity(ShopSearchActivity.this.getActivity(), GoodsDetailActivity.class, bundle);
                    break;
            }
        }
    }
}
