/*
 * Drives login, a failed login, registration and password reset through the real screens against
 * the test mall server. AppHost.post is used alongside to read what the server holds. The
 * @Before/@After hook resets the static LoginActivity.isShow flag and the stored user data, so
 * each test starts signed out. meTab returns an ActivityController, which lets tests pause the
 * main screen while the login screen is in front and resume it afterwards to see the profile
 * refreshed. type sets field text directly, and shown reads the fragment in the login container.
 */
package com.brimerex.mymall.context.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.server.MallServer;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.storage.StorageApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Each test is a new process of the app, signed out, and leaves none of its state to the next. */
    @Before
    @After
    public void newProcess() {
        // isShow is a static field, so without this reset its value would carry over from one test
        // into the next.
        LoginActivity.isShow = false;
        UserUtils.clearUserData();
    }

    /** Me tab login with mobile and password; the device is bound and the profile loaded. */
    @Test
    public void loginFromTheMeTab() throws Exception {
        ActivityController<MainActivity> main = meTab();
        main.get().findViewById(R.id.btn_login).performClick();
        // Main is paused as the system would pause it behind the login screen; the later resume is
        // what the profile-name check relies on.
        main.pause();
        Activity login = AppHost.next(main.get());
        assertTrue(shown(login) instanceof LoginFragment);
        type(login, R.id.et_account_name, AppHost.MOBILE);
        type(login, R.id.et_login_pwd, AppHost.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishing marks a successful sign-in, after which the push-bind flag in
        // storage is polled.
        assertTrue(AppHost.waitFor(login::isFinishing));
        assertTrue(AppHost.waitFor(() -> StorageApi.getBoolean(KeyConstant.pushBind)));

        main.resume();
        // The name is read from the server with the new token, so the check does not hardcode the
        // member's name.
        String name = AppHost.post(UrlConstant.accountInfoUrl + UserUtils.getToken(), "{}").getJSONObject("data").getString("name");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main.get()).contains(name)));
    }

    /** A wrong password shows the server's message and leaves the user signed out on the login screen. */
    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        // The expected message comes from a direct wrong-password login call, so the test follows
        // whatever text the server returns.
        String msg = AppHost.post(UrlConstant.LOGIN, "{\"mobile\":\"" + AppHost.MOBILE + "\",\"password\":\"wrong-1\"}").getString("msg");
        Activity login = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_account_name, AppHost.MOBILE);
        type(login, R.id.et_login_pwd, "wrong-1");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppHost.waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast())));
        // No token is stored, the login screen stays open, and the button is enabled again for
        // another try.
        assertNull(UserUtils.getToken());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    /** Me tab register opens the register tab; sign-up with an SMS code grants the register coupon. */
    @Test
    public void registerFromTheMeTab() throws Exception {
        ActivityController<MainActivity> main = meTab();
        main.get().findViewById(R.id.btn_register).performClick();
        Activity login = AppHost.next(main.get());
        assertTrue(shown(login) instanceof RegisterFragment);
        login.findViewById(R.id.tv_protocol_detail).performClick();
        assertEquals(ProtocolActivity.class, AppHost.next(login).getClass());

        MallServer server = AppHost.server();
        // Builds an 11-digit mobile from 136 and eight digits of the clock in microseconds modulo
        // 10^8, so repeated runs register new numbers. For example, nanoTime 1234567890123456
        // gives 1234567890123, then 67890123, then 13667890123; %08d pads 123 to 00000123.
        String mobile = String.format("136%08d", System.nanoTime() / 1000 % 100000000L);
        type(login, R.id.et_account_name, mobile);
        login.findViewById(R.id.btn_input).performClick();
        // The SMS code is read straight from the test server once the send request has reached it.
        assertTrue(AppHost.waitFor(() -> server.getSmsCode(mobile) != null));
        type(login, R.id.ev_input, server.getSmsCode(mobile));
        type(login, R.id.et_login_pwd, AppHost.PASSWORD);
        type(login, R.id.et_login_nickname, "新人");
        // With every field filled, the register button still stays off until the protocol
        // agreement is tapped.
        assertFalse(login.findViewById(R.id.btn_register).isEnabled());
        login.findViewById(R.id.tv_agree_protocol).performClick();
        assertTrue(login.findViewById(R.id.btn_register).isEnabled());
        login.findViewById(R.id.btn_register).performClick();
        assertTrue(AppHost.waitFor(login::isFinishing));

        String token = UserUtils.getToken();
        // Registration must grant exactly one coupon. The list is polled until its total is 1, and
        // a failed call is rethrown rather than read as not yet.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return AppHost.post(UrlConstant.couponListUrl + token, "{}").getIntValue("total") == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        main.resume();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main.get()).contains("新人")));
    }

    /** A new password set with an SMS code signs in. */
    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        JSONObject member = AppHost.newMember();
        String mobile = AppHost.post(UrlConstant.accountInfoUrl + member.getString("token"), "{}").getJSONObject("data").getString("mobile");
        MallServer server = AppHost.server();
        // The code sent at sign-up is remembered, so the wait can tell when the reset request has
        // produced a new one.
        String signUpCode = server.getSmsCode(mobile);
        // Clearing the user data signs the new member out before the login screen opens.
        UserUtils.clearUserData();
        Activity login = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.tv_forget_password).performClick();
        Activity forget = AppHost.next(login);
        type(forget, R.id.et_account_name, mobile);
        forget.findViewById(R.id.btn_input).performClick();
        assertTrue(AppHost.waitFor(() -> !signUpCode.equals(server.getSmsCode(mobile))));
        type(forget, R.id.ev_input, server.getSmsCode(mobile));
        type(forget, R.id.et_login_pwd, "n3w-pass");
        forget.findViewById(R.id.btn_ok).performClick();
        assertTrue(AppHost.waitFor(forget::isFinishing));
        // A login with the new password returning code 0 shows that the reset took effect on the
        // server.
        assertEquals(0, AppHost.post(UrlConstant.LOGIN, "{\"mobile\":\"" + mobile + "\",\"password\":\"n3w-pass\"}").getIntValue("code"));
    }

    /** The main screen, signed out, on the Me tab; the server's answers to its start are in. */
    static ActivityController<MainActivity> meTab() throws Exception {
        AppHost.bindDataService();
        // setup() takes the activity through create, start and resume. Returning the controller
        // instead of the activity is what lets the tests pause and resume it later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main.get().tabBar.getChildAt(4).performClick();
        AppHost.pump(500);
        return main;
    }

    /** The fragment that LoginActivity shows. */
    static Object shown(Activity login) {
        // The idle call comes before the lookup so that fragment work queued while the activity
        // started can be applied first.
        AppHost.idle(0);
        return ((FragmentActivity) login).getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * The text is set directly, with no focus or key events, and any text-change listeners on the
     * field still run.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
