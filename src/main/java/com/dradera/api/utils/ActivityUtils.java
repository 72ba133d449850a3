/*
 * Starts an activity of a given class from another activity, with or without a request code for a
 * result. Both paths build their Intent in createIntent, so extras are attached the same way.
 */
package com.dradera.api.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 界面跳转
 */
public class ActivityUtils {

    /**
     * @param extras null for none
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle extras) {
        activity.startActivity(createIntent(activity, cls, extras));
    }

    /**
     * @param extras null for none
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle extras, int requestCode) {
        activity.startActivityForResult(createIntent(activity, cls, extras), requestCode);
    }

    private static Intent createIntent(Activity activity, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        // A null Bundle is skipped, so the intent then carries no extras.
        if (extras != null)
            intent.putExtras(extras);
        return intent;
    }
}
