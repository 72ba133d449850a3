package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for the Baidu push SDK, which Maven Central does not serve. It contacts no push
 * service. The stand-in writes no service log, so debug mode changes nothing.
 */
public class PushSettings {
    public static void enableDebugMode(Context context, boolean debugEnabled) {
    }
}
