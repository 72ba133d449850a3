package com.dradera.api.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.api.CommonConfig;

/**
 * 持久存储 (SharedPreferences)
 */
public class StorageApi {

    private static SharedPreferences getPreferences() {
        return CommonConfig.context.getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    /**
     * 保存; a null value removes the key. Only String, Integer and Boolean are stored, and
     * anything else throws.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null)
            editor.remove(key);
        else if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else
            throw new IllegalArgumentException("unsupported type");
        editor.apply();
    }

    /**
     * null when absent
     */
    public static String getString(String key) {
        return getPreferences().getString(key, null);
    }

    /**
     * false when absent
     */
    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * 0 when absent
     */
    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }
}
