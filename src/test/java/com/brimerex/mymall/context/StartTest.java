package com.brimerex.mymall.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.context.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Each test is a new process of the app, and leaves none of its state to the next. */
    @Before
    @After
    public void newProcess() {
        SplashActivity.ifStarted = false;
        LoginActivity.isShow = false;
    }

    @Test
    public void firstRunShowsTheGuideAfterTheSplash() throws Exception {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        AppHost.idle(3000);
        Activity next = AppHost.next(splash);
        assertEquals(GuideActivity.class, next.getClass());
        assertTrue(splash.isFinishing());
    }

    /** Back on the splash leaves the app: nothing opens when the delay ends. */
    @Test
    public void backOnTheSplashOpensNothingLater() throws Exception {
        Activity splash = AppHost.launch();
        splash.onBackPressed();
        AppHost.idle(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** "enter" on the guide's last page opens the main screen and login on top of it. */
    @Test
    public void guideEnterOpensMainWithLoginOnTop() throws Exception {
        Activity guide = guide().get();
        lastPage(guide).findViewById(R.id.rl_guid_bottom).performClick();
        // the most recent first: the login screen, started after the main screen
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        Activity main = AppHost.next(guide);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(guide.isFinishing());
        // the update check finds no update: the main screen stays
        assertFalse(main.isFinishing());
    }

    /** "register" on the last page opens the main screen; the next run skips the guide. */
    @Test
    public void guideSeenOnceThenTheSplashOpensMain() throws Exception {
        ActivityController<GuideActivity> controller = guide();
        GuideActivity guide = controller.get();
        lastPage(guide).findViewById(R.id.tv_guide_register).performClick();
        assertEquals(MainActivity.class, AppHost.next(guide).getClass());
        assertNull(shadowOf(guide).getNextStartedActivity());
        controller.pause().stop().destroy();

        newProcess();
        Activity splash = AppHost.launch();
        AppHost.idle(3000);
        assertEquals(MainActivity.class, AppHost.next(splash).getClass());
    }

    /** The cache is cleared once for a new app version, not on every launch. */
    @Test
    public void aSecondLaunchOfTheSameVersionKeepsTheCache() throws Exception {
        AppHost.launch();
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "kept");
        assertTrue(cached.createNewFile());
        newProcess();
        AppHost.launch();
        assertTrue(cached.exists());
    }

    private static ActivityController<GuideActivity> guide() throws Exception {
        Activity splash = AppHost.launch();
        AppHost.idle(3000);
        return Robolectric.buildActivity(GuideActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** Swipes to the last page of the guide and returns its view. */
    private static View lastPage(Activity guide) {
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide_content);
        pager.setCurrentItem(2, false);
        AppHost.idle(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.rl_guid_bottom).getVisibility() == View.VISIBLE) {
                return page;
            }
        }
        throw new AssertionError("no last page");
    }
}
