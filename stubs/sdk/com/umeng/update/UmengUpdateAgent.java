package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK, which Maven Central does not serve. It contacts no update
 * service. Its check finds no update, so no update dialog is shown and the dialog listener is
 * never called (it only hears the buttons of an update dialog).
 */
public class UmengUpdateAgent {

    public static void setUpdateCheckConfig(boolean checkConfig) {
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
    }

    /** Finds no update. */
    public static void update(Context context) {
    }

    /** Finds no update. */
    public static void forceUpdate(Context context) {
    }
}
