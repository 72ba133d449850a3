/*
 * Drives the goods detail activity from an intent carrying a goods id. It checks the three content
 * tabs, the picture carousel's hand-off to the full-screen viewer and the shop link. It also
 * checks the flash-sale states of two other goods, and that the countdown keeps ticking after its
 * view is detached and re-added. open starts the activity and waits until the goods name shows, so
 * later steps run against loaded data. tab clicks a tab and returns the fragment that then fills
 * the content pager, so one helper serves every tab index.
 */
package com.brimerex.mymall.context.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.image.ImagesViewerActivity;
import com.brimerex.mymall.context.shops.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The goods detail page, as the lists open it with a goods id. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    static GoodsDetailActivity open(int goodsId, String name) throws Exception {
        Activity goods = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra(KeyConstant.goodsId, goodsId));
        assertNotNull(AppHost.find(goods, name, 0));
        return (GoodsDetailActivity) goods;
    }

    static Fragment tab(GoodsDetailActivity goods, int index) throws Exception {
        ((ViewGroup) goods.findViewById(R.id.tab_goods_detail_tab)).getChildAt(index).performClick();
        // The pause before the lookup gives the tab switch time to take effect, so the fragment
        // found is the one for this tab.
        AppHost.pump(200);
        return goods.getSupportFragmentManager().findFragmentById(R.id.pg_goods_detail_content);
    }

    /** Description, reviews and tips tabs, the pictures full screen, and the shop link. */
    @Test
    public void detailShowsItsTabsPicturesAndShop() throws Exception {
        GoodsDetailActivity goods = open(1, "海盐黄油饼干 200g");
        assertTrue(AppHost.texts(goods).contains("￥29.90"));
        Fragment description = tab(goods, 0);
        // The description tab loads HTML data with a base URL, while the tips tab loads a URL, so
        // each is checked through its own shadow getter.
        assertTrue(shadowOf((WebView) description.getView().findViewById(R.id.wv_page)).getLastLoadDataWithBaseURL().data.contains("sea salt"));
        assertTrue(tab(goods, 1) instanceof GoodsCommentsFragment);
        Fragment tips = tab(goods, 2);
        assertTrue(shadowOf((WebView) tips.getView().findViewById(R.id.wv_page)).getLastLoadedUrl().startsWith(UrlConstant.tipUrl));

        // The carousel's first child holds the picture views; findViewWithTag(1) picks the second
        // picture by its tag.
        ViewGroup pictures = (ViewGroup) ((ViewGroup) goods.findViewById(R.id.ni_goods_image_list)).getChildAt(0);
        pictures.findViewWithTag(1).performClick();
        Intent viewer = shadowOf(goods).getNextStartedActivity();
        assertEquals(ImagesViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Tapping picture 1 must pass 1 as the start position, along with both of the goods' two
        // picture paths.
        assertEquals(1, viewer.getIntExtra(KeyConstant.IMAGE_POSITION, 0));
        assertEquals(2, viewer.getStringArrayExtra(KeyConstant.IMAGE_PATHS).length);

        AppHost.tap(goods, "进店逛逛");
        Activity shop = AppHost.next(goods);
        assertEquals(ShopDetailActivity.class, shop.getClass());
        assertNotNull(AppHost.find(shop, "环球食品店", 0));
    }

    /** A flash sale shows by its time and stock: coming counts down to its start, sold out cannot be bought. */
    @Test
    public void flashSaleStateFollowsItsTimeAndStock() throws Exception {
        GoodsDetailActivity coming = open(8, "宝宝米粉 225g");
        assertNotNull(AppHost.find(coming, "距开始", 0));
        assertEquals("即将开抢", ((Button) coming.findViewById(R.id.btn_goods_pay)).getText().toString());
        assertTrue(AppHost.texts(coming).contains("￥29.00"));

        // Goods 5 is inside its sale window but out of stock, so it shows the end countdown, its
        // pay button is disabled and add-to-cart is not shown. Goods 8 above has not started, so
        // it counts down to the start with a pre-sale label.
        GoodsDetailActivity soldOut = open(5, "草本洗发水 400ml");
        assertNotNull(AppHost.find(soldOut, "距结束", 0));
        assertFalse(soldOut.findViewById(R.id.btn_goods_pay).isEnabled());
        assertFalse(soldOut.findViewById(R.id.btn_goods_add_to_cart).isShown());
    }

    /** A running countdown keeps ticking after its view leaves the window and comes back. */
    @Test
    public void countdownKeepsTickingAfterItIsReattached() throws Exception {
        GoodsDetailActivity coming = open(8, "宝宝米粉 225g");
        TextView countdown = coming.findViewById(R.id.tv_goods_countdown);
        ViewGroup parent = (ViewGroup) countdown.getParent();
        int index = parent.indexOfChild(countdown);
        // Removing the view and adding it back at its old index detaches and re-attaches it
        // without changing the layout order.
        parent.removeView(countdown);
        parent.addView(countdown, index);
        String before = countdown.getText().toString();
        // Both a real sleep and an idle of 1100 ms are used, so the check does not depend only on
        // the clock the countdown reads or only on the looper running its ticks.
        Thread.sleep(1100);
        AppHost.idle(1100);
        assertNotEquals(before, countdown.getText().toString());
    }
}
