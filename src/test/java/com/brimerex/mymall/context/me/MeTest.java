/*
 * Robolectric tests drive the Me tab of MainActivity and the screens it opens (settings, profile
 * edits, logout, about, feedback and the unpaid badge) by clicking real views. They then check the
 * result twice: once on the screen and once on the server through AppHost.post. Each test starts
 * signed out, and its helpers build the state it needs: meTab builds MainActivity and selects the
 * Me tab, settings opens the settings screen from the navigation bar's right button, and save
 * fills and closes an edit screen. Many assertions poll with AppHost.waitFor because server
 * answers and screen updates arrive after the click that caused them.
 */
package com.brimerex.mymall.context.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCircleTipView;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.context.login.LoginActivity;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.CommonConfig;
import com.dradera.api.utils.ViewUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /** Each test is a new process of the app, signed out, and leaves none of its state to the next. */
    @Before
    @After
    public void newProcess() {
        LoginActivity.isShow = false;
        UserUtils.clearUserData();
    }

    /** Nickname, signature, password and avatar changed from the settings screen. */
    @Test
    public void editProfile() throws Exception {
        AppHost.newMember();
        // The token is kept so the server checks below can use it. The mobile is read back from
        // the server so the last step can log in with the new password.
        String token = UserUtils.getToken();
        String mobile = info(token).getString("mobile");
        Activity settings = settings(meTab());

        settings.findViewById(R.id.ly_settings_user_nickname).performClick();
        // Each edit waits for its screen to finish before the next tile is tapped, so
        // AppHost.next(settings) always returns the screen just opened.
        save(AppHost.next(settings), R.id.et_login_nickname, "新昵称");
        settings.findViewById(R.id.ly_settings_user_description).performClick();
        save(AppHost.next(settings), R.id.et_user_description, "我的签名");
        settings.findViewById(R.id.ly_settings_user_modify_password).performClick();
        Activity password = AppHost.next(settings);
        // The password screen needs the current password, AppHost.PASSWORD, in the source field
        // before save types the new one and taps save.
        type(password, R.id.et_user_password_src, AppHost.PASSWORD);
        save(password, R.id.et_user_password_dst, "n3w-pass");

        // the avatar: a photo of the gallery, cropped and uploaded
        AppHost.gallery(1);
        settings.findViewById(R.id.ly_settings_user_face).performClick();
        // Adapter position 1 of the picker grid is the photo tapped. The crop screen's right
        // button then confirms the crop.
        Activity picker = AppHost.next(settings);
        ((RecyclerView) picker.findViewById(R.id.gv_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity crop = AppHost.next(picker);
        crop.findViewById(R.id.iv_imagecrop_nav_right).performClick();
        // Results go back innermost first: crop returns to the picker, and only then can the
        // picker return to settings.
        AppHost.returnResult(crop, picker);
        AppHost.returnResult(picker, settings);
        // The upload is judged on the server. info is fetched until head_url contains an uploads
        // path.
        assertTrue(AppHost.waitFor(() -> info(token).getString("head_url").contains("/uploads/")));

        JSONObject info = info(token);
        assertEquals("新昵称", info.getString("name"));
        assertEquals("我的签名", info.getString("description"));
        // The new password is proved by a direct login call that returns code 0, independent of
        // any screen.
        assertEquals(0, AppHost.post(UrlConstant.LOGIN, "{\"mobile\":\"" + mobile + "\",\"password\":\"n3w-pass\"}").getIntValue("code"));
        // The settings labels may update later than the server, so its texts are polled rather
        // than read once.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(settings).containsAll(Arrays.asList("新昵称", "我的签名"))));
    }

    /** Logout unbinds the device, signs off on the server and clears the session. */
    @Test
    public void logout() throws Exception {
        AppHost.newMember();
        String token = UserUtils.getToken();
        ActivityController<MainActivity> main = meTab();
        Activity settings = settings(main);
        // The exit button opens an AlertDialog whose positive button confirms the logout.
        settings.findViewById(R.id.btn_settings_exit_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(settings::isFinishing));
        assertNull(UserUtils.getToken());
        assertNull(UserUtils.getUser());
        // The token from before logout is now answered with code 10014, which shows that the
        // sign-off reached the server and did not only clear local data.
        assertEquals(10014, AppHost.post(UrlConstant.accountInfoUrl + token, "{}").getIntValue("code"));
        // settings() paused the main screen. Resuming it lets the check see the Me tab as it looks
        // after logout, with the login area visible.
        main.resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.lySettingsLoginArea).getVisibility());
    }

    /** A cancelled logout prompt leaves the button working: the next tap asks again. */
    @Test
    public void logoutAsksAgainAfterThePromptIsCancelled() throws Exception {
        AppHost.login();
        Activity settings = settings(meTab());
        settings.findViewById(R.id.btn_settings_exit_login).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle gives the dismissal time to run before isShowing is read.
        AppHost.idle(100);
        assertFalse(prompt.isShowing());
        settings.findViewById(R.id.btn_settings_exit_login).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // assertNotSame proves the second tap built a new prompt rather than leaving the cancelled
        // one around.
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());
    }

    /** Signed in after the main screen started, so no profile is held: settings fetches it first. */
    @Test
    public void settingsButtonFetchesAMissingProfileFirst() throws Exception {
        AppHost.bindDataService();
        // MainActivity is set up before login, so it starts with no profile held.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        AppHost.login();
        main.tabBar.getChildAt(4).performClick();
        // After the tab switch settles, getUser is still null because nothing has loaded the
        // profile yet.
        AppHost.pump(300);
        assertNull(UserUtils.getUser());
        // The first tap only loads the profile and shows a dialog meanwhile. The wait needs both
        // the stored user and that dialog closed.
        right(main).performClick();
        assertTrue(AppHost.waitFor(() -> UserUtils.getUser() != null && !ShadowDialog.getLatestDialog().isShowing()));
        // Only the second tap, with the profile now present, opens MeSettingsActivity.
        right(main).performClick();
        assertEquals(MeSettingsActivity.class, AppHost.next(main).getClass());
    }

    /** Six quick taps on the about title switch debug mode for the next start, and back. */
    @Test
    public void aboutTitleTapsSwitchDebugModeForTheNextStart() throws Exception {
        // This test stays signed out. The about row is reachable without login.
        ActivityController<MainActivity> main = meTab();
        main.get().findViewById(R.id.lySettingsAbout).performClick();
        Activity about = AppHost.next(main.get());
        assertEquals(MeAboutActivity.class, about.getClass());
        Application app = RuntimeEnvironment.getApplication();
        // The force_debug preferences file is read directly, so the switch is checked where the
        // next start will look for it.
        SharedPreferences preferences = app.getSharedPreferences("force_debug", Context.MODE_PRIVATE);

        tapTitle(about);
        assertTrue(preferences.getBoolean(KeyConstant.forceDebug, false));
        // the switch ends the process (half a second later); the next start reads it
        app.onCreate();
        assertTrue(GlobalConfig.debugMode);
        assertTrue(CommonConfig.debug);

        // A freshly started about screen gets six more taps, which turns the preference off.
        // Another onCreate then clears both debug flags.
        tapTitle(AppHost.start(new Intent(app, MeAboutActivity.class)));
        assertFalse(preferences.getBoolean(KeyConstant.forceDebug, true));
        app.onCreate();
        assertFalse(GlobalConfig.debugMode);
        assertFalse(CommonConfig.debug);
    }

    /** Feedback of a chosen category is sent. */
    @Test
    public void sendFeedback() throws Exception {
        // Feedback is sent here without signing in, in the signed-out state newProcess leaves.
        ActivityController<MainActivity> main = meTab();
        main.get().findViewById(R.id.lySettingsFeedback).performClick();
        Activity feedback = AppHost.next(main.get());
        AppHost.find(feedback, "购物问题", 0).performClick();
        type(feedback, R.id.et_me_feedback_content, "下单后能改地址吗？");
        right(feedback).performClick();
        assertTrue(AppHost.waitFor(feedback::isFinishing));
        // Success is read from the latest toast and compared with the app's own string resource.
        assertEquals(feedback.getString(R.string.str_me_feedback_success), ShadowToast.getTextOfLatestToast());
    }

    /** The Me tab shows the count of unpaid orders that the dashboard reports. */
    @Test
    public void dashboardBadgeCountsUnpaidOrders() throws Exception {
        AppHost.login();
        AppHost.order(1);
        // The expected number is asked of the dashboard after the order exists. The badge must
        // therefore match the server's count, not a fixed 1, even if the account holds other
        // unpaid orders.
        int unpaid = AppHost.post(UrlConstant.pageDashboardUrl + UserUtils.getToken(), "{}").getJSONObject("data").getIntValue("order_unpaid");
        ActivityController<MainActivity> main = meTab();
        // The badge is the MYCircleTipView found by class inside the payment tile.
        TextView badge = ViewUtils.findChildView(main.get().findViewById(R.id.rySettingsPayment), MYCircleTipView.class);
        assertTrue(AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE && String.valueOf(unpaid).contentEquals(badge.getText())));
    }

    /** The main screen on the Me tab, with the profile of a signed-in user loaded. */
    private static ActivityController<MainActivity> meTab() throws Exception {
        AppHost.bindDataService();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // Child 4 of tabBar is the tab these tests treat as Me.
        main.get().tabBar.getChildAt(4).performClick();
        // The wait ends when no one is signed in or when the profile has loaded. Its boolean is
        // ignored, so meTab returns even if the profile never arrives.
        AppHost.waitFor(() -> !UserUtils.isLoggedIn() || UserUtils.getUser() != null);
        AppHost.pump(300);
        return main;
    }

    /** The settings screen, opened with the right button of the Me tab. */
    private static Activity settings(ActivityController<MainActivity> main) throws Exception {
        right(main.get()).performClick();
        // Main is paused before the settings screen is taken, as a real screen change would do.
        // logout later resumes it.
        main.pause();
        return AppHost.next(main.get());
    }

    /**
     * The right slot of the navigation bar serves as the settings button on the Me tab and as save
     * or send on the edit screens.
     */
    private static View right(Activity activity) {
        return activity.findViewById(R.id.navigation_bar).findViewById(R.id.rl_navibar_right);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types into a modify screen and saves with its right button; the screen closes. */
    private static void save(Activity activity, int id, String text) throws InterruptedException {
        type(activity, id, text);
        right(activity).performClick();
        assertTrue(AppHost.waitFor(activity::isFinishing));
    }

    private static void tapTitle(Activity about) {
        View title = about.findViewById(R.id.navigation_bar).findViewById(R.id.rl_navibar_center);
        // All six clicks run back to back in one call, with no delay between them.
        for (int i = 0; i < 6; i++) {
            title.performClick();
        }
    }

    private static JSONObject info(String token) {
        try {
            // Checked exceptions from post are rethrown unchecked, so info can be called inside
            // waitFor lambdas.
            return AppHost.post(UrlConstant.accountInfoUrl + token, "{}").getJSONObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
