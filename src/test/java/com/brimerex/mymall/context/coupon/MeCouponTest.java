/*
 * Tests the coupon screen under Me. The test gives a new member coupon package 1, spends the
 * "满50减5" coupon on an order and adds an address, all directly on the server. It then opens
 * MeCouponActivity and reads each pager page separately. texts gathers the views of every live
 * fragment of one class, and collect walks each view tree, adding the text of each TextView that
 * is shown.
 */
package com.brimerex.mymall.context.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Me -> coupons shows my coupons under unused and used (and expired). */
@RunWith(RobolectricTestRunner.class)
public class MeCouponTest {

    @Test
    public void showsUnusedAndUsedCouponsOnTheirPages() throws Exception {
        AppHost.newMember();
        String token = UserUtils.getToken();
        // Package 1 gives at least the two coupons that the later checks name.
        JSONArray granted = AppHost.post(UrlConstant.couponReceiveUrl + token, "{\"coupon_package_id\":1}").getJSONObject("data").getJSONArray("coupons");
        int address = AppHost.post(UrlConstant.URL_ADDRESS_ADD + token, "{\"recipient_cn\":\"张三\",\"mobile\":\"13700000000\","
                + "\"region_code\":\"000001310000310100310101\",\"region_cn\":\"上海市上海市黄浦区\",\"address_cn\":\"人民路 1 号\"}")
                .getJSONObject("data").getIntValue("user_address_id");
        // The coupon order in the grant is not assumed: the test takes index 0 when its title is
        // "满50减5", else index 1.
        int fiveOff = granted.getJSONObject(granted.getJSONObject(0).getString("title").equals("满50减5") ? 0 : 1).getIntValue("id");
        // Two units of sku 101 in shop 1 are ordered with the coupon, which moves it from unused
        // to used.
        AppHost.post(UrlConstant.orderCreateUrl + token, "{\"user_address_id\":" + address + ",\"merchant_shop_id\":1,\"coupon_id\":" + fiveOff
                + ",\"merchant_goods\":[{\"id\":1,\"sku_id\":101,\"quantity\":2}]}");

        FragmentActivity coupons = (FragmentActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MeCouponActivity.class));
        // Waits for the used page, since both pages load asynchronously.
        AppHost.waitFor(() -> texts(coupons, MeCouponUsedFragment.class).contains("满50减5"));
        List<String> unused = texts(coupons, MeCouponUnusedFragment.class);
        assertTrue(unused.contains("满100减10"));
        // "10" is a text in the "满100减10" coupon's card on the unused page.
        assertTrue(unused.contains("10"));
        assertFalse(unused.contains("满50减5"));
        assertFalse(texts(coupons, MeCouponUsedFragment.class).contains("满100减10"));
    }

    /** What the pager page of one fragment class shows. */
    static List<String> texts(FragmentActivity activity, Class<?> page) {
        List<String> out = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Matches the exact class; a fragment whose view is not yet created is skipped.
            if (fragment.getClass() == page && fragment.getView() != null) {
                collect(fragment.getView(), out);
            }
        }
        return out;
    }

    static void collect(View view, List<String> out) {
        // isShown is false when any ancestor is hidden, so text from hidden parts of the page is
        // left out, even though collect still descends into them.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
