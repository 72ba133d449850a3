/*
 * Tests the shopping cart screen against the server. cartWithDiapers creates a new member whose
 * cart holds sku 701 (size M) and sku 702 (size L), then opens the cart. Tests act on the rows
 * that row finds. They compare the footer with the fees that the server's calc endpoint returns
 * through fee, and they check stored quantities with serverQuantity. Every helper that posts
 * depends on the token field, which cartWithDiapers sets, so each test calls cartWithDiapers
 * first.
 */
package com.brimerex.mymall.context.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.order.OrderConfirmActivity;
import com.brimerex.mymall.utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The cart (select, quantity, delete, shop coupon, checkout), and the fees it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ShoppingCartTest {

    /**
     * Token of the member created by cartWithDiapers; fee and serverQuantity put it in their URLs.
     */
    String token;

    /** A new member whose cart holds the diapers of shop 2 in sizes M and L, shown in the cart screen. */
    Activity cartWithDiapers() throws Exception {
        token = AppHost.newMember().getString("token");
        // Both lines start at quantity 1: sku 701 is the M row and sku 702 the L row, as the later
        // assertions show.
        AppHost.post(UrlConstant.cartUpdateUrl + token, "{\"merchant_goods\":[{\"sku_id\":701,\"quantity\":1},{\"sku_id\":702,\"quantity\":1}]}");
        Activity cart = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class));
        // Waits for the L row to appear; the trailing space is part of the text that is searched
        // for.
        AppHost.find(cart, "尺码:L ", 0);
        return cart;
    }

    /**
     * Finds the row for a size label inside the cart content layout; callers then look up that
     * row's own checkbox, add or delete view.
     */
    static View row(Activity cart, String sku) throws Exception {
        return AppHost.find(cart, sku, R.id.ly_shopping_cart_content);
    }

    /** The server's fee engine for some lines of the diapers, without a coupon. */
    JSONObject fee(String lines) throws Exception {
        // Asks the server to price the given lines of shop 2 and returns data, which carries
        // total_fee, goods_fee and tax_fee.
        return AppHost.post(UrlConstant.orderCalcUrl + token, "{\"merchant_shop_id\":2,\"merchant_goods\":[" + lines + "]}").getJSONObject("data");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void assertFooter(Activity cart, JSONObject fee) throws Exception {
        // Each fee is formatted to two decimals as the footer shows it, for example 72 becomes
        // "72.00".
        String total = DataUtils.formatDecimal(fee.getFloatValue("total_fee"), 2);
        // Only the total is polled, because fees refresh asynchronously; goods and tax fees are
        // compared once the total has matched.
        assertTrue(AppHost.waitFor(() -> total.equals(text(cart, R.id.tv_shopping_cart_footer_total_fee))));
        assertEquals(DataUtils.formatDecimal(fee.getFloatValue("goods_fee"), 2), text(cart, R.id.tv_shopping_cart_footer_goods_fee));
        assertEquals(DataUtils.formatDecimal(fee.getFloatValue("tax_fee"), 2), text(cart, R.id.tv_shopping_cart_footer_tax_fee));
    }

    int serverQuantity(int sku) throws Exception {
        // Only the first shop's lines are searched; an empty cart, or a sku with no line, gives 0.
        JSONArray shops = AppHost.post(UrlConstant.cartDetailUrl + token, "{}").getJSONObject("data").getJSONArray("items");
        for (Object line : shops.isEmpty() ? new JSONArray() : shops.getJSONObject(0).getJSONArray("merchant_goods")) {
            if (((JSONObject) line).getIntValue("merchant_goods_sku_id") == sku) {
                return ((JSONObject) line).getIntValue("quantity");
            }
        }
        return 0;
    }

    @Test
    public void selectChangeQuantityAndCheckOut() throws Exception {
        Activity cart = cartWithDiapers();
        // Both lines start selected (the third test's first footer prices both), so tapping L's
        // checkbox unselects it, and the footer must then equal the price of sku 701 alone at
        // quantity 1.
        row(cart, "尺码:L ").findViewById(R.id.ly_shopping_cart_content_cb_area).performClick();
        assertFooter(cart, fee("{\"id\":7,\"sku_id\":701,\"quantity\":1}"));

        // In edit mode the M row's add button raises its quantity to 2, and tapping done sends it;
        // the lambda turns request failures into "not yet" so that waitFor keeps polling.
        AppHost.tap(cart, "编辑");
        row(cart, "尺码:M ").findViewById(R.id.tv_goods_num_add).performClick();
        AppHost.tap(cart, "完成");
        assertTrue(AppHost.waitFor(() -> {
            try {
                return serverQuantity(701) == 2;
            } catch (Exception e) {
                return false;
            }
        }));
        assertFooter(cart, fee("{\"id\":7,\"sku_id\":701,\"quantity\":2}"));

        // Checkout must open OrderConfirmActivity with the from-cart flag, and its content may
        // carry only the selected line: sku 701 at quantity 2.
        AppHost.tap(cart, "结算");
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(KeyConstant.orderConfirmFromCart, false));
        JSONArray goods = JSONObject.parseObject(next.getStringExtra(KeyConstant.orderConfirmContent)).getJSONArray("merchant_goods");
        assertEquals(1, goods.size());
        assertEquals(701, goods.getJSONObject(0).getIntValue("merchant_goods_sku_id"));
        assertEquals(2, goods.getJSONObject(0).getIntValue("quantity"));
    }

    @Test
    public void deleteALineAndClaimTheShopsCoupon() throws Exception {
        Activity cart = cartWithDiapers();
        AppHost.tap(cart, "编辑");
        // Deleting asks for confirmation, and only the positive button removes the L line (sku
        // 702).
        row(cart, "尺码:L ").findViewById(R.id.btn_shopping_cart_content_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> {
            try {
                return serverQuantity(702) == 0;
            } catch (Exception e) {
                return false;
            }
        }));
        // The M line stays at quantity 1, and the L row's text is gone from the screen.
        assertEquals(1, serverQuantity(701));
        assertFalse(AppHost.texts(cart).contains("尺码:L "));

        // The claim-coupon dialog loads its items, so the item button is looked up only after it
        // exists.
        AppHost.tap(cart, "领券");
        Dialog coupons = ShadowDialog.getLatestDialog();
        assertTrue(coupons instanceof ShoppingCartCouponDialog);
        assertTrue(AppHost.waitFor(() -> coupons.findViewById(R.id.btn_shopping_cart_coupon_dialog_item) != null));
        coupons.findViewById(R.id.btn_shopping_cart_coupon_dialog_item).performClick();
        // The member is new, so a total of 1 in the status-2 coupon list means that this claim
        // went through.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return AppHost.post(UrlConstant.couponListUrl + token, "{\"status\":2}").getJSONObject("data").getIntValue("total") == 1;
            } catch (Exception e) {
                return false;
            }
        }));
        assertEquals("母婴店券", AppHost.post(UrlConstant.couponListUrl + token, "{\"status\":2}").getJSONObject("data")
                .getJSONArray("items").getJSONObject(0).getString("name"));
        // A claimed coupon's button turns disabled, so it cannot be claimed twice.
        assertFalse(coupons.findViewById(R.id.btn_shopping_cart_coupon_dialog_item).isEnabled());
    }

    /** With nothing selected the fees are zero and checking out is off, whatever the last server answer was. */
    @Test
    public void unselectingTheShopZeroesItsFeesAndDisablesCheckout() throws Exception {
        Activity cart = cartWithDiapers();
        assertFooter(cart, fee("{\"id\":7,\"sku_id\":701,\"quantity\":1},{\"id\":7,\"sku_id\":702,\"quantity\":1}"));
        // The header checkbox unselects the whole shop; the short pump lets the footer redraw
        // before it is read.
        cart.findViewById(R.id.ly_shopping_cart_header_cb_area).performClick();
        AppHost.pump(300);
        assertEquals("0.00", text(cart, R.id.tv_shopping_cart_footer_total_fee));
        assertEquals("0.00", text(cart, R.id.tv_shopping_cart_footer_tax_fee));
        assertFalse(cart.findViewById(R.id.btn_shopping_cart_footer_pay).isEnabled());
    }

    /** The quantity stops at the smaller of the buy quota (8) and the stock, and the server takes it. */
    @Test
    public void quantityStopsAtTheBuyQuota() throws Exception {
        Activity cart = cartWithDiapers();
        AppHost.tap(cart, "编辑");
        View add = row(cart, "尺码:M ").findViewById(R.id.tv_goods_num_add);
        // Ten taps against a limit of 8: the count shown must stop at 8, not reach 11.
        for (int i = 0; i < 10; i++) {
            add.performClick();
        }
        assertEquals("8", ((TextView) row(cart, "尺码:M ").findViewById(R.id.tv_goods_num_detail)).getText().toString());
        AppHost.tap(cart, "完成");
        // The server must store the capped 8 after done is tapped.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return serverQuantity(701) == 8;
            } catch (Exception e) {
                return false;
            }
        }));
        // No toast at all may have appeared during this test.
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
