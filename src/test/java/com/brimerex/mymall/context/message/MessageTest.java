/*
 * Robolectric tests of chatting with a shop. Messages are typed into MeMessageDetailActivity's own
 * input and sent with its button, then located in the list with row. row reads whichever bubble,
 * left or right, is visible in each row. The tests open the chat from a shop page or directly with
 * a shop id, and check the thread list, the order and side of bubbles, and the reload caused by a
 * push broadcast. Every sent text carries System.nanoTime, so it cannot match a message left on
 * the server by an earlier run.
 */
package com.brimerex.mymall.context.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.android.pushservice.PushConstants;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.entities.MessageDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat with a shop, and read the threads under Me -> messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void chatStartedFromAShopShowsUnderMessages() throws Exception {
        AppHost.login();
        Activity shop = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra(KeyConstant.shopId, 1));
        // The shop's name must load before the service row is tapped, and that row opens the chat
        // as the next activity.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(shop).contains("环球食品店")));
        shop.findViewById(R.id.ry_shop_service).performClick();
        MeMessageDetailActivity chat = (MeMessageDetailActivity) AppHost.next(shop);
        String text = "ask " + System.nanoTime();
        send(chat, text);

        // The thread list is started on its own rather than reached through the Me tab.
        // findViewById returns the first matching item, so that is the thread tapped.
        Activity threads = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeMessageActivity.class));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(threads).contains("环球食品店")));
        threads.findViewById(R.id.ly_me_messages_item).performClick();
        Activity thread = AppHost.next(threads);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(thread).contains(text)));
        assertTrue(AppHost.texts(thread).contains("环球食品店"));
    }

    /** The newest message sits at the bottom, by the input; mine on the right, the shop's on the left. */
    @Test
    public void newestMessageIsLowestAndOwnBubblesAreOnTheRight() throws Exception {
        AppHost.login();
        MeMessageDetailActivity chat = (MeMessageDetailActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeMessageDetailActivity.class)
                .putExtra(KeyConstant.shopId, 2));
        String first = "first " + System.nanoTime();
        String second = "second " + System.nanoTime();
        send(chat, first);
        send(chat, second);

        // listLoader keeps items newest first, so index 0 is the last text sent, while the list
        // draws the newest lowest. The getTop comparison checks that layout.
        assertEquals(second, chat.listLoader.getItems().get(0).getContent());
        View newest = row(chat, second);
        View older = row(chat, first);
        assertTrue(newest.getTop() > older.getTop());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.ly_me_messages_detail_right).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.ly_me_messages_detail_left).getVisibility());
        // Items with from_auth_category 2 are taken as the shop's. Those not laid out give a null
        // row and are skipped. At least one must be found, so shop 2 must already hold a reply.
        int replies = 0;
        for (MessageDetail message : chat.listLoader.getItems()) {
            View reply = message.getFrom_auth_category() == 2 ? row(chat, message.getContent()) : null;
            if (reply != null) {
                assertEquals(View.VISIBLE, reply.findViewById(R.id.ly_me_messages_detail_left).getVisibility());
                assertEquals(View.GONE, reply.findViewById(R.id.ly_me_messages_detail_right).getVisibility());
                replies++;
            }
        }
        assertTrue(replies > 0);
    }

    /** A pushed message (BaseEvent 6) reloads the open chat. */
    @Test
    public void pushReloadsTheOpenChat() throws Exception {
        String token = AppHost.login().getString("token");
        MeMessageDetailActivity chat = (MeMessageDetailActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeMessageDetailActivity.class)
                .putExtra(KeyConstant.shopId, 3));
        AppHost.pump(300);
        String text = "from elsewhere " + System.nanoTime();
        // The message is posted straight to the server, not through the chat screen, so the open
        // chat does not show it until something reloads it.
        AppHost.post(UrlConstant.messageComposeUrl + token, "{\"merchant_shop_id\":3,\"content\":\"" + text + "\"}");
        AppHost.pump(300);
        assertTrue(!AppHost.texts(chat).contains(text));

        // The broadcast carries a Baidu push payload whose relation is 3, the shop id the chat was
        // opened with. The test expects it to reload that chat.
        Intent push = new Intent(PushConstants.ACTION_MESSAGE).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(PushConstants.EXTRA_MESSAGE, "{\"title\":\"t\",\"description\":\"d\",\"custom_content\":{\"category\":8,\"relation\":3}}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(chat).contains(text)));
    }

    private static void send(MeMessageDetailActivity chat, String text) throws InterruptedException {
        chat.et_me_message_detail_send_content.setText(text);
        chat.btn_me_message_detail_send.performClick();
        // send returns only once a row shows the text, so a following send sees the earlier
        // message already listed.
        assertTrue(AppHost.waitFor(() -> row(chat, text) != null));
    }

    /** The row of the chat list that shows the text. */
    private static View row(MeMessageDetailActivity chat, String text) {
        // Only rows currently attached to lv_list are searched, so a message scrolled out of view
        // yields null.
        for (int i = 0; i < chat.lv_list.getChildCount(); i++) {
            View row = chat.lv_list.getChildAt(i);
            View right = row.findViewById(R.id.ly_me_messages_detail_right);
            // Rows without the right-bubble layout are skipped instead of failing on a null
            // lookup.
            if (right == null) {
                continue;
            }
            // The right text view is read when the right bubble is visible; otherwise the left one
            // is read.
            TextView shown = row.findViewById(right.getVisibility() == View.VISIBLE ? R.id.tv_me_messages_detail_right : R.id.tv_me_messages_detail_left);
            if (text.contentEquals(shown.getText())) {
                return row;
            }
        }
        return null;
    }
}
