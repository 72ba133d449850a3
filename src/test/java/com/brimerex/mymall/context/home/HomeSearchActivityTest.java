package com.brimerex.mymall.context.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.emptyview.MYSearchEmptyView;
import com.brimerex.mymall.context.MainActivity;
import com.dradera.api.appwidget.list.MYListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Search for goods or shops, with its history kept per search type. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    /** Types a keyword and presses the keyboard's search key; returns the results screen. */
    static Activity search(Activity search, String keyword) throws Exception {
        EditText input = search.findViewById(R.id.et_home_title_search);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return AppHost.next(search);
    }

    /** Picks a search type (0 goods, 1 shops) in the type drop-down. */
    static void type(Activity search, int index) {
        search.findViewById(R.id.ly_home_title_search_type).performClick();
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.getChildAt(index).performClick();
    }

    /** The keys of the history rows shown. */
    static List<String> history(Activity search) {
        List<String> keys = new ArrayList<String>();
        ViewGroup rows = search.findViewById(R.id.ly_home_search_history_item);
        for (int i = 0; i < rows.getChildCount(); i++) {
            keys.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_text_center_title)).getText().toString());
        }
        return keys;
    }

    /** The category tab's search bar leads to the matching goods, narrowed by a warehouse filter. */
    @Test
    public void searchBarFindsGoodsAndFiltersThem() throws Exception {
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.tabBar.getChildAt(1).performClick();
        AppHost.find(main, "搜索商品或品牌", R.id.rl_home_search).performClick();
        Activity results = search(AppHost.next(main), "咖啡");
        assertNotNull(AppHost.find(results, "与“咖啡”相关的商品共2件", 0));
        assertTrue(AppHost.texts(results).contains("绿茶饮料 500ml×12"));

        AppHost.tap(results, "仓库");
        AppHost.tap(results, "海外直邮");
        assertNotNull(AppHost.find(results, "与“咖啡”相关的商品共1件", 0));
        assertTrue(AppHost.texts(results).contains("挂耳咖啡 10 包装"));
        assertFalse(AppHost.texts(results).contains("绿茶饮料 500ml×12"));
    }

    /** Goods and shop searches keep separate histories; clearing one keeps the other. */
    @Test
    public void historyIsKeptAndClearedPerSearchType() throws Exception {
        Activity search = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class));
        search(search, "咖啡");
        type(search, 1);
        assertFalse(history(search).contains("咖啡"));
        Activity shops = search(search, "母婴");
        assertNotNull(AppHost.find(shops, "母婴生活馆", 0));

        type(search, 0);
        assertEquals("[咖啡]", history(search).toString());
        type(search, 1);
        assertEquals("[母婴]", history(search).toString());
        AppHost.tap(search, "清除搜索历史");
        assertEquals("[]", history(search).toString());
        type(search, 0);
        assertEquals("[咖啡]", history(search).toString());
    }

    /** A search without matches shows the search empty view in place of the list. */
    @Test
    public void noMatchShowsTheSearchEmptyView() throws Exception {
        Activity search = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class));
        Activity results = search(search, "xyzzy");
        assertNotNull(AppHost.find(results, "没有找到商品", 0));
        MYListView list = results.findViewById(R.id.lv_list);
        assertEquals(1, list.getChildCount());
        assertTrue(list.getChildAt(0) instanceof MYSearchEmptyView);
    }
}
