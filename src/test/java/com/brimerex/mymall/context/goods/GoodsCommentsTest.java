/*
 * Places an order as the signed-in member, posts a four-star review on the order's first goods
 * line, then opens goods 1's detail and deletes that review from its reviews tab. The test then
 * checks that the review is gone both from the server's comment list for goods 1 and from the
 * screen. comments() wraps the server call so the polling lambda can use it, turning any checked
 * exception into an assertion failure.
 */
package com.brimerex.mymall.context.goods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reviews tab of the goods detail, where my own review can be swiped away. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCommentsTest {

    @Test
    public void readsTheReviewsAndDeletesMine() throws Exception {
        AppHost.login();
        int order = AppHost.order(4);
        // The comment request needs the id of an order line as well as the order id, so the first
        // goods line is read from the order detail.
        int line = AppHost.post(UrlConstant.orderDetailUrl + UserUtils.getToken(), "{\"order_id\":" + order + "}")
                .getJSONObject("data").getJSONArray("order_goods").getJSONObject(0).getIntValue("id");
        // Putting the order number into the text keeps this review distinct from reviews left by
        // earlier orders, so finding it and then missing it points at this one review.
        String text = "第" + order + "单，很好吃";
        AppHost.post(UrlConstant.COMMENT_ORDER + UserUtils.getToken(), "{\"order_id\":" + order + ",\"order_goods_id\":" + line
                + ",\"comment\":\"" + text + "\",\"stars\":4}");

        Activity goods = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra(KeyConstant.goodsId, 1));
        AppHost.find(goods, "海盐黄油饼干 200g", 0);
        ((ViewGroup) goods.findViewById(R.id.tab_goods_detail_tab)).getChildAt(1).performClick();
        View row = AppHost.find(goods, text, R.id.ly_comments_item);
        AppHost.swipeLeft(row);
        ((ViewGroup) row).getChildAt(1).performClick();
        AppHost.idle(500);
        // The server's list is polled first, because the deletion may not have reached it yet;
        // only then is the screen checked.
        assertTrue(AppHost.waitFor(() -> !comments().contains(text)));
        assertFalse(AppHost.texts(goods).contains(text));
    }

    static String comments() {
        try {
            return AppHost.post(UrlConstant.goodsCommentListUrl, "{\"merchant_goods_id\":1}").getJSONObject("data").toJSONString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
