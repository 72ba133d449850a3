/*
 * Looks up colors, color state lists, drawables and strings by resource id through CommonConfig's
 * application context, so callers need no Context of their own.
 */
package com.dradera.api.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.dradera.api.CommonConfig;

/**
 * 资源获取
 */
public class ResourceUtils {

    public static int getColor(int resId) {
        // An unknown id throws Resources.NotFoundException.
        return CommonConfig.context.getResources().getColor(resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return CommonConfig.context.getResources().getColorStateList(resId);
    }

    public static Drawable getDrawable(int resId) {
        return CommonConfig.context.getResources().getDrawable(resId);
    }

    public static String getString(int resId) {
        return CommonConfig.context.getResources().getString(resId);
    }
}
