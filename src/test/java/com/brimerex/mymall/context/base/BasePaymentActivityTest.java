/*
 * Tests the payment flow of screens that extend BasePaymentActivity, run under Robolectric against
 * the server that AppHost posts to. unpaidOrder opens the detail screen of an unpaid order. pay
 * opens the payment panel and taps its pay button. sdkScreen waits for the activity that the flow
 * starts, and assertPaid checks the next started activity together with the order status on the
 * server. The token field is set by unpaidOrder or by the test itself, and status needs it. Each
 * test turns its PaySwitch back to false and calls setEnableEvent(false) on the screen in a
 * finally block, so this runs even when an assertion fails.
 */
package com.brimerex.mymall.context.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYPayBottomDialog;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.order.OrderConfirmActivity;
import com.brimerex.mymall.context.order.OrderDetailActivity;
import com.brimerex.mymall.context.order.OrderPaySuccessActivity;
import com.brimerex.mymall.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying an order with WeChat, Alipay or UnionPay. The SDK stand-ins answer not paid; a
 * test sets one to paid through its switch, and only then does the order become paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class BasePaymentActivityTest {

    /**
     * Account token used in the order detail URL; status can only be called after unpaidOrder or a
     * test has set it.
     */
    String token;

    /**
     * Posts the order id to the order detail endpoint and returns data.status; assertPaid treats 1
     * as unpaid and 2 as paid.
     */
    int status(int order) throws Exception {
        return AppHost.post(UrlConstant.orderDetailUrl + token, "{\"order_id\":" + order + "}").getJSONObject("data").getIntValue("status");
    }

    /** The detail screen of a new unpaid order of the seed account, opened as OrderApi.openDetail does. */
    BasePaymentActivity unpaidOrder() throws Exception {
        // Logging in first sets the token that status later needs.
        token = AppHost.login().getString("token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        // The id returned by AppHost.order(1) is the extra that the detail screen reads to load
        // its order.
        intent.putExtra(KeyConstant.orderId, AppHost.order(1));
        BasePaymentActivity detail = (BasePaymentActivity) AppHost.start(intent);
        // Blocks until the unpaid label ("待付款") appears, so the order has loaded before any test
        // taps pay.
        AppHost.find(detail, "待付款", 0);
        return detail;
    }

    /** Taps pay on the screen, picks a payment type in the panel (0: the default, WeChat) and pays. */
    static void pay(Activity payer, int type) throws Exception {
        // Tapping the pay label must open a MYPayBottomDialog, and it must be showing; otherwise
        // the assertion below fails.
        AppHost.tap(payer, "去支付");
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof MYPayBottomDialog && panel.isShowing());
        // With type 0 the panel's preselected option is left alone; any other value is the view id
        // of an option row, which is clicked to select it.
        if (type != 0) {
            panel.findViewById(type).performClick();
        }
        panel.findViewById(R.id.btn_payment).performClick();
    }

    /** The screen the SDK opened (WeChat's callback, UnionPay's pay screen), once the server's payment answer came. */
    static Intent sdkScreen(Activity payer) throws Exception {
        // peekNextStartedActivity leaves the intent queued, so the waitFor can poll it;
        // getNextStartedActivity then takes it, and a later assertPaid sees only activities
        // started after it.
        assertTrue(AppHost.waitFor(() -> shadowOf(payer).peekNextStartedActivity() != null));
        return shadowOf(payer).getNextStartedActivity();
    }

    void assertPaid(BasePaymentActivity payer, boolean paid) throws Exception {
        // Gives the payment result handling time to run before the started activity and the server
        // status are read.
        AppHost.pump(500);
        // Takes the next queued start, or null when the screen started nothing.
        Intent next = shadowOf(payer).getNextStartedActivity();
        if (paid) {
            assertEquals(OrderPaySuccessActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, status(payer.orderId));
        } else {
            // Unpaid means three things together: nothing was started, the server still reports
            // status 1, and the screen shows the wait-to-pay tip.
            assertNull(next);
            assertEquals(1, status(payer.orderId));
            assertTrue(AppHost.texts(payer).contains(payer.getString(R.string.wait_pay_order_detail_tips)));
        }
    }

    @Test
    public void submittedOrderPaidWithWeChatIsNotPaid() throws Exception {
        // A brand-new member gets its own address here, so the confirm screen has exactly this
        // recipient ("赵六") to show.
        token = AppHost.newMember().getString("token");
        AppHost.post(UrlConstant.URL_ADDRESS_ADD + token, "{\"recipient_cn\":\"赵六\",\"mobile\":\"13900000000\","
                + "\"region_code\":\"000001000002000003\",\"region_cn\":\"上海市 上海市 黄浦区\",\"address_cn\":\"南京路 2 号\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class);
        // The confirm screen receives one line, sku 301, quantity 1, of shop 1, in the JSON shape
        // that it reads from KeyConstant.CART_ITEM.
        intent.putExtra(KeyConstant.CART_ITEM, "{\"merchant_shop\":{\"id\":1,\"name\":\"环球食品店\"},\"merchant_goods\":"
                + "[{\"merchant_goods_id\":3,\"merchant_goods_sku_id\":301,\"name_cn\":\"绿茶饮料 500ml×12\",\"price\":36,\"quantity\":1}]}");
        BasePaymentActivity confirm = (BasePaymentActivity) AppHost.start(intent);
        AppHost.find(confirm, "赵六", 0);
        // The submit button is enabled only once the screen has finished loading; tapping it
        // earlier would do nothing the test can observe.
        assertTrue(AppHost.waitFor(() -> confirm.findViewById(R.id.btn_me_orders_confirm).isEnabled()));
        AppHost.tap(confirm, "提交订单");
        // Submitting opens the payment panel, and the pay button is clicked without choosing an
        // option, so WeChat (the panel's default) is used.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MYPayBottomDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_payment).performClick();
        try {
            // Starting the queued intent runs WeChat's callback activity, which must finish itself
            // at once.
            Activity callback = AppHost.start(sdkScreen(confirm));
            assertTrue(callback instanceof WXPayEntryActivity && callback.isFinishing());
            // After the callback the confirm screen finishes and opens the new order's detail
            // screen; with WeChat's PaySwitch off, that screen shows the wait-to-pay tip and the
            // server keeps status 1.
            Activity detail = AppHost.next(confirm);
            assertTrue(confirm.isFinishing());
            assertTrue(detail instanceof OrderDetailActivity);
            AppHost.find(detail, detail.getString(R.string.wait_pay_order_detail_tips), 0);
            assertEquals(1, status(confirm.orderId));
        } finally {
            confirm.setEnableEvent(false);
        }
    }

    @Test
    public void weChatPaysOnlyWhenItsStandInIsSetToPaid() throws Exception {
        // One order is paid twice on the same screen: the first attempt, with the switch off, must
        // leave it unpaid and payable again for the second.
        BasePaymentActivity detail = unpaidOrder();
        try {
            pay(detail, 0);
            AppHost.start(sdkScreen(detail));
            assertPaid(detail, false);
            com.tencent.mm.sdk.openapi.PaySwitch.set(true);
            pay(detail, 0);
            AppHost.start(sdkScreen(detail));
            assertPaid(detail, true);
        } finally {
            com.tencent.mm.sdk.openapi.PaySwitch.set(false);
            detail.setEnableEvent(false);
        }
    }

    @Test
    public void alipayPaysOnlyWhenItsStandInIsSetToPaid() throws Exception {
        BasePaymentActivity detail = unpaidOrder();
        try {
            // Alipay starts no activity of its own, so assertPaid is called directly with no
            // sdkScreen step.
            pay(detail, R.id.ly_payment_zhifubao);
            assertPaid(detail, false);
            com.alipay.sdk.app.PaySwitch.set(true);
            pay(detail, R.id.ly_payment_zhifubao);
            // A paid Alipay result arrives asynchronously, so this waits until the success screen
            // is queued; peek does not consume it, and assertPaid still reads it.
            assertTrue(AppHost.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
            assertPaid(detail, true);
        } finally {
            com.alipay.sdk.app.PaySwitch.set(false);
            detail.setEnableEvent(false);
        }
    }

    @Test
    public void unionPayPaysOnlyWhenItsStandInIsSetToPaid() throws Exception {
        BasePaymentActivity detail = unpaidOrder();
        try {
            // The order is false first and then true, because after a paid round the order would
            // no longer be unpaid for another try.
            for (boolean paid : new boolean[]{false, true}) {
                com.unionpay.PaySwitch.set(paid);
                pay(detail, R.id.ly_payment_yinlian);
                Activity unionPay = AppHost.start(sdkScreen(detail));
                // Hands UnionPay's activity result back to the detail screen, which is how that
                // screen learns the outcome.
                AppHost.returnResult(unionPay, detail);
                assertPaid(detail, paid);
            }
        } finally {
            com.unionpay.PaySwitch.set(false);
            detail.setEnableEvent(false);
        }
    }
}
