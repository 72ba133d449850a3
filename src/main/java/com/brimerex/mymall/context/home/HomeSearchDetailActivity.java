/*
 * Shows search results for a keyword taken from the intent extras, either as goods or as shops
 * depending on searchType. initView reads the extras and sets up one adapter and one MYListLoader
 * for the chosen mode; the other loader stays null. onResume starts the fetch. In goods mode, the
 * brand and warehouse bars open a shared selector dialog filled from aggregation data captured
 * after a load, and the price bar cycles a sort order. Each of these filter or sort changes
 * rebuilds the request through buildGoodsParams and refreshes the loader. The nested adapters read
 * their rows straight from the activity's loaders.
 */
package com.brimerex.mymall.context.home;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYSelectorDialog;
import com.brimerex.mymall.appwidget.emptyview.MYSearchEmptyView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.entities.GoodsSearchExtra;
import com.brimerex.mymall.entities.ShopListItem;
import com.brimerex.mymall.holder.DefaultGoodsViewHolder;
import com.brimerex.mymall.holder.DefaultShopViewHolder;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.EntityUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYDefaultAdapter;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListLoader;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.listener.DoneListener;
import com.dradera.api.listener.SelectListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.ViewUtils;

public class HomeSearchDetailActivity extends BaseActivity implements OnClickListener {
    //	UI Fields
    @Bind(R.id.ly_home_search_title_area)
    LinearLayout ly_home_search_title_area;
    @Bind(R.id.tv_home_search_title_type)
    TextView tv_home_search_title_type;
    @Bind(R.id.et_home_search_title)
    EditText et_home_search_title;
    @Bind(R.id.lv_list)
    MYListView lv_list;
    @Bind(R.id.rl_search_brand)
    RelativeLayout rl_search_brand;
    @Bind(R.id.rl_search_warehouse)
    RelativeLayout rl_search_warehouse;
    @Bind(R.id.rl_search_price)
    RelativeLayout rl_search_price;
    @Bind(R.id.iv_price_top_arrow)
    ImageView iv_price_top_arrow;
    @Bind(R.id.iv_price_bottom_arrow)
    ImageView iv_price_bottom_arrow;
    @Bind(R.id.ly_search_bar)
    LinearLayout ly_search_bar;
    @Bind(R.id.v_divider)
    View v_divider;
    @Bind(R.id.dlg_selector)
    MYSelectorDialog dlg_selector;

    //  Variables Fields
    // 0: unsorted, 1: price descending, 2: price ascending
    int sortType = 0;
    /**
     * The search text sent as "query" and shown in the title field and the list footer.
     */
    String keyword = "";
    /**
     * 0 selects goods mode; any other value selects shop mode, and only the matching loader below
     * is created.
     */
    int searchType = 0;

    //    Adapters Fields
    MYDefaultAdapter listAdapter = null;
    /**
     * Holds the current goods result list; the adapters and the select listeners all read this
     * field directly.
     */
    MYListLoader<GoodsListItem> goodsLoader = null;
    MYListLoader<ShopListItem> shopLoader = null;

    /**
     * Zero means no filter: buildGoodsParams adds the brand or warehouse key only when the id is
     * above 0.
     */
    int brandId = 0;
    int warehouseId = 0;
    /**
     * Aggregation data (brand and warehouse groups) from the goods response. It fills the selector
     * dialog and maps a chosen row back to an id.
     */
    GoodsSearchExtra searchExtra = null;

    @Override
    public int getResID() {
        // Layout the base activity inflates; the ViewBinder then looks up its views by id.
        return R.layout.activity_home_search_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Without a searchType extra the screen runs in goods mode and hides the type label.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            keyword = data.getString(KeyConstant.searchKeyword);
            et_home_search_title.setText(keyword);
            if (data.containsKey(KeyConstant.searchType)) {
                searchType = data.getInt(KeyConstant.searchType);
                if (searchType == 0) {
                    tv_home_search_title_type.setText(R.string.str_goods);
                } else {
                    tv_home_search_title_type.setText(R.string.str_shop);
                }
            } else {
                searchType = 0;
                tv_home_search_title_type.setVisibility(View.GONE);
            }
        } else {
            // finish() does not return from this method, so the goods setup below still runs with
            // keyword left as "".
            MYToast.show("params error");
            LogUtils.e("params error");
            finish();
        }
        et_home_search_title.setOnClickListener(this);
        ly_home_search_title_area.setOnClickListener(this);
        if (searchType == 0) {
            listAdapter = new SearchGoodsAdapter(this);
            goodsLoader = new MYListLoader<>(UrlConstant.goodsSearchUrl, buildGoodsParams(), GoodsListItem[].class, lv_list);
            goodsLoader.setDoneListener(new DoneListener() {
                @Override
                public void onDone() {
                    // Captured only once, from the first completed load that carries a detail.
                    // Later refreshes with a brand or warehouse filter therefore do not shrink the
                    // option lists.
                    if (searchExtra == null && goodsLoader.getDetail() != null) {
                        searchExtra = goodsLoader.getDetail().getObject("aggregations", GoodsSearchExtra.class);
                    }
                    // The footer reports the keyword and the loader's total count after every
                    // completed load.
                    lv_list.setListFooterString(String.format(getString(R.string.str_home_search_detail_goods_bottom), keyword, goodsLoader.getTotalCount()));
                }
            });
            rl_search_brand.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog's tag records which list it shows: "0" for brands, "1" for
                    // warehouses. Tapping the same bar while its list is open closes the dialog.
                    // Tapping the other bar refills and reshows it. With no aggregation data yet,
                    // nothing happens.
                    if (dlg_selector.isShowing() && "0".equals(dlg_selector.getTag())) {
                        dlg_selector.dismiss();
                    } else if (searchExtra != null && searchExtra.getGroup_by_brands() != null) {
                        // Row 0 is the "all brands" entry, so brand i appears at row i+1. With
                        // three brands the dialog has four rows.
                        String[] items = new String[searchExtra.getGroup_by_brands().length + 1];
                        items[0] = getString(R.string.str_goods_search_all_brand);
                        for (int i = 0; i < searchExtra.getGroup_by_brands().length; i++) {
                            items[i + 1] = searchExtra.getGroup_by_brands()[i].getName();
                        }
                        dlg_selector.setTag("0");
                        dlg_selector.setItems(items);
                        dlg_selector.setSelectListener(brandSelectListener);
                        dlg_selector.show();
                    }
                }
            });
            rl_search_warehouse.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dlg_selector.isShowing() && "1".equals(dlg_selector.getTag())) {
                        dlg_selector.dismiss();
                    } else if (searchExtra != null && searchExtra.getGroup_by_warehouse() != null) {
                        String[] items = new String[searchExtra.getGroup_by_warehouse().length + 1];
                        items[0] = getString(R.string.str_goods_search_all_warehouse);
                        for (int i = 0; i < searchExtra.getGroup_by_warehouse().length; i++) {
                            items[i + 1] = searchExtra.getGroup_by_warehouse()[i].getName();
                        }
                        dlg_selector.setTag("1");
                        dlg_selector.setItems(items);
                        dlg_selector.setSelectListener(warehouseSelectListener);
                        dlg_selector.show();
                    }
                }
            });
            // Cycles the sort: 0 goes to 1 (descending), 1 goes to 2 (ascending), and 2 goes back
            // to 1. Once a sort is chosen it never returns to unsorted. The arrow icons mark the
            // active direction.
            rl_search_price.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg_selector.dismiss();
                    switch (sortType) {
                        case 0:
                        case 2:
                            sortType = 1;
                            iv_price_bottom_arrow.setImageResource(R.drawable.icon_price_down_selected);
                            iv_price_top_arrow.setImageResource(R.drawable.icon_price_up);
                            break;
                        case 1:
                            sortType = 2;
                            iv_price_top_arrow.setImageResource(R.drawable.icon_price_up_selected);
                            iv_price_bottom_arrow.setImageResource(R.drawable.icon_price_down);
                            break;
                    }
                    // The loader keeps the params object it was given, so changes to sortType take
                    // effect only after a rebuilt object is assigned before refresh.
                    goodsLoader.params = buildGoodsParams();
                    goodsLoader.refresh();
                }
            });
        } else {
            // Shop mode has no brand, warehouse or price bar, so the bar and its divider are
            // hidden.
            ly_search_bar.setVisibility(View.GONE);
            v_divider.setVisibility(View.GONE);
            listAdapter = new SearchShopAdapter(this);
            // Shop params hold only fields and query. They are built once here, because shop mode
            // has no filters or sort.
            shopLoader = new MYListLoader<>(UrlConstant.shopSearchUrl, new ParamsBuilder().put("fields", EntityUtils.getFieldNames(ShopListItem.class)).put("query", keyword).build(), ShopListItem[].class, lv_list);
            shopLoader.setDoneListener(new DoneListener() {
                @Override
                public void onDone() {
                    lv_list.setListFooterString(String.format(getString(R.string.str_home_search_detail_shop_bottom), keyword, shopLoader.getTotalCount()));
                }
            });
        }
        // The empty view is set on whichever adapter was chosen, so both modes show it when there
        // are no results.
        listAdapter.setEmptyView(new MYSearchEmptyView(getActivity()));
        lv_list.setAdapter(listAdapter);
    }

    /**
     * Builds goods request parameters from the current keyword, sort and filters. For example,
     * sortType 2, brandId 5 and warehouseId 0 give fields, query, sort "price-asc" and
     * goods_brand_id 5, with no warehouse_category key.
     */
    final JSONObject buildGoodsParams() {
        JSONObject params = new ParamsBuilder().put("fields", EntityUtils.getFieldNames(GoodsListItem.class)).put("query", keyword).build();
        if (sortType == 1) {
            params.put("sort", "price-desc");
        } else if (sortType == 2) {
            params.put("sort", "price-asc");
        }
        if (brandId > 0) {
            params.put("goods_brand_id", brandId);
        }
        if (warehouseId > 0) {
            params.put("warehouse_category", warehouseId);
        }
        return params;
    }

    @Override
    public void onClick(View view) {
        // Tapping the title area or its text field closes this screen instead of editing the
        // keyword here.
        switch (view.getId()) {
            case R.id.ly_home_search_title_area:
            case R.id.et_home_search_title:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Goods mode refreshes the list from the start on each resume, while shop mode calls
        // loadMore on its loader.
        if (searchType == 0) {
            goodsLoader.refresh();
        } else {
            shopLoader.loadMore();
        }
    }

    /**
     * Maps a dialog row to a brand filter. Row 0 clears the filter and resets the label. Row p
     * selects brand p-1: picking row 2 sets brandId to the second brand's id and shows its name on
     * the bar. The request is then rebuilt and refreshed, and the dialog closed.
     */
    SelectListener brandSelectListener = new SelectListener() {
        @Override
        public void onSelect(int position) {
            if (position == 0) {
                brandId = 0;
                ViewUtils.findChildView(rl_search_brand, TextView.class).setText(R.string.str_goods_search_all_brand);
            } else {
                brandId = searchExtra.getGroup_by_brands()[position - 1].getId();
                ViewUtils.findChildView(rl_search_brand, TextView.class).setText(searchExtra.getGroup_by_brands()[position - 1].getName());
            }
            goodsLoader.params = buildGoodsParams();
            goodsLoader.refresh();
            dlg_selector.dismiss();
        }
    };

    /**
     * Same row mapping as the brand listener, applied to the warehouse groups and warehouseId.
     */
    SelectListener warehouseSelectListener = new SelectListener() {
        @Override
        public void onSelect(int position) {
            if (position == 0) {
                warehouseId = 0;
                ViewUtils.findChildView(rl_search_warehouse, TextView.class).setText(R.string.str_goods_search_all_warehouse);
            } else {
                warehouseId = searchExtra.getGroup_by_warehouse()[position - 1].getId();
                ViewUtils.findChildView(rl_search_warehouse, TextView.class).setText(searchExtra.getGroup_by_warehouse()[position - 1].getName());
            }
            goodsLoader.params = buildGoodsParams();
            goodsLoader.refresh();
            dlg_selector.dismiss();
        }
    };

    /**
     * Adapter for goods mode. It has no leading or header rows, so every row is a goods item read
     * from the activity's goodsLoader at call time.
     */
    static class SearchGoodsAdapter extends MYDefaultAdapter {
        final HomeSearchDetailActivity activity;

        SearchGoodsAdapter(HomeSearchDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getLeadingCount() {
            return 0;
        }

        @Override
        public int getContentCount() {
            // Counts the loader's live list, so rows appear as soon as a load adds items.
            return activity.goodsLoader.getItems().size();
        }

        @Override
        public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
            return createGoodsHolder(viewGroup);
        }

        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
            return null;
        }

        @Override
        public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {

        }

        @Override
        public void onBindItemViewHolder(MYDefaultViewHolder holder) {
            bindGoodsHolder((DefaultGoodsViewHolder) holder);
        }

        public DefaultGoodsViewHolder createGoodsHolder(ViewGroup viewGroup) {
            DefaultGoodsViewHolder holder = new DefaultGoodsViewHolder(viewGroup.getContext());
            return holder;
        }

        public void bindGoodsHolder(DefaultGoodsViewHolder holder) {
            // holder.position indexes the loader's item list directly, because no rows come before
            // the items.
            GoodsListItem entity = activity.goodsLoader.getItems().get(holder.position);
            holder.tv_goods_title.setText(entity.getName_cn());
            holder.iv_goods_icon.setImage(entity.getPicture_thumb_url());
            // Market and sale prices are formatted to two decimals with a yen sign in front.
            holder.tv_goods_market_price.setText("￥" + DataUtils.formatDecimal(entity.getPrice_market_ref(),2));
            holder.tv_goods_price.setText("￥" + DataUtils.formatDecimal(entity.getPrice(),2));
            holder.ly_goods_item.setOptionDisable(true);
            // onClick below reads the clicked view's tag as the holder to find the tapped item.
            bindClick(holder.ly_goods_item, holder);
        }

        @Override
        public void onLoadMore() {
            // Scrolling to the list end asks the goods loader for the next page with the params it
            // currently holds.
            activity.goodsLoader.loadMore();
        }

        @Override
        public void onClick(View view) {
            DefaultGoodsViewHolder holder = (DefaultGoodsViewHolder) view.getTag();
            switch (view.getId()) {
                case R.id.ly_goods_item:
                    Bundle data = new Bundle();
                    // Opens the goods detail screen, passing only the tapped item's id under
                    // KeyConstant.goodsId.
                    data.putInt(KeyConstant.goodsId, activity.goodsLoader.getItems().get(holder.position).getId());
                    ActivityUtils.startActivity(activity.getActivity(), GoodsDetailActivity.class, data);
                    break;
            }
        }
    }

    /**
     * Shop-mode counterpart of the goods adapter, reading rows from the activity's shopLoader.
     */
    static class SearchShopAdapter extends MYDefaultAdapter {
        final HomeSearchDetailActivity activity;

        SearchShopAdapter(HomeSearchDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getLeadingCount() {
            return 0;
        }

        @Override
        public int getContentCount() {
            return activity.shopLoader.getItems().size();
        }

        @Override
        public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
            return createShopHolder(viewGroup);
        }

        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
            return null;
        }

        @Override
        public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {

        }

        @Override
        public void onBindItemViewHolder(MYDefaultViewHolder holder) {
            bindShopHolder((DefaultShopViewHolder) holder);
        }

        public DefaultShopViewHolder createShopHolder(ViewGroup viewGroup) {
            DefaultShopViewHolder holder = new DefaultShopViewHolder(viewGroup.getContext());
            return holder;
        }

        public void bindShopHolder(DefaultShopViewHolder holder) {
            // Row position maps straight to the shop list index, just as in the goods adapter.
            ShopListItem entity = activity.shopLoader.getItems().get(holder.position);
            holder.iv_shop_icon.setImage(entity.getLogo_url());
            holder.tv_shop_title.setText(entity.getName());
            holder.tv_shop_desc.setText(entity.getSummary_cn());
            holder.ly_shop_item.setOptionDisable(true);
            bindClick(holder.ly_shop_item, holder);
        }

        @Override
        public void onLoadMore() {
            activity.shopLoader.loadMore();
        }

        @Override
        public void onClick(View view) {
            DefaultShopViewHolder holder = (DefaultShopViewHolder) view.getTag();
            switch (view.getId()) {
                case R.id.ly_shop_item:
                    Bundle data = new Bundle();
                    // Opens the shop detail screen with the tapped shop's id under
                    // KeyConstant.shopId.
                    data.putInt(KeyConstant.shopId, activity.shopLoader.getItems().get(holder.position).getId());
                    ActivityUtils.startActivity(activity.getActivity(), ShopDetailActivity.class, data);
                    break;
            }
        }
    }
}
