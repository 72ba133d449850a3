/*
 * Shows the groups of one shop as a list and opens a group's goods on tap. The base class drives
 * loading: it asks for the layout, list view, URL, item array type and request params, and this
 * activity supplies them. initView sets up the navigation bar and the adapter. getParams_2 reads
 * the shop id from the intent, keeps it in shopId for the adapter's clicks, and closes the screen
 * when the id is absent.
 */
package com.brimerex.mymall.context.shops;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderActivity;
import com.brimerex.mymall.entities.ShopGroup;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYListView;

/**
 * 商家分组 ( 跳到 ShopGroupGoodsActivity )
 */
public class ShopGroupActivity extends BaseListLoaderActivity<ShopGroup> {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.lv_list)
    MYListView lv_list;

    /**
     * Stays 0 until getParams_2 reads it from the intent extras.
     */
    int shopId = 0;

    ShopGroupActivity$ShopGroupAdapter adapter;

    @Override
    public int getResID() {
        return R.layout.activity_shop_group;
    }

    @Override
    public void initView(View v) {

        super.initView(v);

        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);

        adapter = new ShopGroupActivity$ShopGroupAdapter(this);

        lv_list.setAdapter(adapter);
    }

    @Override
    public String getUrl() {
        return UrlConstant.shopGroupListUrl;
    }

    @Override
    public MYListView getListView() {
        return lv_list;
    }

    @Override
    public Class<ShopGroup[]> getItemsClass() {
        return ShopGroup[].class;
    }

    @Override
    public JSONObject getParams_2() {

        // Without a shop id there is nothing to request, so the user is told, the activity
        // finishes, and null is returned in place of params.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KeyConstant.shopId)) {
            shopId = bundle.getInt(KeyConstant.shopId);
            return
                new ParamsBuilder()
                    .put("merchant_shop_id", shopId)
                    .build()
                ;
        }
        else {
            MYToast.show("shop id cannot be null");
            finish();
        }
        return null;
    }

    @Override
    public boolean isCache() {
        return false;
    }

}
