/*
 * Checks the refund list and detail screens against a refund created through the API. A new member
 * adds an address, places an order, and applies for a refund on the order's first goods line with
 * a fee of 12.5, reason 2 and a description. The list screen must show that row, and the row must
 * open RefundDetailActivity with the reason and description. From the detail screen, the shop icon
 * must lead to the shop and the service link must end in a dial intent.
 */
package com.brimerex.mymall.context.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Me -> refunds lists the refund requests; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Test
    public void listsMyRefundsAndOpensOne() throws Exception {
        AppHost.newMember();
        AppHost.post(UrlConstant.URL_ADDRESS_ADD + UserUtils.getToken(), "{\"recipient_cn\":\"张三\",\"mobile\":\"13700000000\","
                + "\"region_code\":\"000001310000310100310101\",\"region_cn\":\"上海市上海市黄浦区\",\"address_cn\":\"人民路 1 号\"}");
        int order = AppHost.order(3);
        // The order's first goods line gives the order_goods_id that the refund application needs.
        JSONObject line = AppHost.post(UrlConstant.orderDetailUrl + UserUtils.getToken(), "{\"order_id\":" + order + "}")
                .getJSONObject("data").getJSONArray("order_goods").getJSONObject(0);
        AppHost.post(UrlConstant.APPLY_REFUND + UserUtils.getToken(), "{\"order_id\":" + order + ",\"order_goods_id\":" + line.getIntValue("id")
                + ",\"apply_fee\":12.5,\"apply_reason\":2,\"apply_desc\":\"发错了口味\"}");

        Activity list = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class));
        // The apply_fee of 12.5 is expected to appear as "￥12.50". The row is found by that text
        // within the R.id.ly_me_orders_content container.
        View row = AppHost.find(list, "￥12.50", R.id.ly_me_orders_content);
        // A refund row is expected to keep its action button hidden.
        assertFalse(row.findViewById(R.id.btn_me_orders_content).isShown());
        row.performClick();
        Activity detail = AppHost.next(list);
        assertEquals(RefundDetailActivity.class, detail.getClass());
        // apply_reason 2 is expected to be shown as the text "发错货".
        assertTrue(AppHost.find(detail, "发错货", 0) != null);
        assertTrue(AppHost.texts(detail).contains("发错了口味"));

        detail.findViewById(R.id.iv_me_orders_header_shop_icon).performClick();
        // The shop intent is only read from the started-activity queue; the shop screen itself is
        // not run.
        Intent shop = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra(KeyConstant.shopId, 0));

        TextView service = detail.findViewById(R.id.tv_refund_detail_service);
        Spanned text = (Spanned) service.getText();
        // The service text is expected to carry at least one ClickableSpan, and the first one must
        // cover exactly "联系客服".
        ClickableSpan call = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("联系客服", text.subSequence(text.getSpanStart(call), text.getSpanEnd(call)).toString());
        // The dialog shown before the click is kept so that assertNotSame proves the click opened
        // a new dialog rather than finding an older one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        call.onClick(service);
        assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's work run before the started-activity queue is checked for a
        // dial intent.
        AppHost.idle(0);
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
    }
}
