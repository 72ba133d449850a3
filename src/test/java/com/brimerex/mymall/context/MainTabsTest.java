/*
 * Empties the logged-in member's cart on the server and adds one line, SKU 101. It then opens
 * MainActivity and clicks each tab after the first, waiting on each one for a text that the
 * server's data should put there.
 */
package com.brimerex.mymall.context;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.constant.UrlConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** The main screen opens on the home tab; each tab shows what the server serves. */
    @Test
    public void eachTabShowsWhatTheServerServes() throws Exception {
        String token = AppHost.login().getString("token");
        // the cart holds one line: the first one the tab shows
        for (Object shop : AppHost.post(UrlConstant.cartDetailUrl + token, "{}").getJSONObject("data").getJSONArray("items")) {
            for (Object line : ((JSONObject) shop).getJSONArray("merchant_goods")) {
                // Each line is removed by updating its SKU to quantity 0 in its own shop's cart,
                // so only the line added below remains.
                AppHost.post(UrlConstant.cartUpdateUrl + token, "{\"merchant_shop_id\":" + ((JSONObject) shop).getJSONObject("merchant_shop").getIntValue("id")
                        + ",\"merchant_goods\":[{\"sku_id\":" + ((JSONObject) line).getIntValue("merchant_goods_sku_id") + ",\"quantity\":0}]}");
            }
        }
        AppHost.post(UrlConstant.CART_ADD + token, "{\"merchant_goods_sku_id\":101,\"quantity\":1}");
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home tab is on screen first, so its text is checked before any click.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).contains("零食")));
        String[] shown = {"零食", "食品饮料", "How to choose infant formula", "海盐黄油饼干 200g", "测试用户"};
        // The loop starts at 1 because shown[0] belongs to the home tab already checked; tabBar
        // child i is expected to show shown[i].
        for (int i = 1; i < shown.length; i++) {
            main.tabBar.getChildAt(i).performClick();
            String text = shown[i];
            // The expected text is the assert message, so a failure names the tab that did not
            // show it.
            assertTrue(text, AppHost.waitFor(() -> AppHost.texts(main).contains(text)));
        }
    }
}
