package com.brimerex.mymall.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.context.login.LoginActivity;
import com.brimerex.mymall.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /** A token the server no longer accepts ends the session and opens login through LoginReceiver. */
    @Test
    public void aRevokedTokenSignsOutAndOpensTheLoginScreen() throws Exception {
        LoginActivity.isShow = false;
        UserUtils.clearUserData();
        String token = AppHost.login().getString("token");
        // signed off elsewhere: the server revokes the token (10014)
        AppHost.post(UrlConstant.signoffUrl + token, "{}");

        // the main screen asks for the profile with the token
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(AppHost.waitFor(() -> !UserUtils.isLoggedIn()));
        AppHost.pump(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(main.getString(R.string.auth_error), ShadowToast.getTextOfLatestToast());
    }
}
