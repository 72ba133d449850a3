/*
 * Opens the shop with id 2 and checks its name and one of its goods. It then follows the
 * goods-group list into one group, whose screen must show only that group's goods. Last, it runs
 * the in-shop search for "米粉". The group screen and the search screen are both started from the
 * same shop activity.
 */
package com.brimerex.mymall.context.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A shop's page, its goods groups and its in-shop search. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest {

    @Test
    public void shopShowsItsGoodsGroupsAndSearch() throws Exception {
        Activity shop = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra(KeyConstant.shopId, 2));
        assertNotNull(AppHost.find(shop, "母婴生活馆", 0));
        assertNotNull(AppHost.find(shop, "婴儿配方奶粉 800g", 0));

        AppHost.tap(shop, "商品分类");
        Activity groups = AppHost.next(shop);
        // Choosing the "纸尿裤" group must show the diapers and leave out the rice cereal, which is
        // in a different group.
        AppHost.tap(groups, "纸尿裤");
        Activity group = AppHost.next(groups);
        assertEquals(ShopGroupGoodsActivity.class, group.getClass());
        assertNotNull(AppHost.find(group, "纸尿裤 64 片", 0));
        assertFalse(AppHost.texts(group).contains("宝宝米粉 225g"));

        AppHost.tap(shop, "搜索");
        Activity search = AppHost.next(shop);
        ((EditText) search.findViewById(R.id.et_shop_search_input)).setText("米粉");
        // Clicking the title view is how the test runs the search after the query is typed.
        search.findViewById(R.id.tv_shop_search_title).performClick();
        assertNotNull(AppHost.find(search, "宝宝米粉 225g", 0));
        // The presence check passes as soon as the match appears. The absence check needs time
        // first, so that a later list update would be caught.
        AppHost.pump(300);
        assertFalse(AppHost.texts(search).contains("纸尿裤 64 片"));
    }
}
