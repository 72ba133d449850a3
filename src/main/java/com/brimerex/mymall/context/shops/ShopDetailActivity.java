/*
 * Shows one shop's page: a header with logo, name, background, collect and share controls above a
 * paging grid of that shop's goods. getParams_2 reads the shop id from the intent extras and
 * builds the goods request that the base list loader sends to the shop goods search URL.
 * Separately, onResume fetches the shop record and its collected flag, then refreshes the adapter.
 * ShopListAdapter renders one header row followed by the loader's items and routes clicks to
 * share, goods detail and logo viewing. Its click-limited listener toggles the collected state
 * through add or delete requests, and a scroll listener fades the navigation bar in as the header
 * leaves the screen.
 */
package com.brimerex.mymall.context.shops;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.ClickLimitListener;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.ShareActivity;
import com.brimerex.mymall.context.base.BaseListLoaderActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.image.ImagesViewerActivity;
import com.brimerex.mymall.context.message.MeMessageDetailActivity;
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.entities.Shop;
import com.brimerex.mymall.holder.DefaultGoodsGridHolder;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.EntityUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultAdapter;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYGridView;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.ResourceUtils;
import com.dradera.api.utils.ViewUtils;

import java.util.List;

/**
 * 商店详情页面
 *
 */
public class ShopDetailActivity extends BaseListLoaderActivity<GoodsListItem> {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;//= MYNavigationBar，标题栏

    @Bind(R.id.gv_shop_list)
    MYGridView gv_shop_list;//= MYGridView
    /**
     * Created in initView; the HTTP callbacks and collect handlers call notifyDataChanged on it,
     * so they assume initView has already run.
     */
    ShopListAdapter listAdapter;//= ShopListAdapter，商品列表适配器
    /**
     * Set in initView and used by createHeaderHolder to inflate the header row.
     */
    LayoutInflater layoutInflater;//= LayoutInflater
    @Bind(R.id.ry_shop_group)
    RelativeLayout ry_shop_group;//= RelativeLayout，商店组标签按钮
    @Bind(R.id.ry_shop_service)
    RelativeLayout ry_shop_service;//= RelativeLayout，商店客服按钮
    /**
     * Stays null until the detail request in onResume succeeds; header binding, scroll fading,
     * sharing and the logo click all check it first.
     */
    Shop shop;//= Shop，展示的商店，通过网络请求获取
    /**
     * Assigned from the intent extras in getParams_2; until then it is 0, which is the value
     * onResume and the click handlers would send.
     */
    int shopId = 0;//= int，展示的商店的ID
    /**
     * Taken from the detail response and flipped by the collect toggle; it chooses between the add
     * and delete requests and sets the header's selected icon and label.
     */
    boolean isCollected = false;//= boolean，展示的商店是否已经被收藏了

    /**
     * 获取列表项的数组类
     *
     * @return 返回item类型数组
     */
    @Override
    public Class<GoodsListItem[]> getItemsClass() {
        return GoodsListItem[].class;
    }

    @Override
    public MYListView getListView() {
        return gv_shop_list;
    }

    /**
     * @return 返回列表参数
     */
    @Override
    public JSONObject getParams_2() {
        // shopId is assigned only here, as a side effect of building the list parameters.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KeyConstant.shopId)) {
            shopId = bundle.getInt(KeyConstant.shopId);
            // The list request filters by this shop and passes the GoodsListItem field names as
            // the fields parameter.
            JSONObject params = new ParamsBuilder()
                    .putParam("merchant_shop_id", shopId)
                    .putParam("fields", EntityUtils.getFieldNames(GoodsListItem.class))
                    .build();
            return params;
        } else {
            // Without the extra the screen cannot load, so it shows a toast, finishes and falls
            // through to return null parameters.
            MYToast.show("shop id is null");
            finish();
        }
        return null;
    }

    /**
     * @return 返回该Activity对应的布局文件
     */
    @Override
    public int getResID() {
        return R.layout.activity_shop_detail;
    }

    /**
     * @return 返回列表的url
     */
    @Override
    public String getUrl() {
        return UrlConstant.shopGoodsSearchUrl;
    }

    /**
     * 初始化Activity布局
     *
     * @param view 当前Activity的主View对象
     */
    @Override
    public void initView(View view) {
        super.initView(view);

        // The first listener closes the screen, the second slot gets none, and the third opens
        // ShopSearchActivity with the current shopId.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(KeyConstant.shopId, shopId);
                ActivityUtils.startActivity(getActivity(), ShopSearchActivity.class, bundle);
            }
        });
        // Every TextView inside the navigation bar is set to white, so its text shows the same on
        // the transparent bar and on the primary-colored bar.
        List<View> textViewList = ViewUtils.findViewsByType(navigation_bar, TextView.class);
        for (View item : textViewList) {
            ((TextView) item).setTextColor(Color.WHITE);
        }

        // The adapter must exist before setAdapter and before onResume's callback calls
        // notifyDataChanged on it.
        listAdapter = new ShopListAdapter(this);
        layoutInflater = LayoutInflater.from(getActivity());

        gv_shop_list.setAdapter(listAdapter);

        // Opens ShopGroupActivity for this shop; shopId is read at click time, not when the
        // listener is created.
        ry_shop_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(KeyConstant.shopId, shopId);
                ActivityUtils.startActivity(getActivity(), ShopGroupActivity.class, bundle);
            }
        });
        // Opens MeMessageDetailActivity with the shop id as an extra.
        ry_shop_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 到会话页面
                ActivityUtils.startActivity(getActivity(), MeMessageDetailActivity.class, new ParamsBuilder().putExtra(KeyConstant.shopId, shopId).buildBundle());
            }
        });

        // Fades the navigation bar from transparent to the primary color as the header row scrolls
        // off, and shows the shop name once it is fully opaque.
        gv_shop_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            /**
             * 当RecyclerView的滚动状态发生变化后执行
             *
             * @param recyclerView 该列表
             * @param newState     新的状态
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Nothing changes until the shop has loaded, because the opaque state shows its
                // name.
                if (shop != null) {
                    // The cast assumes the grid is laid out by a GridLayoutManager.
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) gv_shop_list.getLayoutManager();
                    int topPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    // Position 0 is the single header row, so opacity depends on scroll distance
                    // only while the header is the first visible item.
                    if (topPosition == 0) {// 在头部，需要判断透明度
                        View headerView = gridLayoutManager.findViewByPosition(topPosition);// 获取最前面的头view
                        // The inner header view found by this numeric id supplies the height used
                        // for the fade range.
                        View header = headerView.findViewById(2131558693);
                        // getTop turns negative as the header moves above the list's top edge.
                        int top = headerView.getTop();// 显示出来的高 为负数表示超出屏幕高度
                        LogUtils.debug("top=" + top + ",h=" + (header.getHeight() - navigation_bar.getHeight()));
                        // The fade range is the header height minus the bar height; once top
                        // scrolls past it, the bar becomes fully primary and shows the title.
                        if (top < -(header.getHeight() - navigation_bar.getHeight())) {// 完全不透明
                            navigation_bar.getCenterText().setText(shop.getName());
                            navigation_bar.setBackgroundColor(ResourceUtils.getColor(R.color.color_primary));
                        } else {
                            navigation_bar.getCenterText().setText("");
                            int colorPrimary = ResourceUtils.getColor(R.color.color_primary);
                            // Alpha rises linearly from 0 at top 0 toward 255 at the end of the
                            // range. For example, with a 600 px header and a 100 px bar, top -250
                            // gives 250*255/500 = 127.5, truncated to 127.
                            int alpha = (int) (((float) (Math.abs(top) * 255)) / (header.getHeight() - navigation_bar.getHeight()));
                            navigation_bar.setBackgroundColor(Color.argb(alpha, Color.red(colorPrimary), Color.green(colorPrimary), Color.blue(colorPrimary)));
                        }
                    } else {// 非最前面的view则肯定是不透明状态
                        navigation_bar.getCenterText().setText(shop.getName());
                        navigation_bar.setBackgroundColor(ResourceUtils.getColor(R.color.color_primary));
                    }
                }
            }
        });
    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public void onResume() {
        // Reloads the shop record and collected flag on every resume, with the user token appended
        // to the URL; the request uses whatever shopId holds at that moment.
        super.onResume();

        HttpJsonRequester shopDetailRequester = new HttpJsonRequester(UrlConstant.shopDetailUrl + UserUtils.getToken(),
                new ParamsBuilder().putParam("merchant_shop_id", shopId).putParam("fields", EntityUtils.getFieldNames(Shop.class)).build(),
                new HttpListener<JSONObject>() {
                    @Override
                    public void onError(boolean isFromCache, int status, String msg, JSONObject json) {
                        // Status 0 is handled as success: the response's shop and is_collected
                        // values replace the current state and the header is rebound. Any other
                        // status shows the message and closes the screen.
                        if (status == 0) {
                            shop = json.getObject("shop", Shop.class);
                            isCollected = json.getBoolean("is_collected");
                            listAdapter.notifyDataChanged();
                        } else {
                            MYToast.show(msg);
                            finish();
                        }
                    }
                });

        HttpEngine.getInstance().send(shopDetailRequester, (BaseActivity) getActivity());
    }

    /**
     * Adapter with one leading header row followed by one grid cell per loader item; its onClick
     * handles the views registered through bindClick.
     */
    class ShopListAdapter extends MYDefaultAdapter {

        final ShopDetailActivity activity;
        /**
         * Collect toggle for the header; onValidClick is the ClickLimitListener hook, and reset()
         * is called on each path that ends a click.
         */
        private com.brimerex.mymall.appwidget.ClickLimitListener clickListener = new ClickLimitListener() {

            @Override
            public void onValidClick(View v) {
                // 如果当前是未登录，则提示用户登录
                if (UserUtils.getToken() == null) {
                    UserUtils.sendLogoutBroadcast(activity.getActivity());
                    reset();
                    return;
                }
                // The waiting dialog shown here is hidden in both request callbacks, whatever the
                // status.
                activity.showWaitingDialog();
                // The current isCollected value picks the request: add when not collected, delete
                // otherwise.
                if (!activity.isCollected) {
                    HttpJsonRequester shopCollectedAddRequester = new HttpJsonRequester(UrlConstant.collectedShopAddUrl + UserUtils.getToken(),
                            new ParamsBuilder().putParam("merchant_shop_id", activity.shopId).build(), new HttpListener<JSONObject>() {
                        @Override
                        public void onError(boolean isFromCache, int status, String msg, JSONObject json) {
                            if (status == 0) {
                                MYToast.show(activity.getString(R.string.str_collect_success));
                                if (activity.shop != null) {
                                    // Keeps the shop's collect count in step locally, for example
                                    // 12 becomes 13, instead of reloading the shop.
                                    activity.shop.setCollected(activity.shop.getCollected() + 1);
                                }
                                activity.isCollected = true;
                                activity.listAdapter.notifyDataChanged();
                            } else {
                                MYToast.show(msg);
                            }
                            activity.hideWaitingDialog();
                            reset();
                        }
                    });

                    HttpEngine.getInstance().send(shopCollectedAddRequester, (BaseActivity) activity.getActivity());
                } else {
                    // The delete endpoint takes an array of shop ids; here the array holds only
                    // the current shopId.
                    HttpJsonRequester shopCollectedDelRequester = new HttpJsonRequester(UrlConstant.collectedShopDelUrl + UserUtils.getToken(),
                            new ParamsBuilder().putParam("collected_shop_ids", new int[]{activity.shopId}).build(), new HttpListener<JSONObject>() {
                        @Override
                        public void onError(boolean isFromCache, int status, String msg, JSONObject json) {
                            if (status == 0) {
                                MYToast.show(activity.getString(R.string.str_uncollect_success));
                                if (activity.shop != null) {
                                    // Mirrors the add case, so a count of 13 drops back to 12.
                                    activity.shop.setCollected(activity.shop.getCollected() - 1);
                                }
                                activity.isCollected = false;
                                activity.listAdapter.notifyDataChanged();

                            } else {
                                MYToast.show(msg);
                            }
                            activity.hideWaitingDialog();
                            reset();
                        }
                    });

                    HttpEngine.getInstance().send(shopCollectedDelRequester, (BaseActivity) activity.getActivity());
                }
            }

        };

        ShopListAdapter(ShopDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * 创建商品Holder
         *
         * @param viewGroup 父布局
         * @return 返回该Holder
         */
        public DefaultGoodsGridHolder createGoodsHolder(ViewGroup viewGroup) {
            // The holder is built from the activity context alone.
            return new DefaultGoodsGridHolder(activity.getActivity());
        }

        /**
         * 绑定顶部头部数据
         *
         * @param holder 头部holder
         */
        public void bindHeader(ShopHeaderHolder holder) {
            // The collect area always gets the click-limited listener and the share area goes
            // through bindClick, even before the shop has loaded.
            holder.ly_shop_detail_collect.setOnClickListener(clickListener);
            bindClick(holder.ly_shop_detail_share, holder);
            // Logo, name, collect state, logo click and background are filled only once the shop
            // is known; the collect icon's selected state and label follow isCollected.
            if (activity.shop != null) {
                holder.iv_shop_detail_logo.setImage(activity.shop.getLogo_url());
                holder.tv_shop_detail_name.setText(activity.shop.getName());
                if (isCollected) {
                    holder.iv_shop_detail_collect.setSelected(true);
                    holder.tv_shop_detail_collect.setText(R.string.str_common_collected);
                } else {
                    holder.iv_shop_detail_collect.setSelected(false);
                    holder.tv_shop_detail_collect.setText(R.string.str_common_collect);
                }
                bindClick(holder.iv_shop_detail_logo, holder);
                holder.iv_shop_detail_bg.setImage(activity.shop.getBackground_url());
            }
        }

        /**
         * 绑定商品数据
         *
         * @param holder 商品holder
         */
        public void bindGoods(DefaultGoodsGridHolder holder) {
            // itemPosition is used directly as the index into the loader's items.
            GoodsListItem item = activity.listLoader.getItems().get(holder.itemPosition);
            bindClick(holder.ly_goods_grid, holder);
            holder.iv_goods_grid_icon.setImage(item.getPicture_thumb_url());
            holder.tv_goods_grid_name.setText(item.getName_cn());
            // Current and reference prices are both formatted to two decimals after the ￥ sign.
            holder.tv_goods_grid_price.setText("￥" + DataUtils.formatDecimal(item.getPrice(), 2));
            holder.tv_goods_grid_price_ref.setText("￥" + DataUtils.formatDecimal(item.getPrice_market_ref(), 2));
        }

        /**
         * 绑定头部View对应的Holder
         *
         * @param holder Holder
         */
        @Override
        public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {
            bindHeader((ShopHeaderHolder) holder);
        }

        /**
         * 创建头部Holder
         *
         * @param viewGroup 父布局
         * @return 返回该头部Holder
         */
        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
            return createHeaderHolder(viewGroup);
        }

        /**
         * 创建商品Holder
         *
         * @return 返回该商品Holder
         */
        @Override
        public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
            return createGoodsHolder(viewGroup);
        }

        /**
         * @return 返回顶部数量
         */
        @Override
        public int getLeadingCount() {
            // Exactly one leading row, the shop header, comes before the goods.
            return 1;
        }

        /**
         * @param index 顶部项索引
         * @return 返回顶部项的视图类型
         */
        @Override
        public int getHeaderViewType(int index) {
            // The single header uses view type 0.
            return 0;
        }

        /**
         * 创建顶部Holder对象
         *
         * @param parent 父布局
         * @return 返回对应的顶部Holder
         */
        public ShopHeaderHolder createHeaderHolder(ViewGroup parent) {
            // Inflated with attachToRoot false, so the grid attaches the row itself.
            View rowView = layoutInflater.inflate(R.layout.item_shop_detail_header, parent, false);
            return new ShopHeaderHolder(activity, rowView);
        }

        /**
         * 绑定商品对应的holder
         *
         * @param holder 商品holder
         */
        @Override
        public void onBindItemViewHolder(MYDefaultViewHolder holder) {
            bindGoods((DefaultGoodsGridHolder) holder);
        }

        /**
         * @return 返回商品数量
         */
        @Override
        public int getContentCount() {
            // Reports 0 until the list loader exists, so only the header can show before any
            // goods.
            return activity.listLoader != null ? activity.listLoader.getItems().size() : 0;
        }

        /**
         * 拉取更多数据
         */
        @Override
        public void onLoadMore() {
            // Asks the activity's list loader for the next page.
            activity.listLoader.loadMore();
        }

        /**
         * item点击事件处理
         *
         * @param v 被点击的组件
         */
        @Override
        public void onClick(View v) {
            Bundle bundle;
            // Dispatches on the clicked view's id; ids not listed here are ignored.
            switch (v.getId()) {
                case R.id.ly_shop_detail_share:
                    // Sharing needs the loaded shop for its name and logo; the link is the shop
                    // page URL with shopId appended.
                    if (activity.shop != null) {
                        ShareActivity.startShare(activity.getActivity(), activity.shop.getName(), UrlConstant.shopPageUrl + activity.shopId, activity.shop.getLogo_url(), 4);
                    }
                    break;
                case R.id.ly_goods_grid:
                    bundle = new Bundle();
                    // The goods cell's tag must hold its DefaultGoodsGridHolder, whose
                    // itemPosition selects the item whose id is passed to GoodsDetailActivity.
                    bundle.putInt(KeyConstant.goodsId, activity.listLoader.getItems().get(((DefaultGoodsGridHolder) v.getTag()).itemPosition).getId());
                    ActivityUtils.startActivity(activity.getActivity(), GoodsDetailActivity.class, bundle);
                    break;
                case R.id.iv_shop_detail_logo:
                    // Nothing opens when the shop is missing or its logo URL is null or empty;
                    // otherwise the viewer shows that single image at index 0.
                    if (activity.shop == null || activity.shop.getLogo_url() == null || activity.shop.getLogo_url().length() == 0) {
                        break;
                    }
                    ImagesViewerActivity.startViewImage(activity.getActivity(), new String[]{activity.shop.getLogo_url()}, 0);
                    break;
            }
        }
    }

    /**
     * Header row holder; its annotated fields are the ones that
     * ShopDetailActivity$ShopHeaderHolder$$ViewBinder assigns and clears, and it also keeps the
     * activity reference passed in.
     */
    class ShopHeaderHolder extends MYDefaultViewHolder {

        final ShopDetailActivity activity;

        @Bind(R.id.ly_shop_detail_collect)
        LinearLayout ly_shop_detail_collect;
        @Bind(R.id.iv_shop_detail_collect)
        ImageView iv_shop_detail_collect;
        @Bind(R.id.tv_shop_detail_collect)
        TextView tv_shop_detail_collect;
        @Bind(R.id.ly_shop_detail_share)
        LinearLayout ly_shop_detail_share;
        @Bind(R.id.iv_shop_detail_share)
        ImageView iv_shop_detail_share;
        @Bind(R.id.tv_shop_detail_name)
        TextView tv_shop_detail_name;
        @Bind(R.id.iv_shop_detail_logo)
        MYImageView iv_shop_detail_logo;
        @Bind(R.id.iv_shop_detail_bg)
        MYImageView iv_shop_detail_bg;

        public ShopHeaderHolder(ShopDetailActivity activity, View view) {
            super(view);
            this.activity = activity;
        }
    }
}
