package com.brimerex.mymall.context.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYPayBottomDialog;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.cart.ShoppingCartActivity;
import com.brimerex.mymall.utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Confirming a shop's order with an address and a coupon, and the fees and checks it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class OrderConfirmActivityTest {

    String token;

    /** A new member with the given addresses (the first is the primary one) and these cart lines. */
    void member(String cartLines, String... recipients) throws Exception {
        token = AppHost.newMember().getString("token");
        for (String recipient : recipients) {
            AppHost.post(UrlConstant.URL_ADDRESS_ADD + token, "{\"recipient_cn\":\"" + recipient + "\",\"mobile\":\"13900000000\","
                    + "\"region_code\":\"000001000002000003\",\"region_cn\":\"上海市 上海市 黄浦区\",\"address_cn\":\"南京路 1 号\"}");
        }
        AppHost.post(UrlConstant.cartUpdateUrl + token, "{\"merchant_goods\":[" + cartLines + "]}");
    }

    /** The cart screen, checked out as the user does it. */
    static Activity checkOut() throws Exception {
        Activity cart = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class));
        AppHost.tap(cart, "结算");
        return AppHost.next(cart);
    }

    JSONObject fee(String lines, int coupon) throws Exception {
        return AppHost.post(UrlConstant.orderCalcUrl + token, "{\"merchant_shop_id\":2,\"merchant_goods\":[" + lines + "],\"coupon_id\":" + coupon + "}")
                .getJSONObject("data");
    }

    static void assertTotal(Activity confirm, JSONObject fee) throws Exception {
        String total = DataUtils.formatDecimal(fee.getFloatValue("total_fee"), 2);
        assertTrue(AppHost.waitFor(() -> total.equals(((TextView) confirm.findViewById(R.id.tv_me_orders_confirm_total_fee)).getText().toString())));
    }

    /** Taps submit once the fee for the current address and coupon is known (it is off until then). */
    static void submit(Activity confirm) throws Exception {
        assertTrue(AppHost.waitFor(() -> confirm.findViewById(R.id.btn_me_orders_confirm).isEnabled()));
        AppHost.tap(confirm, "提交订单");
    }

    /** Taps a row of the coupon dialog: 0 the first coupon, the row after the last coupon is "no coupon". */
    static void chooseCoupon(Activity confirm, int row) throws Exception {
        confirm.findViewById(R.id.ly_me_orders_footer_coupon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OrderConfirmCouponDialog);
        ViewGroup list = (ViewGroup) dialog.findViewById(R.id.lv_list);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > row));
        list.getChildAt(row).performClick();
    }

    @Test
    public void confirmWithAnotherAddressAndTheShopCoupon() throws Exception {
        member("{\"sku_id\":701,\"quantity\":2}", "王一", "王二");
        AppHost.post(UrlConstant.couponReceiveUrl + token, "{\"coupon_schema_id\":6,\"merchant_shop_id\":2}");
        Activity confirm = checkOut();
        AppHost.find(confirm, "母婴店券", 0);
        AppHost.tap(confirm, "王一");
        Activity select = AppHost.next(confirm);
        AppHost.tap(select, "王二");
        AppHost.returnResult(select, confirm);
        AppHost.find(confirm, "王二", 0);
        assertTotal(confirm, fee("{\"id\":7,\"sku_id\":701,\"quantity\":2}", 0));

        submit(confirm);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MYPayBottomDialog));
        JSONObject order = AppHost.post(UrlConstant.orderSearchUrl + token, "{\"status\":1}").getJSONObject("data").getJSONArray("items").getJSONObject(0);
        assertEquals("王二", order.getJSONObject("address").getString("recipient_cn"));
        assertEquals("母婴店券", order.getJSONObject("coupon").getString("name"));
        assertEquals(243f, order.getFloatValue("total_fee"), 0.001);
        assertEquals(0, AppHost.post(UrlConstant.cartDetailUrl + token, "{}").getJSONObject("data").getIntValue("total"));
    }

    /** The coupon chosen in the dialog (or none) is what the fee engine is asked with, and its total is shown. */
    @Test
    public void choosingNoCouponOrACouponShowsTheEnginesTotal() throws Exception {
        member("{\"sku_id\":702,\"quantity\":2}", "王三");
        AppHost.post(UrlConstant.couponReceiveUrl + token, "{\"coupon_schema_id\":6,\"merchant_shop_id\":2}");
        String lines = "{\"id\":7,\"sku_id\":702,\"quantity\":2}";
        Activity confirm = checkOut();
        assertTotal(confirm, fee(lines, 0));
        chooseCoupon(confirm, 1);
        AppHost.find(confirm, confirm.getString(R.string.coupon_choice), 0);
        assertTotal(confirm, fee(lines, -1));
        chooseCoupon(confirm, 0);
        AppHost.find(confirm, "-￥15.00", 0);
        assertTotal(confirm, fee(lines, 0));
    }

    /** What the server says cannot be bought (a flash-sale limit per order) keeps submit off and shows why. */
    @Test
    public void aLineTheServerRefusesDisablesSubmitAndShowsTheAlert() throws Exception {
        member("{\"sku_id\":401,\"quantity\":3}", "王四");
        Activity confirm = checkOut();
        String alert = AppHost.post(UrlConstant.orderCalcUrl + token, "{\"merchant_shop_id\":3,\"merchant_goods\":[{\"id\":4,\"sku_id\":401,\"quantity\":3}]}")
                .getJSONObject("data").getString("alert");
        assertFalse(alert.isEmpty());
        AppHost.find(confirm, alert, 0);
        assertFalse(confirm.findViewById(R.id.btn_me_orders_confirm).isEnabled());
    }

    /** Bought at once (not from the cart) the order is created on its own, and the cart keeps its lines. */
    @Test
    public void buyNowCreatesTheOrderAndKeepsTheCart() throws Exception {
        member("{\"sku_id\":801,\"quantity\":1}", "王五");
        JSONObject line = JSONObject.parseObject("{\"merchant_goods_id\":8,\"merchant_goods_sku_id\":801,\"name_cn\":\"宝宝米粉 225g\",\"price\":39,\"quantity\":1}");
        JSONObject item = new JSONObject();
        item.put("merchant_shop", JSONObject.parseObject("{\"id\":2,\"name\":\"母婴生活馆\"}"));
        item.put("merchant_goods", new JSONArray(java.util.Collections.singletonList(line)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class);
        intent.putExtra(KeyConstant.CART_ITEM, item.toJSONString());
        Activity confirm = AppHost.start(intent);
        assertTotal(confirm, fee("{\"id\":8,\"sku_id\":801,\"quantity\":1}", 0));
        submit(confirm);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MYPayBottomDialog));
        assertEquals(1, AppHost.post(UrlConstant.orderSearchUrl + token, "{\"status\":1}").getJSONObject("data").getIntValue("total"));
        assertEquals(1, AppHost.post(UrlConstant.cartDetailUrl + token, "{}").getJSONObject("data").getIntValue("total"));
    }
}
