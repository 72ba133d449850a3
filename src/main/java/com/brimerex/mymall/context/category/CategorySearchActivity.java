/*
 * Shows a grid of goods search results for a category or brand passed in the launching intent,
 * with brand and warehouse filters and a price sort. initView checks the intent extras and wires
 * the filter bars to one shared selector dialog. When the first load finishes, it stores the
 * aggregation lists that fill that dialog. A filter choice or a sort change updates brandId,
 * warehouseId or sortMode and calls refreshData, and getParams_2 builds the GOODS_SEARCH request
 * parameters from that state. The inner adapter reads its rows straight from listLoader and opens
 * the goods detail page when a cell is tapped.
 */
package com.brimerex.mymall.context.category;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYSelectorDialog;
import com.brimerex.mymall.appwidget.emptyview.MYSearchEmptyView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.entities.GoodsSearchExtra;
import com.brimerex.mymall.holder.DefaultGoodsGridHolder;
import com.brimerex.mymall.utils.DataUtils;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYDefaultAdapter;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYGridView;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.listener.DoneListener;
import com.dradera.api.listener.SelectListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.ViewUtils;

/**
 * 分类搜索商品。(分类列表，品牌列表)
 * <p/>
 * 若未传品牌ID,则传品牌列表时的品牌ID;若都未传，则为全部品牌
 * <p/>
 * 品牌查询列表,分类查询列表
 * UI: 品牌,价格,采购仓库
 * extra:brand,warehouse
 */
public class CategorySearchActivity extends BaseListLoaderActivity<GoodsListItem> {

    @Override
    public int getResID() {
        return R.layout.activity_category_search;
    }

    int sortMode = 0;//0:综合,1:价格从高到低 //2:价格从低到高


    @Bind({R.id.navigation_bar})
    MYNavigationBar navigation_bar;

    @Bind({R.id.rl_search_brand})
    RelativeLayout rl_search_brand;//品牌

    @Bind({R.id.rl_search_warehouse})
    RelativeLayout rl_search_warehouse;//采购仓库

    @Bind({R.id.rl_search_price})
    RelativeLayout rl_search_price;//价格

    @Bind({R.id.iv_price_top_arrow})
    ImageView iv_price_top_arrow;

    @Bind({R.id.iv_price_bottom_arrow})
    ImageView iv_price_bottom_arrow;


    @Bind({R.id.gv_list})
    MYGridView gv_list;


    @Bind({R.id.dlg_selector})
    MYSelectorDialog dlg_selector;


    /**
     * Hands the bound grid to the base list loader as its list view; it is null until the views
     * have been bound.
     */
    @Override
    public MYListView getListView()
    {
        return gv_list;
    }


    /**
     * Array type that the base loader is given for the result items.
     */
    @Override
    public Class<GoodsListItem[]> getItemsClass() {
        return GoodsListItem[].class;
    }


    @Override
    public boolean isCache() {
        return false;
    }

    /**
     * Created in initView only when the intent extras pass the check there; otherwise it stays
     * null and the activity finishes.
     */
    private SearchGoodsAdapter adapter = null;


    private String title = null;

    @Override
    public void initView(View view) {
        super.initView(view);

        Bundle brundle = this.getIntent().getExtras();

        // A title is required, plus either a category code or a brand id; without them the screen
        // cannot build a query, so it finishes at once.
        if (brundle != null && brundle.containsKey(KeyConstant.TITLE) && (brundle.containsKey(KeyConstant.CATEGORY_CODE)||brundle.containsKey(KeyConstant.BRAND_ID))) {

            // A brand id in the intent fixes the brand, so the brand filter is hidden and
            // getParams_2 always sends that id instead of brandId.
            if(brundle.containsKey(KeyConstant.BRAND_ID))
            {
                rl_search_brand.setVisibility(View.GONE);
            }
            else {
                rl_search_brand.setVisibility(View.VISIBLE);
                rl_search_brand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is shared by both filters, and its tag records which filter
                        // opened it ("0" brand, "1" warehouse). A second tap on the same bar
                        // closes the dialog, while a tap on the other bar refills the dialog.
                        if (dlg_selector.isShowing() && "0".equals(dlg_selector.getTag())) {
                            dlg_selector.dismiss();
                        } else {
                            // Brand options come from the first load's aggregations, so a tap
                            // before that load has finished does nothing.
                            if(searchExtra==null ||searchExtra.getGroup_by_brands()==null)
                            {
                                return;
                            }
                            // Slot 0 is the "all brands" entry and brand i sits at slot i+1;
                            // brandListener relies on this offset, for example 3 brands give 4
                            // items.
                            String[] items = new String[searchExtra.getGroup_by_brands().length+1];

                            items[0]=getString(R.string.search_brand_all);

                            for(int i=0;i<searchExtra.getGroup_by_brands().length;i++)
                            {
                                items[i+1]=searchExtra.getGroup_by_brands()[i].getName();
                            }

                            dlg_selector.setTag("0");
                            dlg_selector.setItems(items);
                            dlg_selector.setSelectListener(brandListener);
                            dlg_selector.show();
                        }
                    }
                });
            }
            rl_search_warehouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle and option layout as the brand bar, but with tag "1", the
                    // warehouse aggregation list and warehouseListener.
                    if (dlg_selector.isShowing() && "1".equals(dlg_selector.getTag())) {
                        dlg_selector.dismiss();
                    } else {
                        if(searchExtra==null ||searchExtra.getGroup_by_warehouse()==null)
                        {
                            return;
                        }
                        String[] items = new String[searchExtra.getGroup_by_warehouse().length+1];

                        items[0]=getString(R.string.search_warehouse_all);

                        for(int i=0;i<searchExtra.getGroup_by_warehouse().length;i++)
                        {
                            items[i+1]=searchExtra.getGroup_by_warehouse()[i].getName();
                        }
                        dlg_selector.setTag("1");//当前点击的类型
                        dlg_selector.setItems(items);
                        dlg_selector.setSelectListener(warehouseListener);
                        dlg_selector.show();
                    }
                }
            });


            rl_search_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes any open filter dialog first, so that a sort change never leaves a
                    // stale selection list on screen.
                    dlg_selector.dismiss();
                    // Cycles the sort: from the default (0) or ascending (2) it goes to descending
                    // (1), and from 1 it goes to 2. The arrow icons highlight the active
                    // direction, and there is no way back to mode 0.
                    switch (sortMode) {
                        case 0:
                        case 2:
                            sortMode = 1;
                            iv_price_bottom_arrow.setImageResource(R.mipmap.arrow_bottom_selected);
                            iv_price_top_arrow.setImageResource(R.mipmap.arrow_top);

                            break;
                        case 1:
                            sortMode = 2;
                            iv_price_top_arrow.setImageResource(R.mipmap.arrow_top_selected);
                            iv_price_bottom_arrow.setImageResource(R.mipmap.arrow_bottom);
                            break;

                    }

                    refreshData();


                }
            });


            title = brundle.getString(KeyConstant.TITLE);


            navigation_bar.setClickListeners(new View.OnClickListener() {//左侧按钮监听
                @Override
                public void onClick(View v) {
                    finish();
                }



            }, null, null);


            // The intent title is shown in the navigation bar's centre text, and the left button
            // only closes the screen.
            navigation_bar.getCenterText().setText(title);

            adapter = new SearchGoodsAdapter(this);
            adapter.setEmptyView(new MYSearchEmptyView(getActivity()));
            gv_list.setAdapter(adapter);


            // Captures the aggregation lists only while searchExtra is still null, so the first
            // result set fixes the brand and warehouse options. Later filtered loads do not
            // replace them.
            listLoader.setDoneListener(new DoneListener() {
                @Override
                public void onDone() {
                    if(null==searchExtra && listLoader.getDetail()!=null)
                    {
                        searchExtra=listLoader.getDetail().getObject("aggregations",GoodsSearchExtra.class);
                    }
                }
            });


        } else {
            // The extras failed the check, so the screen closes without setting up listeners or
            // the adapter.
            finish();
        }

    }


    /**
     * Holds the brand and warehouse aggregation lists; it is null until the first completed load
     * that has a detail object.
     */
    GoodsSearchExtra searchExtra = null;


    /**
     * A value of 0 means no filter, and getParams_2 only sends an id greater than 0.
     */
    int brandId = 0;
    int warehouseId = 0;


    SelectListener brandListener = new SelectListener() {
        @Override
        public void onSelect(int index) {
            // Index 0 is the "all" entry and clears the filter; any other index maps to
            // aggregation slot index-1, so picking item 2 uses the brand at array position 1. The
            // label inside the bar shows the chosen name.
            if(index==0)
            {
                brandId=0;
                ViewUtils.findChildView(rl_search_brand,TextView.class).setText(R.string.search_brand_all);
            }
            else
            {
                brandId=searchExtra.getGroup_by_brands()[index-1].getId();
                ViewUtils.findChildView(rl_search_brand,TextView.class).setText(searchExtra.getGroup_by_brands()[index-1].getName());
            }

            // Reloads with the new filter and then closes the dialog.
            refreshData();
            dlg_selector.dismiss();
        }
    };

    SelectListener warehouseListener = new SelectListener() {
        @Override
        public void onSelect(int index) {
            // Same mapping as brandListener: index 0 clears warehouseId, and index n takes the
            // warehouse at position n-1 and shows its name.
            if(index==0)
            {
                warehouseId=0;
                ViewUtils.findChildView(rl_search_warehouse,TextView.class).setText(R.string.search_warehouse_all);
            }
            else
            {
                warehouseId=searchExtra.getGroup_by_warehouse()[index-1].getId();
                ViewUtils.findChildView(rl_search_warehouse,TextView.class).setText(searchExtra.getGroup_by_warehouse()[index-1].getName());
            }

            refreshData();
            dlg_selector.dismiss();
        }
    };


    @Override
    public String getUrl() {
        return UrlConstant.GOODS_SEARCH;
    }


    @Override
    public JSONObject getParams_2() {

        JSONObject jo_params = null;

        Bundle brundle = this.getIntent().getExtras();

        if (brundle != null && (brundle.containsKey(KeyConstant.CATEGORY_CODE)||brundle.containsKey(KeyConstant.BRAND_ID))) {


            jo_params = new JSONObject();
            jo_params.put("goods_category_code", this.getIntent().getExtras().getString(KeyConstant.CATEGORY_CODE,""));


            // A brand id from the intent takes priority over any brand picked in the dialog; the
            // picked brandId is only used when the intent has none.
            if(this.getIntent().getExtras().containsKey(KeyConstant.BRAND_ID))
            {
                jo_params.put("goods_brand_id", this.getIntent().getExtras().getInt(KeyConstant.BRAND_ID,0));
            }
            else
            {
                if (brandId > 0) {
                    jo_params.put("goods_brand_id", brandId);
                }
            }


            if (warehouseId > 0) {
                jo_params.put("warehouse_category", warehouseId);
            }

            // sortMode 1 maps to "price-desc" and 2 to "price-asc"; mode 0 sends no sort key,
            // which leaves the server's default order.
            if (sortMode == 1) {
                jo_params.put("sort", "price-desc");
            } else if (sortMode == 2) {
                jo_params.put("sort", "price-asc");
            }
        } else {
            MYToast.show("goods category code and brand id null");

            finish();
        }

        return jo_params;

    }


    /**
     * Grid adapter with no header rows whose items come directly from the activity's listLoader,
     * so its count always follows the loader's current list.
     */
    class SearchGoodsAdapter extends MYDefaultAdapter {


        final CategorySearchActivity activity;

        SearchGoodsAdapter(CategorySearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getLeadingCount() {
            return 0;
        }

        @Override
        public int getContentCount() {
            return activity.listLoader.getItems().size();
        }

        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            // No header view is created; getLeadingCount returns 0.
            return null;
        }

        @Override
        public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup parent) {
            return createHolder(parent);
        }

        public DefaultGoodsGridHolder createHolder(ViewGroup parent) {
            return new DefaultGoodsGridHolder(activity.getActivity());
        }

        @Override
        public void onBindHeaderViewHolder(MYDefaultViewHolder h) {


        }


        @Override
        public void onBindItemViewHolder(MYDefaultViewHolder holder) {
            bindHolder((DefaultGoodsGridHolder) holder);
        }

        public void bindHolder(DefaultGoodsGridHolder holder) {


            // The holder's position indexes into the loader's items, so it has to match the list
            // the count was taken from.
            GoodsListItem item = activity.listLoader.getItems().get(holder
                    .position);


            holder.tv_goods_grid_name.setText(item.getName_cn());

            holder.iv_goods_grid_icon.setImage(item.getPicture_thumb_url());


            // Both prices are formatted to two decimals with a yuan sign prefix. The first is the
            // market reference price and the second the selling price.
            holder.tv_goods_grid_price_ref.setText("￥" + DataUtils.formatDecimal(item.getPrice_market_ref(), 2));
            holder.tv_goods_grid_price.setText("￥" + DataUtils.formatDecimal(item.getPrice(), 2));


            // Registers the cell's layout for clicks together with its holder. onClick reads that
            // holder back from the view's tag.
            bindClick(holder.ly_goods_grid, holder);


        }

        @Override
        public void onClick(View v) {

            // Looks up the tapped item through the holder's position and opens GoodsDetailActivity
            // with that item's id in the bundle.
            DefaultGoodsGridHolder holder = (DefaultGoodsGridHolder) v.getTag();

            Bundle bUndle = null;

            switch (v.getId()) {
                case R.id.ly_goods_grid:
                    bUndle = new Bundle();
                    bUndle.putInt(KeyConstant.GOODS_ID, activity.listLoader.getItems().get(holder.position).getId());
                    ActivityUtils.startActivity(activity.getActivity(), GoodsDetailActivity.class, bUndle);

                    break;

            }


        }


        /**
         * Passes the adapter's load-more request on to the activity's listLoader.
         */
        @Override
        public void onLoadMore() {
            activity.listLoader.loadMore();
        }
    }


}
