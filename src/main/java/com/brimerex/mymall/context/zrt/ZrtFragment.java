/*
 * Shows the paged knowledge list inside a pull-to-refresh layout, with loading left to
 * BaseListLoaderFragment's listLoader. initView attaches the adapter, has the loader stop the
 * refresh animation when a load is done, and reloads on pull. The overrides supply the list URL,
 * the ZrtItem[] element type, null params and caching turned on.
 */
package com.brimerex.mymall.context.zrt;

import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderFragment;
import com.brimerex.mymall.entities.ZrtItem;
import com.dradera.api.appwidget.MYPullRefreshLayout;
import com.dradera.api.appwidget.list.MYListView;

public class ZrtFragment extends BaseListLoaderFragment<ZrtItem> {

    @Bind(R.id.pr_refresh)
    MYPullRefreshLayout pr_refresh;
    @Bind(R.id.lv_list)
    MYListView lv_list;

    ZrtFragment$ZrtListAdapter listAdapter = null;

    @Override
    public int getResID() {
        return R.layout.context_zrt;
    }

    @Override
    public void initView(View view) {
        // super.initView runs first; the lines below use pr_refresh, lv_list and listLoader.
        super.initView(view);

        listAdapter = new ZrtFragment$ZrtListAdapter(this);
        lv_list.setAdapter(listAdapter);

        listLoader.setDoneListener(new ZrtFragment$StopRefreshWhenDone(this));

        pr_refresh.setRefreshListener(new ZrtFragment$ReloadOnPull(this));
    }

    @Override
    public String getUrl() {
        return UrlConstant.pageKnowledgeListUrl;
    }

    @Override
    public Class<ZrtItem[]> getItemsClass() {
        return ZrtItem[].class;
    }

    @Override
    public JSONObject getParams() {
        // Returns null, so the list request carries no extra parameters from this fragment.
        return null;
    }

    @Override
    public MYListView getListView() {
        return lv_list;
    }

    @Override
    public boolean isCache() {
        return true;
    }
}
