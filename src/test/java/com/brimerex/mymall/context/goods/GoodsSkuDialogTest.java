/*
 * Tests the SKU dialog opened from goods 1. The shared helper chooseTwoChocolate starts the
 * detail, presses either add-to-cart or pay, selects the chocolate item, checks that its stock
 * reads 50, adds one to the quantity and presses done. The cart test then polls a fresh member's
 * cart until its first line has quantity 2, and checks the SKU id. The two buy-now tests follow
 * into the order confirm screen and compare its figures with the server's own order calculation,
 * made through fee for the same goods, SKU and quantity.
 */
package com.brimerex.mymall.context.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

/** Jobs 8 and 9: the SKU dialog of the goods screen, to the cart or straight to the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class GoodsSkuDialogTest {

    /** Opens goods 1 as its lists do, taps a button, picks 巧克力 (SKU 102) and two pieces, and taps done. */
    static Activity chooseTwoChocolate(int button) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra(KeyConstant.goodsId, 1);
        Activity goods = AppHost.start(intent);
        AppHost.find(goods, "海盐黄油饼干 200g", 0);
        goods.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup items = (ViewGroup) dialog.findViewById(R.id.ly_autofit_items);
        // Every item is checked instead of stopping at the first match; only an item whose label
        // equals the text exactly is clicked.
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("巧克力".contentEquals(((TextView) items.getChildAt(i).findViewById(R.id.tv_sku_item)).getText())) {
                items.getChildAt(i).performClick();
            }
        }
        // The stock label reading 50 confirms that the click chose this SKU. The single add press
        // then takes the quantity to the 2 that the later checks expect.
        assertEquals("50", ((TextView) dialog.findViewById(R.id.tv_goods_stock)).getText().toString());
        dialog.findViewById(R.id.tv_goods_num_add).performClick();
        dialog.findViewById(R.id.btn_goods_pop_done).performClick();
        return goods;
    }

    /**
     * Builds the same body as the buy-now line: shop 1, goods 1, SKU 102, quantity 2 and no
     * coupon. The address id is passed in, and 0 is used for a member with none.
     */
    static JSONObject fee(String token, int address) throws Exception {
        return AppHost.post(UrlConstant.orderCalcUrl + token, "{\"merchant_shop_id\":1,\"user_address_id\":" + address
                + ",\"merchant_goods\":[{\"id\":1,\"sku_id\":102,\"quantity\":2}],\"coupon_id\":0}").getJSONObject("data");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenSkuAndQuantityGoToTheCart() throws Exception {
        String token = AppHost.newMember().getString("token");
        chooseTwoChocolate(R.id.btn_goods_add_to_cart);
        // The cart is polled because the add may not have reached the server yet. An exception,
        // for example from an empty items array, counts as not yet.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return AppHost.post(UrlConstant.cartDetailUrl + token, "{}").getJSONObject("data").getJSONArray("items")
                        .getJSONObject(0).getJSONArray("merchant_goods").getJSONObject(0).getIntValue("quantity") == 2;
            } catch (Exception e) {
                return false;
            }
        }));
        // The line is read again after the wait so that its SKU id can be checked.
        JSONObject line = AppHost.post(UrlConstant.cartDetailUrl + token, "{}").getJSONObject("data").getJSONArray("items")
                .getJSONObject(0).getJSONArray("merchant_goods").getJSONObject(0);
        assertEquals(102, line.getIntValue("merchant_goods_sku_id"));
    }

    @Test
    public void buyNowConfirmsTheChosenSkuAtTheServersFee() throws Exception {
        String token = AppHost.login().getString("token");
        // The first saved address of the signed-in member is the one the expected fee is computed
        // for.
        int address = AppHost.post(UrlConstant.addressListUrl + token, "{}").getJSONObject("data").getJSONArray("items").getJSONObject(0).getIntValue("id");
        Activity confirm = AppHost.next(chooseTwoChocolate(R.id.btn_goods_pay));
        assertTrue(confirm instanceof OrderConfirmActivity);
        assertTrue(AppHost.texts(confirm).contains("口味:巧克力 "));
        assertTrue(AppHost.texts(confirm).contains("x2"));
        // total_fee comes back as a float and is formatted to two decimals before the screen's
        // total is polled against it.
        String total = DataUtils.formatDecimal(fee(token, address).getFloatValue("total_fee"), 2);
        assertTrue(AppHost.waitFor(() -> total.equals(text(confirm, R.id.tv_me_orders_confirm_total_fee))));
    }

    /** Before an address (and so the server's fee) is known, the screen shows the buy-now line's own figures. */
    @Test
    public void buyNowWithoutAddressShowsGoodsAndTaxOfTheChosenQuantity() throws Exception {
        // A new member has no address, so the fee is requested with address 0 and the confirm
        // button must stay disabled.
        String token = AppHost.newMember().getString("token");
        Activity confirm = AppHost.next(chooseTwoChocolate(R.id.btn_goods_pay));
        AppHost.find(confirm, "口味:巧克力 ", 0);
        JSONObject fee = fee(token, 0);
        assertEquals(DataUtils.formatDecimal(fee.getFloatValue("goods_fee"), 2), text(confirm, R.id.tv_me_orders_footer_goods_price));
        assertEquals(DataUtils.formatDecimal(fee.getFloatValue("tax_fee"), 2), text(confirm, R.id.tv_me_orders_footer_tax_price));
        assertTrue(!confirm.findViewById(R.id.btn_me_orders_confirm).isEnabled());
    }
}
