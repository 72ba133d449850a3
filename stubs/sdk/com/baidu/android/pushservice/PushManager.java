package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * Stand-in for the Baidu push SDK, which Maven Central does not serve. It contacts no push
 * service. startWork binds this device the way the service answers: it broadcasts ACTION_RECEIVE
 * (method bind, error code 0) to the app's own receiver with an app id made from the API key and
 * a user id and channel id made once for this install and kept.
 */
public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences ids = context.getSharedPreferences("pushservice_stand_in", Context.MODE_PRIVATE);
        if (!ids.contains(PushConstants.EXTRA_CHANNEL_ID)) {
            Random random = new Random();
            ids.edit()
                    .putString(PushConstants.EXTRA_USER_ID, String.valueOf(100000000000000000L + (random.nextLong() & Long.MAX_VALUE) % 900000000000000000L))
                    .putString(PushConstants.EXTRA_CHANNEL_ID, String.valueOf(1000000000000000000L + (random.nextLong() & Long.MAX_VALUE) % 8000000000000000000L))
                    .apply();
        }
        Intent intent = new Intent(PushConstants.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_BIND);
        intent.putExtra(PushConstants.EXTRA_ERROR_CODE, 0);
        intent.putExtra(PushConstants.EXTRA_APP_ID, String.valueOf(1000000 + Math.floorMod(String.valueOf(apiKey).hashCode(), 9000000)));
        intent.putExtra(PushConstants.EXTRA_USER_ID, ids.getString(PushConstants.EXTRA_USER_ID, null));
        intent.putExtra(PushConstants.EXTRA_CHANNEL_ID, ids.getString(PushConstants.EXTRA_CHANNEL_ID, null));
        intent.putExtra(PushConstants.EXTRA_REQUEST_ID, String.valueOf(System.currentTimeMillis()));
        context.sendBroadcast(intent);
    }
}
