/*
 * Starts the main activity, waits for the home category label, and then exercises the home tab.
 * The tests cover a category tap opening a goods list titled with that category, and the goods
 * grid paging on when scrolled to its end. They also cover the flash-sale countdown and buy
 * button, and a carousel picture opening a block page. Each navigation is followed with
 * AppHost.next and checked by the activity's class and the text or extra it shows.
 */
package com.brimerex.mymall.context.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.context.category.CategorySearchActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.list.MYListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tab 0 of the main screen: the home blocks, the flash sale and the goods grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * This is the shared start for every test here; waiting for the category label means the home
     * blocks have loaded before anything is tapped.
     */
    static Activity home() throws Exception {
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertNotNull(AppHost.find(main, "零食", 0));
        return main;
    }

    /** A category icon opens its goods list; the goods grid below the blocks pages on and opens a goods. */
    @Test
    public void homeRoutesATappedBlockAndShowsTheGoodsGrid() throws Exception {
        Activity main = home();
        AppHost.tap(main, "零食");
        Activity list = AppHost.next(main);
        assertEquals(CategorySearchActivity.class, list.getClass());
        assertNotNull(AppHost.find(list, "海盐黄油饼干 200g", 0));
        assertEquals("零食", ((MYNavigationBar) list.findViewById(R.id.navigation_bar)).getCenterText().getText().toString());
        // The coffee goods must be absent, which shows that the list is narrowed to the tapped
        // category.
        assertFalse(AppHost.texts(list).contains("挂耳咖啡 10 包装"));

        final MYListView lv = main.findViewById(R.id.lv_list);
        // The row count is kept before scrolling, so the wait below can tell that a further page
        // was appended after reaching the last row.
        final int rows = lv.getAdapter().getItemCount();
        lv.scrollToPosition(rows - 1);
        AppHost.idle(600);
        assertTrue(AppHost.waitFor(() -> lv.getAdapter().getItemCount() > rows));
        // Scrolling to the new end brings the appended goods into view so that the tap can find
        // them.
        lv.scrollToPosition(lv.getAdapter().getItemCount() - 1);
        AppHost.tap(main, "零食试吃装 18号");
        Activity goods = AppHost.next(main);
        assertEquals(GoodsDetailActivity.class, goods.getClass());
        assertNotNull(AppHost.find(goods, "零食试吃装 18号", 0));
    }

    /** The flash sale counts down to its end; its buy button opens the goods at the sale price. */
    @Test
    public void flashSaleCountsDownAndOpensTheGoodsInPromotionMode() throws Exception {
        Activity main = home();
        AppHost.idle(300);
        TextView hours = main.findViewById(R.id.tv_home_spike_time_h);
        // An hours value above zero shows that the countdown has been filled in and that the sale
        // has at least an hour left.
        assertTrue(Integer.parseInt(hours.getText().toString()) > 0);

        AppHost.tap(main, "马上抢");
        GoodsDetailActivity goods = (GoodsDetailActivity) AppHost.next(main);
        assertNotNull(AppHost.find(goods, "距结束", 0));
        assertTrue(AppHost.texts(goods).contains("￥59.00"));
        // In promotion mode add-to-cart is gone and pay stays enabled, while the sale price 59.00
        // is shown.
        assertEquals(View.GONE, goods.findViewById(R.id.btn_goods_add_to_cart).getVisibility());
        assertTrue(goods.findViewById(R.id.btn_goods_pay).isEnabled());
    }

    /** A carousel picture opens its block page, the bigger items above the grid. */
    @Test
    public void carouselOpensTheBlockPage() throws Exception {
        Activity main = home();
        // The carousel's first child is its pager, and picture 0 is found in it by tag.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.iv_navigation_image)).getChildAt(0);
        pager.findViewWithTag(0).performClick();
        Activity block = AppHost.next(main);
        assertEquals(HomeBlockDetailActivity.class, block.getClass());
        assertNotNull(AppHost.find(block, "零食节", 0));
        assertNotNull(AppHost.find(block, "咸甜刚好", 0));

        ((MYListView) block.findViewById(R.id.gv_list)).scrollToPosition(2);
        AppHost.tap(block, "挂耳咖啡 10 包装");
        Activity goods = AppHost.next(block);
        assertEquals(2, goods.getIntent().getIntExtra(KeyConstant.goodsId, 0));
        assertNotNull(AppHost.find(goods, "挂耳咖啡 10 包装", 0));
    }
}
