/*
 * Tests tab 1 of MainActivity, where categories and brands are listed, each opening a goods list
 * screen. categories starts the main screen, clicks the tab-bar child at index 1 and waits for a
 * known category, and every test starts from it. The tests read the list screen's title from its
 * MYNavigationBar, and its goods from the view texts that AppHost collects.
 */
package com.brimerex.mymall.context.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.context.MainActivity;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.list.MYListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Tab 1 of the main screen: categories and brands, each opening its goods with filters and sort. */
@RunWith(RobolectricTestRunner.class)
public class CategoryMainFragmentTest {

    static MainActivity categories() throws Exception {
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The tab bar's child at index 1 opens the category tab; finding "食品饮料" confirms that its
        // data has loaded.
        main.tabBar.getChildAt(1).performClick();
        assertNotNull(AppHost.find(main, "食品饮料", 0));
        return main;
    }

    static String title(Activity list) {
        // The list screen's title is the center text of its navigation bar.
        return ((MYNavigationBar) list.findViewById(R.id.navigation_bar)).getCenterText().getText().toString();
    }

    /** A category keyword opens its goods under its name; the price header sorts them both ways. */
    @Test
    public void categoryOpensItsGoodsSortedByPrice() throws Exception {
        MainActivity main = categories();
        AppHost.tap(main, "咖啡茶饮");
        Activity list = AppHost.next(main);
        assertEquals("咖啡茶饮", title(list));
        assertNotNull(AppHost.find(list, "绿茶饮料 500ml×12", 0));

        // The first tap on the price header sorts one way, and the pump lets the list reload;
        // positions in the collected texts give the display order.
        AppHost.tap(list, "价格");
        AppHost.pump(500);
        List<String> texts = AppHost.texts(list);
        assertTrue(texts.indexOf("挂耳咖啡 10 包装") < texts.indexOf("绿茶饮料 500ml×12"));
        // A second tap on the same header reverses the order of the two goods.
        AppHost.tap(list, "价格");
        AppHost.pump(500);
        texts = AppHost.texts(list);
        assertTrue(texts.indexOf("绿茶饮料 500ml×12") < texts.indexOf("挂耳咖啡 10 包装"));
    }

    /** A brand opens its own goods, without the brand filter. */
    @Test
    public void brandOpensItsGoods() throws Exception {
        MainActivity main = categories();
        ViewGroup brands = main.findViewById(R.id.ly_category_brand_list);
        // The brand list's child at index 1 is the brand that the title check expects ("晨光咖啡").
        brands.getChildAt(1).performClick();
        Activity list = AppHost.next(main);
        assertEquals("晨光咖啡", title(list));
        assertNotNull(AppHost.find(list, "挂耳咖啡 10 包装", 0));
        assertFalse(AppHost.texts(list).contains("海盐黄油饼干 200g"));
        // The brand filter bar is hidden, since the list is already restricted to one brand.
        assertEquals(View.GONE, list.findViewById(R.id.rl_search_brand).getVisibility());
    }

    /** A list asks for its next page when scrolled to its end, and says when there is no more. */
    @Test
    public void listLoadsTheNextPageAtItsEnd() throws Exception {
        MainActivity main = categories();
        // The category icon opens CategorySearchActivity for the whole "食品饮料" category.
        main.findViewById(R.id.iv_category_icon).performClick();
        CategorySearchActivity list = (CategorySearchActivity) AppHost.next(main);
        assertEquals("食品饮料", title(list));
        final MYListView grid = list.findViewById(R.id.gv_list);
        // The first page holds 20 goods; the extra pump and second check make sure that no further
        // page loads before the test scrolls.
        assertTrue(AppHost.waitFor(() -> grid.getAdapter().getContentCount() == 20));
        AppHost.pump(300);
        assertEquals(20, grid.getAdapter().getContentCount());

        // Scrolling to the last adapter position triggers the next page; after the idle, the count
        // must reach 21.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        AppHost.idle(600);
        assertTrue(AppHost.waitFor(() -> grid.getAdapter().getContentCount() == 21));
        // After scrolling to the new end, both the 21st item and the "没有更多了" end text must be
        // present.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        assertNotNull(AppHost.find(list, "零食试吃装 18号", 0));
        assertNotNull(AppHost.find(list, "没有更多了", 0));
    }
}
