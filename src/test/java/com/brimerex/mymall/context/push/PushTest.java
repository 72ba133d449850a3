/*
 * Tests that a message delivered the way the push service delivers it becomes a notification, and
 * that tapping the notification opens the screen its category and relation name. The push helper
 * builds the message JSON, broadcasts it to this app, lets the looper run briefly, and returns the
 * newest notification the shadow notification manager holds. Most tests hand the notification's
 * saved content intent to a main screen that is already running, through newIntent. One test
 * instead launches MainActivity with that intent, as a cold start.
 */
package com.brimerex.mymall.context.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushConstants;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.context.WebPageActivity;
import com.brimerex.mymall.context.category.CategorySearchActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.home.HomeBlockDetailActivity;
import com.brimerex.mymall.context.message.MeMessageDetailActivity;
import com.brimerex.mymall.context.shops.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A pushed message becomes a notification; tapping it opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Category 3 with relation 3 is expected to open goods detail; the notification title comes
     * from the message's top-level title field.
     */
    @Test
    public void tappedNotificationOpensThePushedGoods() throws Exception {
        AppHost.login();
        ActivityController<MainActivity> main = mainScreen();
        Notification notification = push("3", "3");
        assertEquals("新品到货", shadowOf(notification).getContentTitle().toString());
        // newIntent delivers the tapped intent to the running main screen instead of starting a
        // new one, as a tap does while the app is open.
        main.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        Activity goods = AppHost.next(main.get());
        assertTrue(goods instanceof GoodsDetailActivity);
        // The goods name is only expected once the detail screen has loaded it, so the check polls
        // rather than reading the texts at once.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(goods).contains("绿茶饮料 500ml×12")));
    }

    /** Categories 2, 4, 5, 6 and 8 each open their own screen, which stays open; 5 without a code opens the category tab. */
    @Test
    public void eachPushCategoryOpensItsScreen() throws Exception {
        AppHost.login();
        ActivityController<MainActivity> main = mainScreen();
        // Each row is category, relation, and the screen class expected. Category 2's relation is
        // a page on the local test server, so the port is read from it.
        Object[][] routes = {
                {"2", "http://127.0.0.1:" + AppHost.server().getPort() + "/h5/about", WebPageActivity.class},
                {"4", "2", ShopDetailActivity.class},
                {"5", "001", CategorySearchActivity.class},
                {"6", "1", HomeBlockDetailActivity.class},
                {"8", "1", MeMessageDetailActivity.class}};
        for (Object[] route : routes) {
            // Every route is pushed and tapped in turn on the same main screen, so each row also
            // checks that earlier screens do not get in the way.
            main.newIntent(shadowOf(push((String) route[0], (String) route[1]).contentIntent).getSavedIntent());
            Activity screen = AppHost.next(main.get());
            assertEquals(route[2], screen.getClass());
            // Waiting 300 ms before the finishing check makes a screen that opens and then closes
            // itself fail, with its class named in the message.
            AppHost.pump(300);
            assertFalse(route[2] + " closed", screen.isFinishing());
        }
        // A relation of "0" counts as no code for category 5.
        main.newIntent(shadowOf(push("5", "0").contentIntent).getSavedIntent());
        // No new activity is started; the main screen itself switches to the category tab, whose
        // "食品饮料" entry is waited for.
        assertNull(AppHost.next(main.get()));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main.get()).contains("食品饮料")));
    }

    /** A push with category 5 and no code that starts the app opens it on the category tab. */
    @Test
    public void categoryPushWithoutCodeOpensTheCategoryTabOnAColdStart() throws Exception {
        AppHost.login();
        AppHost.server();
        Intent tapped = shadowOf(push("5", "0").contentIntent).getSavedIntent();
        // Here the tapped intent is the launch intent, and the activity is built through its full
        // setup with it instead of receiving it through newIntent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).contains("食品饮料")));
    }

    /**
     * Returns the controller rather than the activity so tests can deliver later intents with
     * newIntent.
     */
    private static ActivityController<MainActivity> mainScreen() throws Exception {
        AppHost.server();
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    /** Hands a message to the app the way the Baidu push service does, and returns the notification it shows. */
    private static Notification push(String category, String relation) throws InterruptedException {
        // setPackage limits the broadcast to this app. category and relation travel inside
        // custom_content, and title and description sit at the top level.
        Intent message = new Intent(PushConstants.ACTION_MESSAGE).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(PushConstants.EXTRA_MESSAGE, "{\"title\":\"新品到货\",\"description\":\"快来看看\",\"custom_content\":{\"category\":\""
                        + category + "\",\"relation\":\"" + relation + "\"}}");
        RuntimeEnvironment.getApplication().sendBroadcast(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Lets the broadcast receiver run and post its notification before the manager is read.
        AppHost.pump(50);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The last notification is taken, so the ones posted by earlier pushes in the same test
        // are skipped. If nothing was posted, get(-1) throws.
        return shown.get(shown.size() - 1);
    }
}
