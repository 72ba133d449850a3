/*
 * Shows the category list screen. The base list-loader fragment is given this layout, the category
 * list URL, no request params and Category[] as the type to parse. initView wires the parts
 * together: a pull on pr_refresh reloads listLoader, the loader's done callback stops the spinner,
 * and the adapter renders listLoader's items.
 */
package com.brimerex.mymall.context.category;

import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYNavigationBar;
import com.brimerex.mymall.common.appwidget.MYPullRefreshLayout;
import com.brimerex.mymall.common.appwidget.list.MYListView;
import com.brimerex.mymall.common.base.BaseListLoaderFragment;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.entities.Category;

/**
 * 分类
 */
public class CategoryFragment extends BaseListLoaderFragment<Category> {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.lv_list)
    MYListView lv_list;

    @Bind(R.id.pr_refresh)
    MYPullRefreshLayout pr_refresh;

    CategoryFragment$CategoryAdapter adapter = null;


    @Override
    public int getResID() {
        return R.layout.fragment_category;
    }

    @Override
    public void initView(View view) {
        // Runs first because the lines below dereference the bound views and listLoader.
        super.initView(view);

        navigation_bar.setClickListeners(null, null, new CategoryFragment$OpenSearchClick(this));

        adapter = new CategoryFragment$CategoryAdapter(this);
        // Categories are not paged and loadMore is a no-op, so the adapter is marked finished up
        // front.
        adapter.loadFinished = true;
        lv_list.setAdapter(adapter);

        listLoader.setDoneListener(new CategoryFragment$StopRefreshWhenDone(this));

        pr_refresh.setRefreshListener(new CategoryFragment$ReloadOnPull(this));
    }

    @Override
    public JSONObject getParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return UrlConstant.URL_CATEGORY_LIST;
    }

    @Override
    public Class<Category[]> getItemsClass() {
        return Category[].class;
    }

    @Override
    public MYListView getListView() {
        return lv_list;
    }

}
