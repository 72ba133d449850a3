package com.brimerex.mymall.context.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.WebPageActivity;
import com.brimerex.mymall.context.category.CategorySearchActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.entities.Home;
import com.brimerex.mymall.entities.HomeBlockItem;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYPullRefreshLayout;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYCardListViewAdapter;
import com.dradera.api.appwidget.list.MYListLoader;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpObjectListener;
import com.dradera.api.http.HttpObjectRequester;
import com.dradera.api.listener.DoneListener;
import com.dradera.api.utils.ActivityUtils;

/**
 * 首页: the home blocks (pageHomeUrl), one section each, followed by the home goods grid
 * (pageHomeGoodsListUrl), shown by HomeFragment$HomeListAdapter. Pulling down reloads both.
 */
public class HomeFragment extends BaseFragment {

    @Bind(R.id.rl_home_search)
    RelativeLayout rl_home_search;//搜索
    @Bind(R.id.pr_refresh)
    MYPullRefreshLayout pr_refresh;
    @Bind(R.id.lv_list)
    MYListView lv_list;

    /**
     * Null until the first home reply; kept across view rebuilds, so a revisit shows the last
     * blocks while they reload.
     */
    Home homeData = null;
    MYListLoader<GoodsListItem> goodsLoader = null;
    HomeFragment$HomeListAdapter listAdapter = null;
    /**
     * Maps a list position to its section (block index, or the block count for the goods grid).
     * It is the list adapter itself.
     */
    MYCardListViewAdapter sectionHelper = null;

    @Override
    public int getResID() {
        return R.layout.context_home;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        //（首页）搜索栏搜索
        rl_home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getActivity(), HomeSearchActivity.class, null);
            }
        });

        listAdapter = new HomeFragment$HomeListAdapter(this);
        sectionHelper = listAdapter;
        lv_list.setAdapter(listAdapter);

        //首页商品
        goodsLoader = new MYListLoader<GoodsListItem>(true, UrlConstant.pageHomeGoodsListUrl,
                null, GoodsListItem[].class, lv_list);
        // Ends the pull-refresh animation when the goods have arrived.
        goodsLoader.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                pr_refresh.finishRefresh();
            }
        });

        pr_refresh.setRefreshListener(new MYPullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHome();
                listAdapter.refresh();
            }

            @Override
            public int getRefreshOffset() {
                return 0;
            }

            @Override
            public boolean isRefreshDisabled() {
                return false;
            }
        });

        loadHome();
        listAdapter.refresh();
    }

    /**
     * 加载首页区块
     */
    void loadHome() {
        HttpObjectRequester<Home> requester = new HttpObjectRequester<Home>(UrlConstant.pageHomeUrl, null, new HttpObjectListener<Home>() {
            @Override
            public void onError(boolean filter, int code, String msg, Home home, int total) {
                if (code == 0) {
                    homeData = home;
                    listAdapter.notifyDataChanged();
                } else {
                    MYToast.show(msg);
                }
            }
        }, Home.class);
        HttpEngine.getInstance().send(requester, HomeFragment.this);
    }

    /**
     * 首页区块点击: opens the target that the item redirects to (its category is the block's type):
     * a web page, goods, a shop, a category's goods list or a block's detail page.
     */
    public void blockClickHandle(HomeBlockItem item) {
        if (!TextUtils.isEmpty(item.getRedirect_url())) {
            ActivityUtils.startActivity(getActivity(), WebPageActivity.class, new ParamsBuilder()
                    .putExtra(KeyConstant.webPageUrl, item.getRedirect_url())
                    .buildExtras());
        } else if (item.getRedirect_goods() > 0) {/** 商品详情 */
            ActivityUtils.startActivity(getActivity(), GoodsDetailActivity.class, new ParamsBuilder()
                    .putExtra(KeyConstant.goodsId, item.getRedirect_goods())
                    .buildExtras());
        } else if (item.getRedirect_shop() > 0) {/** 商户详情 */
            ActivityUtils.startActivity(getActivity(), ShopDetailActivity.class, new ParamsBuilder()
                    .putExtra(KeyConstant.shopId, item.getRedirect_shop())
                    .buildExtras());
        } else if (item.getRedirect_block() > 0) {/** 区块详情页 */
            ActivityUtils.startActivity(getActivity(), HomeBlockDetailActivity.class, new ParamsBuilder()
                    .putExtra(KeyConstant.blockId, item.getRedirect_block())
                    .buildExtras());
        } else if (!TextUtils.isEmpty(item.getRedirect_category()) && !"0".equals(item.getRedirect_category())) {
            /** 分类下的商品列表 */
            ActivityUtils.startActivity(getActivity(), CategorySearchActivity.class, new ParamsBuilder()
                    .putExtra(KeyConstant.goodsCategoryCode, item.getRedirect_category())
                    .putExtra(KeyConstant.goodsSearchName, item.getTitle())
                    .buildExtras());
        } else if (item.getRedirect_category() != null) {
            // An empty or "0" category switches to the category tab instead.
            postEvent(new BaseEvent(0, 1));   //切换到分类标签页
        }
    }
}
