/*
 * Thin wrappers over android.util.Log that share one tag, so all of the library's messages can be
 * filtered together.
 */
package com.dradera.api.utils;

import android.util.Log;

import com.dradera.api.CommonConfig;

/**
 * 日志: log, debug and info print only in debug mode (CommonConfig.init), errors always
 */
public class LogUtils {

    private static final String TAG = "dradera";

    public static void log(String message) {
        if (CommonConfig.debug)
            Log.v(TAG, String.valueOf(message));
    }

    public static void debug(Object message) {
        if (CommonConfig.debug)
            Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        if (CommonConfig.debug)
            Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logException(Exception e) {
        // getMessage may be null, so it goes through String.valueOf; passing the exception as well
        // logs its stack trace.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
