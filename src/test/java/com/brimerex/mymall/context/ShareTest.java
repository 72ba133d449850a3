/*
 * Drives sharing from a goods page through ShareActivity to WeChat and Weibo against the backend.
 * It counts the member's coupons with coupons(token). signUp() registers a fresh mobile number
 * through captcha and signup, then stores the token and user id in StorageApi so the app acts as
 * that member. The first test expects the WeChat share to add one coupon with a success toast, and
 * a later Weibo share of the same goods to add none. The second test checks that a Weibo share
 * still carries a thumbnail when its icon cannot be fetched.
 */
package com.brimerex.mymall.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.wxapi.WeiboShareActivity;
import com.dradera.api.storage.StorageApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Share a page to WeChat or Weibo and earn the share coupon, once per event. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void sharingGoodsEarnsItsCouponOnceWhicheverAppSharesIt() throws Exception {
        String token = signUp();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // 1 is the launch coupon from opening the main screen; the share coupon should make it 2.
        assertTrue(AppHost.waitFor(() -> coupons(token) == 1));

        Activity goods = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra(KeyConstant.goodsId, 2));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(goods).contains("挂耳咖啡 10 包装")));
        goods.findViewById(R.id.ly_goods_share).performClick();
        Activity share = AppHost.next(goods);
        int toasts = ShadowToast.shownToastCount();
        share.findViewById(R.id.ly_share_weixin).performClick();
        Intent[] wechat = new Intent[1];
        // The WeChat path is read from the application's shadow. The one-slot array lets the
        // lambda hand the captured intent out of the wait.
        assertTrue(AppHost.waitFor(() -> (wechat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // Starting the captured intent runs the screen it names, and after that the coupon total
        // is expected to rise.
        AppHost.start(wechat[0]);
        assertTrue(AppHost.waitFor(() -> coupons(token) == 2));
        assertTrue(AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1));
        assertEquals("优惠券领取成功", ShadowToast.getTextOfLatestToast());

        goods.findViewById(R.id.ly_goods_share).performClick();
        share = AppHost.next(goods);
        share.findViewById(R.id.ly_share_weibo).performClick();
        Activity from = share;
        Intent[] weibo = new Intent[1];
        // The Weibo intent is read from the share activity's own shadow rather than the
        // application's, since the activity started it.
        assertTrue(AppHost.waitFor(() -> (weibo[0] = shadowOf(from).getNextStartedActivity()) != null));
        // WeiboShareActivity is set up with the captured intent, and the intent it starts next is
        // fed back through newIntent; after that it must be finishing.
        ActivityController<WeiboShareActivity> sent = Robolectric.buildActivity(WeiboShareActivity.class, weibo[0]).setup();
        sent.newIntent(shadowOf(sent.get()).getNextStartedActivity());
        assertTrue(sent.get().isFinishing());
        AppHost.pump(500);
        // The same goods shared again through the other app leaves the total at 2, so the share
        // coupon is granted once per event.
        assertEquals(2, coupons(token));
    }

    @Test
    public void weiboShareWhoseIconCannotBeFetchedGoesOutWithTheDefaultThumbnail() throws Exception {
        // The icon points at uploads/missing.png under GlobalConfig.apiSecret, which the test
        // expects cannot be fetched.
        ShareActivity.startShare(RuntimeEnvironment.getApplication(), "挂耳咖啡 10 包装", UrlConstant.GOODS_SHARE + 2,
                GlobalConfig.apiSecret + "uploads/missing.png", 1);
        Activity share = AppHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        share.findViewById(R.id.ly_share_weibo).performClick();
        Intent[] weibo = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (weibo[0] = shadowOf(share).getNextStartedActivity()) != null));
        assertEquals(WeiboShareActivity.class.getName(), weibo[0].getComponent().getClassName());
        // A non-empty shareIcon byte array shows that a default thumbnail went out in place of the
        // failed download.
        assertTrue(weibo[0].getByteArrayExtra(KeyConstant.shareIcon).length > 0);
    }

    /** Signs a new member up on the server and keeps the session, as RegisterFragment does. */
    private static String signUp() throws Exception {
        // The 139 prefix is followed by nanoTime mod 10^8, zero-padded to eight digits, giving 11
        // digits that differ per run; a remainder of 345 gives 13900000345.
        String mobile = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        AppHost.post(UrlConstant.captchaUrl, "{\"mobile\":\"" + mobile + "\"}");
        // The server keeps the SMS code it issued, so the test reads it back directly.
        String code = AppHost.server().getSmsCode(mobile);
        JSONObject data = AppHost.post(UrlConstant.signupUrl, "{\"mobile\":\"" + mobile + "\",\"captcha\":\"" + code
                + "\",\"password\":\"abc123\",\"nickname\":\"sharer\"}").getJSONObject("data");
        // Storing the token and id where the app reads its session makes later app requests run as
        // this member.
        StorageApi.put(KeyConstant.TOKEN, data.getString("token"));
        StorageApi.put(KeyConstant.USER_ID, data.getInteger("id"));
        return data.getString("token");
    }

    /**
     * Unlike CouponReceiverTest.coupons, this takes the token as an argument, and a failure
     * becomes an IllegalStateException so lambdas need not handle it.
     */
    private static int coupons(String token) {
        try {
            return AppHost.post(UrlConstant.couponListUrl + token, "{\"status\":2}").getIntValue("total");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
