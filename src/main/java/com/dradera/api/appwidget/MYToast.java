package com.dradera.api.appwidget;

import android.widget.Toast;

import com.dradera.api.CommonConfig;

/**
 * toast
 */
public class MYToast {

    public static void show(String message) {
        Toast.makeText(CommonConfig.context, message, Toast.LENGTH_SHORT).show();
    }
}
