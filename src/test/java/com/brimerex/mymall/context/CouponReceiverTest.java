/*
 * Checks coupon grants against the backend that AppHost serves. Each test starts from
 * AppHost.newMember(), opens MainActivity, and reads the member's coupon total back through
 * coupons(). That helper posts status 2 to the coupon list and reads "total". The first test sends
 * a coupon-package link through the WebPageActivity's web view client twice and expects a grant
 * only the first time. The second starts the main screen twice and expects the launch coupon once.
 */
package com.brimerex.mymall.context;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Coupons granted on launch and through coupon links, once per member each. */
@RunWith(RobolectricTestRunner.class)
public class CouponReceiverTest {

    @Test
    public void aCouponLinkGrantsItsCouponsOnce() throws Exception {
        AppHost.newMember();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Opening the main screen grants the launch coupon, so the wait is for a total of 1. Then
        // before records it, so the later sums do not depend on how many came at launch.
        AppHost.waitFor(() -> coupons() == 1);
        int before = coupons();
        Activity page = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class)
                .putExtra(KeyConstant.webPageUrl, UrlConstant.blockPageUrl + 1));
        WebView web = page.findViewById(R.id.wv_page);
        // The link is handed straight to the web view's client, as a tapped link would be; package
        // 1 is expected to grant two coupons, seen as before + 2.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, UrlConstant.couponPackagePageUrl + 1);
        // The test waits until two toasts have been shown; the latest must then be the success
        // text.
        AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(before + 2, coupons());
        assertEquals(page.getString(R.string.coupon_get_success), ShadowToast.getTextOfLatestToast());

        // Counting toasts from here lets the wait below react to any new toast, whatever came
        // before it.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, UrlConstant.couponPackagePageUrl + 1);
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // A second claim of the same package gets the already-claimed message and leaves the total
        // at before + 2.
        assertEquals("您已经领取过了", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 2, coupons());
    }

    @Test
    public void theLaunchCouponIsGrantedOnce() throws Exception {
        AppHost.newMember();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.waitFor(() -> coupons() == 1);
        // A second start for the same member; after 500 ms of pumping the total is still 1, so the
        // launch grant is not repeated.
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.pump(500);
        assertEquals(1, coupons());
    }

    /**
     * Failures of the request become an AssertionError, so callers, including the lambdas above,
     * need not handle a checked exception.
     */
    static int coupons() {
        try {
            return AppHost.post(UrlConstant.couponListUrl + UserUtils.getToken(), "{\"status\":2}").getIntValue("total");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
