/*
 * Tests favourites for goods, shops and articles. Each test first removes its item from the
 * server's favourites, so the tap on the detail page adds it. The test then checks the screen,
 * MeFavoriteActivity's tab for that kind, and the server's list. The helpers walk only visible
 * views. row finds the swipeable MYRightOptionView that holds a text. swipeDelete drags that row
 * left and taps its delete option. held polls the server's list for an id.
 */
package com.brimerex.mymall.context.favorate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.context.zrt.ZrtDetailActivity;
import com.dradera.api.appwidget.MYRightOptionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Favourite goods, shops and articles from their pages, and manage them under Me. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    @Test
    public void goodsFavouritedOnItsPageShowsInFavouritesAndSwipesAway() throws Exception {
        String token = AppHost.login().getString("token");
        // Goods 4 is removed from the favourites first, so the following tap adds it rather than
        // removing it.
        AppHost.post(UrlConstant.GOODS_UNCOLLECT + token, "{\"collected_goods_ids\":[4]}");
        Activity goods = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra(KeyConstant.goodsId, 4));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(goods).contains("保湿面霜")));
        goods.findViewById(R.id.ly_goods_fav).performClick();
        // "已收藏" (favourited) replaces the button's text once the server accepts the add.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(goods).contains("已收藏")));

        MeFavoriteActivity favourites = (MeFavoriteActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeFavoriteActivity.class));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(favourites).contains("保湿面霜")));
        // The row disappears from the screen at once; removal on the server is polled afterwards.
        swipeDelete(row(favourites, "保湿面霜"));
        assertFalse(AppHost.texts(favourites).contains("保湿面霜"));
        assertTrue(AppHost.waitFor(() -> !held(UrlConstant.collectedGoodsListUrl + token, 4)));
    }

    /** Adding a shop puts it on the shop tab of the favourites; removing it takes it off. */
    @Test
    public void shopHeaderTogglesTheShopOnAndOffTheFavourites() throws Exception {
        String token = AppHost.login().getString("token");
        // Shop 3 starts out of the favourites, so the first tap adds it and the second removes it.
        AppHost.post(UrlConstant.collectedShopDelUrl + token, "{\"collected_shop_ids\":[3]}");
        Activity shop = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra(KeyConstant.shopId, 3));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(shop).contains("美妆护肤馆")));
        shop.findViewById(R.id.ly_shop_detail_collect).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(shop).contains("已收藏")));
        assertTrue(shopTabShows("美妆护肤馆"));

        shop.findViewById(R.id.ly_shop_detail_collect).performClick();
        // Matching "收藏" needs an exact text, because List.contains compares with equals, so the
        // earlier "已收藏" does not satisfy it.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(shop).contains("收藏")));
        assertFalse(shopTabShows("美妆护肤馆"));
    }

    @Test
    public void articleFavouritedOnItsPageShowsInFavouritesAndSwipesAway() throws Exception {
        String token = AppHost.login().getString("token");
        AppHost.post(UrlConstant.collectedKnowledgeDelUrl + token, "{\"merchant_knowledge_ids\":[1]}");
        Activity article = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ZrtDetailActivity.class)
                .putExtra(KeyConstant.zrtId, 1));
        TextView count = article.findViewById(R.id.tv_zrt_collects);
        // The favourite count shown must first match the server's count, then show exactly one
        // more after the tap.
        int before = AppHost.post(UrlConstant.knowledgeDetailUrl + token, "{\"knowledge_id\":1}")
                .getJSONObject("data").getJSONObject("knowledge").getIntValue("collected");
        assertTrue(AppHost.waitFor(() -> count.getText().toString().equals(String.valueOf(before))));
        article.findViewById(R.id.ly_zrt_collects).performClick();
        assertTrue(AppHost.waitFor(() -> count.getText().toString().equals(String.valueOf(before + 1))));
        assertTrue(article.findViewById(R.id.ly_zrt_collects).isSelected());

        MeFavoriteActivity favourites = (MeFavoriteActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeFavoriteActivity.class));
        // The tab-bar child at index 2 opens the article favourites.
        favourites.tab_me_fav.getChildAt(2).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(favourites).contains("How to choose infant formula")));
        swipeDelete(row(favourites, "How to choose infant formula"));
        assertFalse(AppHost.texts(favourites).contains("How to choose infant formula"));
        assertTrue(AppHost.waitFor(() -> !held(UrlConstant.collectedKnowledgeListUrl + token, 1)));
    }

    /** Opens Me -> favourites, picks the shop tab and waits for the server's list there. */
    private static boolean shopTabShows(String name) throws Exception {
        // Each call opens a fresh favourites screen, so the shop list reflects the server's latest
        // state.
        MeFavoriteActivity favourites = (MeFavoriteActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeFavoriteActivity.class));
        favourites.tab_me_fav.getChildAt(1).performClick();
        // The list has loaded once either its end text or its empty text shows; only then are its
        // names read.
        assertTrue(AppHost.waitFor(() -> {
            List<String> shown = texts(shopTab(favourites));
            return shown.contains("没有更多了") || shown.contains("还没有收藏");
        }));
        return texts(shopTab(favourites)).contains(name);
    }

    private static View shopTab(MeFavoriteActivity favourites) {
        // Returns the view of the first MeFavoriteShopFragment, or null; collect treats null as
        // empty.
        for (Fragment fragment : favourites.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFavoriteShopFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Whether the server's favourites list holds the id. */
    private static boolean held(String url, int id) {
        // Any item whose id equals the given id counts; a failure is rethrown as
        // IllegalStateException, so held declares no checked exception and can sit directly in a
        // lambda.
        try {
            return AppHost.post(url, "{}").getJSONObject("data").getJSONArray("items")
                    .stream().anyMatch(item -> ((com.alibaba.fastjson.JSONObject) item).getIntValue("id") == id);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The swipeable row that shows the text. */
    private static MYRightOptionView row(Activity activity, String text) {
        // The whole window is searched, and the first visible row whose texts include the text is
        // returned; null when none matches.
        List<MYRightOptionView> rows = new ArrayList<MYRightOptionView>();
        collect(activity.getWindow().getDecorView(), MYRightOptionView.class, rows);
        for (MYRightOptionView row : rows) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** Swipes the row to the left as a finger does, and taps the delete option it uncovers. */
    private static void swipeDelete(MYRightOptionView row) {
        // The touch goes down 10 px from the right edge and moves left in 20 px steps down to the
        // left edge, all at one timestamp; for a width of 400 the moves run 370, 350, … 10, and
        // the up is at x 0.
        int y = row.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int x = row.getWidth() - 30; x > 0; x -= 20) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, y, 0));
        // The idles let the row settle open and then handle the delete, before the caller reads
        // the screen.
        AppHost.idle(300);
        row.getRightOptionView().performClick();
        AppHost.idle(400);
    }

    private static List<String> texts(View view) {
        List<TextView> views = new ArrayList<TextView>();
        collect(view, TextView.class, views);
        List<String> out = new ArrayList<String>();
        for (TextView text : views) {
            out.add(text.getText().toString());
        }
        return out;
    }

    private static <V> void collect(View view, Class<V> type, List<V> out) {
        // A null view, or a view that is not VISIBLE, is skipped along with its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
