/*
 * Follows an article from the main screen's third tab through its detail page, the comment list,
 * writing a comment, and sharing. The intents started from the tab and from the detail page are
 * caught and built with Robolectric controllers, not run by the shadow. This lets the test pause
 * and resume those screens, which is how it makes them reload after the new comment. The article's
 * comment count is read before commenting and must rise by exactly one.
 */
package com.brimerex.mymall.context.zrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.context.ShareActivity;
import com.brimerex.mymall.context.comment.CommentZrtActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Read an article from tab 2, comment on it, and share it. */
@RunWith(RobolectricTestRunner.class)
public class ZrtTest {

    @Test
    public void articleFromTheTabIsReadCommentedAndShared() throws Exception {
        AppHost.login();
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Index 2 is the third tab.
        main.tabBar.getChildAt(2).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).contains("三步护肤法")));
        ZrtFragment tab = zrtTab(main);
        // Row 1 of the tab's list is expected to open the article with id 2.
        tab.lv_list.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(2, open.getIntExtra(KeyConstant.zrtId, 0));
        AppHost.bindDataService();
        ActivityController<ZrtDetailActivity> page = Robolectric.buildActivity(ZrtDetailActivity.class, open).setup();
        ZrtDetailActivity article = page.get();
        // The detail field is set once the article has loaded, so it is polled before use.
        assertTrue(AppHost.waitFor(() -> article.detail != null));
        // Only the prefix is checked, so the loaded URL may carry more after the article id.
        assertTrue(shadowOf(article.wv_page).getLastLoadedUrl().startsWith(UrlConstant.knowledgePageUrl + 2));
        int comments = article.detail.getKnowledge().getCommented();

        article.ly_zrt_comments.performClick();
        ActivityController<ZrtCommentListActivity> list = Robolectric.buildActivity(ZrtCommentListActivity.class,
                shadowOf(article).getNextStartedActivity()).setup();
        list.get().ry_zrt_comments_new.performClick();
        CommentZrtActivity write = (CommentZrtActivity) AppHost.next(list.get());
        // The nano-time suffix makes the text unique, so the list check cannot match a comment
        // left by an earlier run.
        String text = "useful " + System.nanoTime();
        ((android.widget.EditText) write.findViewById(R.id.et_comments_input)).setText(text);
        ((com.dradera.api.appwidget.MYNavigationBar) write.findViewById(R.id.navigation_bar)).getRightArea().performClick();
        assertTrue(AppHost.waitFor(write::isFinishing));
        // Pausing and resuming the list is what makes it load again and show the new comment; the
        // detail page is refreshed the same way below.
        list.pause().resume();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list.get()).contains(text)));
        page.pause().resume();
        assertTrue(AppHost.waitFor(() -> article.tv_zrt_comments.getText().toString().equals(String.valueOf(comments + 1))));

        // On the article page the navigation bar's right area is the share action, which must
        // carry the same page URL the web view loaded.
        article.navigation_bar.getRightArea().performClick();
        Intent share = shadowOf(article).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(UrlConstant.knowledgePageUrl + 2, share.getStringExtra(KeyConstant.shareUrl));
    }

    /**
     * Returns the first ZrtFragment the main screen's fragment manager holds, or null if there is
     * none. A null result makes the list click above fail with a NullPointerException.
     */
    private static ZrtFragment zrtTab(MainActivity main) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZrtFragment) {
                return (ZrtFragment) fragment;
            }
        }
        return null;
    }
}
