package com.brimerex.mymall.context.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.server.MallServer;
import com.brimerex.mymall.utils.UserUtils;
import com.brimerex.mymall.wxapi.WXEntryActivity;
import com.dradera.api.storage.StorageApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /** Each test is a new process of the app, signed out, and leaves none of its state to the next. */
    @Before
    @After
    public void newProcess() {
        LoginActivity.isShow = false;
        UserUtils.clearUserData();
    }

    /**
     * A first WeChat or QQ login asks to bind a mobile, showing the account's name; once
     * bound, the same WeChat user signs straight in as that account.
     */
    @Test
    public void aFirstWeChatOrQqLoginOpensTheBindScreen() throws Exception {
        Activity login = login();
        weChat(login);
        Activity bind = bindScreen(login);
        assertTrue(AppHost.texts(bind).toString().contains("微信用户"));
        String mobile = newMobile();
        bindMobile(bind, mobile);

        UserUtils.clearUserData();
        weChat(login());
        assertTrue(UserUtils.isLoggedIn());
        assertEquals(mobile, AppHost.post(UrlConstant.accountInfoUrl + UserUtils.getToken(), "{}").getJSONObject("data").getString("mobile"));

        UserUtils.clearUserData();
        login = login();
        login.findViewById(R.id.iv_login_qq).performClick();
        assertTrue(AppHost.waitFor(login::isFinishing));
        assertTrue(AppHost.texts(bindScreen(login)).toString().contains("QQ用户"));
    }

    /**
     * A first Weibo login binds a mobile, then sets a password; the next Weibo login
     * signs straight in as a third-party account.
     */
    @Test
    public void weiboLoginBindsAMobileThenSetsAPassword() throws Exception {
        Activity login = login();
        login.findViewById(R.id.iv_login_weibo).performClick();
        assertTrue(AppHost.waitFor(login::isFinishing));
        String mobile = newMobile();
        Activity password = bindMobile(bindScreen(login), mobile);
        LoginTest.type(password, R.id.et_login_pwd, "s3t-pass");
        password.findViewById(R.id.btn_ok).performClick();
        assertTrue(AppHost.waitFor(password::isFinishing));
        assertEquals(0, AppHost.post(UrlConstant.LOGIN, "{\"mobile\":\"" + mobile + "\",\"password\":\"s3t-pass\"}").getIntValue("code"));

        UserUtils.clearUserData();
        login = login();
        login.findViewById(R.id.iv_login_weibo).performClick();
        assertTrue(AppHost.waitFor(login::isFinishing));
        assertTrue(UserUtils.isLoggedIn());
        assertTrue(StorageApi.getBoolean(KeyConstant.userIsThird));
    }

    /** Taps WeChat on the login screen and hands the WeChat answer back, as WeChat does. */
    private static void weChat(Activity login) throws Exception {
        login.findViewById(R.id.iv_login_weixin).performClick();
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
        assertTrue(AppHost.start(wechat).isFinishing());
        assertTrue(AppHost.waitFor(login::isFinishing));
    }

    private static String newMobile() {
        return String.format("135%08d", System.nanoTime() / 1000 % 100000000L);
    }

    /** Binds the mobile with the SMS code; a new account goes on to set its password. */
    private static Activity bindMobile(Activity bind, String mobile) throws Exception {
        MallServer server = AppHost.server();
        LoginTest.type(bind, R.id.et_account_name, mobile);
        bind.findViewById(R.id.btn_input).performClick();
        assertTrue(AppHost.waitFor(() -> server.getSmsCode(mobile) != null));
        LoginTest.type(bind, R.id.ev_input, server.getSmsCode(mobile));
        bind.findViewById(R.id.btn_ok).performClick();
        assertTrue(AppHost.waitFor(bind::isFinishing));

        Activity password = AppHost.next(bind);
        assertEquals(PasswordConfirmActivity.class, password.getClass());
        assertFalse(password.isFinishing());
        return password;
    }

    private static Activity login() throws Exception {
        LoginActivity.isShow = false;
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static Activity bindScreen(Activity login) throws Exception {
        Activity bind = AppHost.next(login);
        assertEquals(MobileBindActivity.class, bind.getClass());
        return bind;
    }
}
