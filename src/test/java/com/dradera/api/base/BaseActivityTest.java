/*
 * Checks that HttpEngine ties each request to the screen it was sent with. Two requests to the
 * same URL go out with listeners that only record onError, so the test counts on the reply
 * arriving there. One request is tied to a main screen that is destroyed right after sending, and
 * the other to a main screen that stays open. Only the staying screen's listener may ever hear a
 * reply.
 */
package com.dradera.api.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.MainActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** Requests sent with a screen are dropped when it is destroyed: their replies reach no listener. */
    @Test
    public void repliesAfterDestroyReachNoListener() throws Exception {
        AppHost.server();
        AppHost.bindDataService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // This screen is built through a controller so the test can drive it to destroy; the
        // staying screen is started normally.
        ActivityController<MainActivity> closing = Robolectric.buildActivity(MainActivity.class, intent).setup();
        BaseActivity staying = (BaseActivity) AppHost.start(intent);
        final List<String> heard = new ArrayList<String>();
        HttpEngine.getInstance().send(new HttpJsonRequester(UrlConstant.pageCategoryListUrl, null, new HttpListener<JSONObject>() {
            @Override
            public void onError(boolean filter, int status, String errorMessage, JSONObject data) {
                heard.add("closed screen");
            }
        }), closing.get());
        HttpEngine.getInstance().send(new HttpJsonRequester(UrlConstant.pageCategoryListUrl, null, new HttpListener<JSONObject>() {
            @Override
            public void onError(boolean filter, int status, String errorMessage, JSONObject data) {
                heard.add("open screen");
            }
        }), staying);
        // Destroying the screen after both sends, and before waiting, is what makes its pending
        // reply the one that must be dropped.
        closing.pause().stop().destroy();
        assertTrue(AppHost.waitFor(() -> heard.contains("open screen")));
        // After the open screen's reply, the test waits a further 300 ms so a late reply to the
        // closed screen would still be recorded.
        AppHost.pump(300);
        // Comparing the whole list proves that exactly one reply was heard.
        assertEquals("[open screen]", heard.toString());
    }
}
