/*
 * Lists the goods of one shop group in a grid. The launching bundle must carry a shop id, a group
 * id and a group name. getParams_2 stores all three and builds the request from both ids and
 * GoodsListItem's field names; a missing key closes the screen instead. The base class loads from
 * the shop goods search URL into gv_list, and the adapter built in initView reads the loader's
 * items.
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
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.utils.EntityUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYGridView;
import com.dradera.api.appwidget.list.MYListView;

/**
 * 店铺内分组商品列表 （一店铺一分组商品页面）
 */
public class ShopGroupGoodsActivity extends BaseListLoaderActivity<GoodsListItem> {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.gv_list)
    MYGridView gv_list;

    /**
     * All three are filled only by getParams_2; groupId 0 is what the all-groups entry sends.
     */
    int shopId = 0;
    int groupId = 0;
    String groupName = null;

    ShopGroupGoodsActivity$ShopGroupGoodsAdapter adapter = null;

    @Override
    public int getResID() {
        return R.layout.activity_shop_group_goods;
    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public void initView(View v) {

        super.initView(v);

        // The title depends on getParams_2 having already set groupName; until then groupName is
        // null.
        navigation_bar.getCenterText().setText(groupName);

        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);

        adapter = new ShopGroupGoodsActivity$ShopGroupGoodsAdapter(this);

        gv_list.setAdapter(adapter);
    }

    @Override
    public String getUrl() {
        return UrlConstant.shopGoodsSearchUrl;
    }

    @Override
    public MYListView getListView() {
        return gv_list;
    }

    @Override
    public Class<GoodsListItem[]> getItemsClass() {
        return GoodsListItem[].class;
    }

    @Override
    public JSONObject getParams_2() {

        Bundle bundle = getIntent().getExtras();
        // All three keys are required, since the request needs both ids and the title needs the
        // name.
        if (bundle != null && bundle.containsKey(KeyConstant.shopId) && bundle.containsKey(KeyConstant.shopGroupId)&& bundle.containsKey(KeyConstant.shopGroupName)) {
            shopId = bundle.getInt(KeyConstant.shopId);
            groupId = bundle.getInt(KeyConstant.shopGroupId);
            groupName = bundle.getString(KeyConstant.shopGroupName);
            return
                new ParamsBuilder()
                    .put("merchant_shop_id", shopId)
                    .put("merchant_shop_group_id", groupId)
                    .put("fields", EntityUtils.getFieldNames(GoodsListItem.class))
                    .build()
                ;
        }
        else {
            // Any missing key shows the same toast, finishes the activity and yields null params.
            MYToast.show("params absent");
            finish();
        }
        return null;
    }

}
