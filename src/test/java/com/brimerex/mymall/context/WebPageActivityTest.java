/*
 * Opens WebPageActivity on a URL and calls its WebViewClient's shouldOverrideUrlLoading directly
 * with links. Goods and block page links must start GoodsDetailActivity or
 * HomeBlockDetailActivity, with the number after the prefix as an int extra. Any other link,
 * including a store link that no app can open, must load in the same web view with the device
 * parameter appended.
 */
package com.brimerex.mymall.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.home.HomeBlockDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app browser, whose web view opens the app's own links as screens. */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    @Test
    public void pageLoadsAndAppLinksOpenScreens() throws Exception {
        Activity page = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class)
                .putExtra(KeyConstant.webPageUrl, UrlConstant.tipUrl));
        WebView web = page.findViewById(R.id.wv_page);
        // The first load gets device=envVersion appended after "?", since tipUrl carries no query.
        assertEquals(UrlConstant.tipUrl + "?device=" + GlobalConfig.envVersion, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // true means the client handled the URL itself; the intent it started is then read off the
        // activity's shadow.
        assertTrue(client.shouldOverrideUrlLoading(web, UrlConstant.goodsPageUrl + 3));
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // goodsPageUrl + 3 must arrive as goodsId 3, just as blockPageUrl + 2 must arrive as
        // blockId 2 below.
        assertEquals(3, goods.getIntExtra(KeyConstant.goodsId, 0));

        assertTrue(client.shouldOverrideUrlLoading(web, UrlConstant.blockPageUrl + 2));
        Intent block = shadowOf(page).getNextStartedActivity();
        assertEquals(HomeBlockDetailActivity.class.getName(), block.getComponent().getClassName());
        assertEquals(2, block.getIntExtra(KeyConstant.blockId, 0));

        String other = UrlConstant.shopPageUrl + 1;
        assertTrue(client.shouldOverrideUrlLoading(web, other));
        // No screen is started for a shop link; it reloads in place, and the expected "&" shows
        // the device parameter is joined to a query the URL already has.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(other + "&device=" + GlobalConfig.envVersion, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void storeLinkWithNoStoreAppLoadsAsAPage() throws Exception {
        // With checkActivities(true), starting an intent that no activity resolves fails, so the
        // store link finds no app to open it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity page = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class)
                .putExtra(KeyConstant.webPageUrl, UrlConstant.tipUrl));
        WebView web = page.findViewById(R.id.wv_page);
        String store = "http://app.store.example/mymall";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, store));
        assertNull(shadowOf(page).getNextStartedActivity());
        // With no app to take it, the store link loads in the web view; it had no query, so the
        // parameter follows "?".
        assertEquals(store + "?device=" + GlobalConfig.envVersion, shadowOf(web).getLastLoadedUrl());
    }
}
