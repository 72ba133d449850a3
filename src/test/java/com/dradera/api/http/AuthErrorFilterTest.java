/*
 * Drives the application's global response filter through a real main screen. In the first test
 * the server signs the token off, and the Me tab's next request must clear the stored user and
 * start LoginActivity. In the second test a login with a wrong password must reach the listener
 * with the filter flag false and leave the session and screens alone. signedInMain logs in and
 * starts the main screen. loginOpened drains the started-activity queue while looking for the
 * login screen.
 */
package com.dradera.api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.context.login.LoginActivity;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.storage.StorageApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The application's global filter: an invalid token ends the session and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AuthErrorFilterTest {

    /**
     * Resets LoginActivity.isShow before logging in so a flag left set by another test cannot stop
     * the login screen from opening.
     */
    private static MainActivity signedInMain() throws Exception {
        // no login screen is up (another test's may still count as shown)
        LoginActivity.isShow = false;
        AppHost.login();
        return (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static boolean loginOpened(MainActivity main) {
        // Each getNextStartedActivity call takes an intent off the queue, so this drains it; a
        // later call only sees intents started since.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    /** The session ends on the server; the Me tab's next request comes back 10014. */
    @Test
    public void revokedTokenSignsOutAndOpensLogin() throws Exception {
        MainActivity main = signedInMain();
        // Waits for the signed-in user to be loaded before the token is revoked; the result is not
        // asserted.
        AppHost.waitFor(() -> UserUtils.getUser() != null);
        AppHost.post(UrlConstant.signoffUrl + UserUtils.getToken(), "{}");
        // Index 4 is the Me tab, whose request is the first to use the revoked token.
        main.tabBar.getChildAt(4).performClick();
        assertTrue(AppHost.waitFor(() -> !UserUtils.isLoggedIn()));
        // Signing out is expected to reset the stored user id to 0 as well as clear the user
        // object.
        assertEquals(0, StorageApi.getInt(KeyConstant.USER_ID));
        assertNull(UserUtils.getUser());
        assertTrue(AppHost.waitFor(() -> loginOpened(main)));
    }

    /** The filter's answer reaches the listener: a code that is no token code leaves the session alone. */
    @Test
    public void otherCodesLeaveTheSessionAlone() throws Exception {
        MainActivity main = signedInMain();
        final List<String> heard = new ArrayList<String>();
        HttpListener<JSONObject> listener = new HttpListener<JSONObject>() {
            @Override
            public void onError(boolean filter, int status, String errorMessage, JSONObject data) {
                heard.add(filter + " " + status);
            }
        };
        // A wrong password produces an error that is not a token error, so the filter must pass it
        // to the listener instead of handling it.
        HttpEngine.getInstance().send(new HttpJsonRequester(UrlConstant.LOGIN,
                new ParamsBuilder().put("mobile", AppHost.MOBILE).put("password", "wrong").buildParams(), listener), main);
        assertTrue(AppHost.waitFor(() -> heard.size() == 1));
        // Only the filter flag is checked; the status that follows may be any code.
        assertTrue(heard.get(0).startsWith("false "));
        assertTrue(UserUtils.isLoggedIn());
        assertFalse(loginOpened(main));
    }
}
