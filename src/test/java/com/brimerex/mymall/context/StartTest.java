package com.brimerex.mymall.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brimerex.mymall.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsTheGuideAfterTheSplash() throws Exception {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        AppHost.idle(3000);
        Activity next = AppHost.next(splash);
        assertEquals(GuideActivity.class, next.getClass());
        assertTrue(splash.isFinishing());
    }
}
