/*
 * Robolectric tests of my orders. Each test first calls order(status), which logs in the seed
 * account, stores its token and creates an order in that status. The test then opens
 * MeOrderActivity on a tab, or the detail screen, taps the order's action button, confirms the
 * alert, and checks the result on the server through detail and status. first searches only the
 * pager's current page, locating that fragment by the FragmentPagerAdapter tag
 * "android:switcher:<pager id>:<position>". tap climbs from the matched text to the nearest
 * clickable ancestor, the view a finger would actually hit.
 */
package com.brimerex.mymall.context.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13 to 17: my orders by status, and cancelling, tracking, receiving and deleting them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MeOrderActivityTest {

    /**
     * Set by order(), and detail and status build their URLs with it, so each test must call order
     * before either.
     */
    String token;

    /** A new order of the seed account, moved by the server to the status (see AppHost.order). */
    int order(int status) throws Exception {
        token = AppHost.login().getString("token");
        return AppHost.order(status);
    }

    JSONObject detail(int order) throws Exception {
        // Returns the whole response, code included. The delete tests rely on this, as a deleted
        // order shows as a non-zero code.
        return AppHost.post(UrlConstant.orderDetailUrl + token, "{\"order_id\":" + order + "}");
    }

    int status(int order) throws Exception {
        return detail(order).getJSONObject("data").getIntValue("status");
    }

    /** My orders, opened on the tab that the Me tab's tiles ask for (KEY_ORDER_STATUS; none: all). */
    static MeOrderActivity orders(Integer tab) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeOrderActivity.class);
        if (tab != null) {
            // With no extra the screen opens on its default page, which the delete tests use as
            // the all-orders list.
            intent.putExtra(KeyConstant.KEY_ORDER_STATUS, tab);
        }
        return (MeOrderActivity) AppHost.start(intent);
    }

    /** Taps the first such text on the shown tab's page as a finger does (its nearest clickable ancestor). */
    static void tap(MeOrderActivity orders, String text) throws Exception {
        View view = first(orders, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first view showing the text on the shown tab's page, where the newest order comes first. */
    static View first(MeOrderActivity orders, String text) throws Exception {
        // A one-element array lets the lambda hand the found view out, since captured locals must
        // be effectively final.
        View[] found = new View[1];
        assertTrue(AppHost.waitFor(() -> {
            // The fragment lookup repeats on every poll, because the page may not exist yet when
            // the screen first opens.
            View page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.wv_page + ":" + orders.wv_page.getCurrentItem()).getView();
            return (found[0] = find(page, text)) != null;
        }));
        return found[0];
    }

    static View find(View view, String text) {
        // Matches only a shown TextView whose whole text equals the target. The search is depth
        // first, so the first match in child order wins, which on the order list is the newest
        // order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void confirmDialog() {
        // Confirms the latest alert dialog, so it must be called right after the tap that opened
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    boolean waitForStatus(int order, int status) throws Exception {
        return AppHost.waitFor(() -> {
            try {
                return status(order) == status;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void meTabTileShowsUnpaidOrdersAndOpensOne() throws Exception {
        int order = order(1);
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.tabBar.getChildAt(4).performClick();
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.rySettingsPayment) != null));
        main.findViewById(R.id.rySettingsPayment).performClick();
        MeOrderActivity orders = (MeOrderActivity) AppHost.next(main);
        // The unpaid tile opens the pager on item 1, the same page orders(1) opens.
        assertEquals(1, orders.wv_page.getCurrentItem());
        tap(orders, "海盐黄油饼干 200g");
        Activity detail = AppHost.next(orders);
        // find serves as the check here: the detail screen must show the order's code formatted
        // into wait_pay_order_detail_code.
        AppHost.find(detail, String.format(detail.getString(R.string.wait_pay_order_detail_code), detail(order).getJSONObject("data").getString("code")), 0);
    }

    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        int order = order(1);
        MeOrderActivity orders = orders(1);
        first(orders, "取消订单").performClick();
        confirmDialog();
        // After cancelling, the test expects status 7, the same value the detail-screen test
        // checks.
        assertTrue(waitForStatus(order, 7));
        assertTrue(AppHost.waitFor(() -> orders.getString(R.string.orderCanelSucess).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void trackTheDeliveryOfAShippedOrder() throws Exception {
        int order = order(3);
        MeOrderActivity orders = orders(3);
        first(orders, "查看物流").performClick();
        Activity transport = AppHost.next(orders);
        // The tracking data is fetched through the order's order_transport_id, so the screen is
        // compared with what the server holds.
        JSONObject logistics = AppHost.post(UrlConstant.logisticsInfoUrl + token, "{\"transport_id\":"
                + detail(order).getJSONObject("data").getIntValue("order_transport_id") + "}").getJSONObject("data");
        AppHost.find(transport, logistics.getString("code"), 0);
        assertTrue(AppHost.texts(transport).contains(logistics.getString("delivery_company")));
        assertTrue(AppHost.texts(transport).contains(logistics.getJSONArray("logistics_info").getJSONObject(0).getString("context")));
    }

    @Test
    public void confirmReceiptOfAShippedOrder() throws Exception {
        int order = order(3);
        MeOrderActivity orders = orders(3);
        first(orders, "确认收货").performClick();
        confirmDialog();
        assertTrue(waitForStatus(order, 4));
    }

    @Test
    public void deleteAClosedOrder() throws Exception {
        int order = order(1);
        // The order is cancelled on the server before the list opens, so the list already shows it
        // with the delete action.
        AppHost.post(UrlConstant.orderCancelUrl + token, "{\"order_id\":" + order + "}");
        MeOrderActivity orders = orders(null);
        first(orders, "删除订单").performClick();
        confirmDialog();
        assertTrue(AppHost.waitFor(() -> {
            try {
                return detail(order).getIntValue("code") != 0;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** A finished (reviewed) order is deleted from its right button; its left one still tracks it. */
    @Test
    public void deleteAFinishedOrder() throws Exception {
        int order = order(4);
        int line = detail(order).getJSONObject("data").getJSONArray("order_goods").getJSONObject(0).getIntValue("id");
        // Commenting on the only goods line moves the order from 4 to 5, which the next assertion
        // confirms.
        AppHost.post(UrlConstant.COMMENT_ORDER + token, "{\"order_id\":" + order + ",\"order_goods_id\":" + line + ",\"comment\":\"好吃\",\"stars\":5}");
        assertEquals(5, status(order));
        MeOrderActivity orders = orders(null);
        first(orders, "删除订单").performClick();
        confirmDialog();
        assertTrue(AppHost.waitFor(() -> {
            try {
                return detail(order).getIntValue("code") != 0;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** The list still offers cancel for an order paid meanwhile: the server refuses and says why. */
    @Test
    public void cancelOfAnOrderPaidMeanwhileShowsTheServersRefusal() throws Exception {
        int order = order(1);
        MeOrderActivity orders = orders(1);
        View cancel = first(orders, "取消订单");
        // Payment happens on the server after the cancel button is already drawn, so the list is
        // stale when the tap comes.
        int payment = AppHost.post(UrlConstant.orderPaymentUrl + token, "{\"order_id\":" + order + ",\"order_payment_type\":1}")
                .getJSONObject("data").getIntValue("order_payment_id");
        AppHost.post(UrlConstant.orderPaymentPayingUrl + token, "{\"order_payment_id\":" + payment + "}");
        cancel.performClick();
        confirmDialog();
        assertTrue(AppHost.waitFor(() -> "只有待付款的订单可以取消".equals(ShadowToast.getTextOfLatestToast())));
        // Status 2 after payment, with the refusal toast, shows that the cancel did not take
        // effect.
        assertEquals(2, status(order));
    }

    /** The detail screen, opened as OrderApi.openDetail does: time left to pay, cancel, and receipt. */
    @Test
    public void detailScreenCountsDownCancelsAndConfirmsReceipt() throws Exception {
        int unpaid = order(1);
        Activity detail = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra(KeyConstant.orderId, unpaid));
        // Right after creation the countdown text must equal order_expire formatted with 0 and 29.
        AppHost.find(detail, String.format(detail.getString(R.string.order_expire), 0, 29), 0);
        AppHost.tap(detail, detail.getString(R.string.orderCancel));
        confirmDialog();
        AppHost.find(detail, detail.getString(R.string.order_status_cancel), 0);
        assertEquals(7, status(unpaid));

        // This second order() logs in again and refreshes token before the shipped order's detail
        // screen opens.
        int shipped = order(3);
        detail = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra(KeyConstant.orderId, shipped));
        AppHost.tap(detail, detail.getString(R.string.order_receive));
        confirmDialog();
        AppHost.find(detail, detail.getString(R.string.order_status_finish), 0);
        assertEquals(4, status(shipped));
    }
}
