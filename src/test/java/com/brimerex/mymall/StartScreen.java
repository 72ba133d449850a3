package com.brimerex.mymall;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as Android would: MycApplication, then the manifest's launcher SplashActivity,
 * past its 3-second delay to the guide or the main screen. Prints the texts on each screen and
 * writes a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in on 127.0.0.1:" + AppHost.server().getPort());
        Activity splash = AppHost.launch();
        show(splash);
        AppHost.idle(3000);
        Activity next = AppHost.next(splash);
        AppHost.pump(1500);
        show(next);
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        File png = AppHost.png(activity, new File("target/screens/" + name + ".png"));
        System.out.println("== " + name + " " + AppHost.texts(activity) + " -> " + png);
    }
}
