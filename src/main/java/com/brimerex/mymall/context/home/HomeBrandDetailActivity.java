/*
 * Shows one brand's goods grid, with the brand id taken from the intent extras. initView builds
 * the share dialog, the navigation bar's close and share listeners and the grid adapter. It then
 * creates a grid loader that posts the brand id as operation_brand_id and starts loading. The
 * adapter and the share and done listeners all read gridLoader and brand_id back from this
 * activity.
 */
package com.brimerex.mymall.context.home;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYGridLoader;
import com.brimerex.mymall.appwidget.MYNavigationBar;
import com.brimerex.mymall.appwidget.MYShareDialog;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.common.appwidget.list.MYGridView;
import com.brimerex.mymall.common.base.BaseActivity;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.entities.GoodsListItem;

/**
 * 品牌首页
 */
public class HomeBrandDetailActivity extends BaseActivity {

    @Bind(value = {R.id.navigation_bar})
    MYNavigationBar navigation_bar;

    @Bind(value = {R.id.gv_list})
    MYGridView gv_list;


    /**
     * Set only from the intent extras, and appended to the share URL when sharing.
     */
    int brand_id;

    HomeBrandDetailActivity$BrandListAdapter adapter = null;
    MYGridLoader<GoodsListItem> gridLoader = null;

    MYShareDialog shareDialog = null;


    @Override
    public int getResID() {
        return R.layout.activity_home_brand_detail;
    }


    @Override
    public void initView(View view) {
        super.initView(view);

        shareDialog = new MYShareDialog(getActivity());

        navigation_bar.setClickListeners(new HomeBrandDetailActivity$CloseClick(this), null, new HomeBrandDetailActivity$ShareClick(this));

        adapter = new HomeBrandDetailActivity$BrandListAdapter(this);
        gv_list.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        // Without a brand id, no loader is created: the activity shows a toast and finishes,
        // leaving gridLoader null.
        if (bundle != null && bundle.containsKey(KeyConstant.KEY_BRAND_ID)) {
            brand_id = bundle.getInt(KeyConstant.KEY_BRAND_ID);

            JSONObject params = new JSONObject();
            // For example, brand id 7 gives the params {"operation_brand_id":7}.
            params.put("operation_brand_id", brand_id);
            gridLoader = new MYGridLoader<GoodsListItem>(UrlConstant.URL_BRAND_GOODS_LIST, params, GoodsListItem[].class, gv_list);
            gridLoader.load();
            gridLoader.setDoneListener(new HomeBrandDetailActivity$TitleOrCloseWhenDone(this));
        } else {
            MYToastExt.show("params absent");
            finish();
        }

    }

}
