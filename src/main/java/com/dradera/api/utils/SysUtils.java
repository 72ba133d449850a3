/*
 * Reads screen size and density from a given context's display metrics and the app's version name
 * through CommonConfig's context. It also reshapes strings, masking an identity number and turning
 * a camel-case class name into an underscore-separated table name.
 */
package com.dradera.api.utils;

import android.content.Context;

import com.dradera.api.CommonConfig;

/**
 * Helpers for screen metrics, app version and string formatting.
 */
public class SysUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获得屏幕缩放比例
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Any exception is logged and gives null.
     */
    public static String getVersionName() {
        String vn = null;
        try {
            String pkName = CommonConfig.context.getPackageName();
            vn = CommonConfig.context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return vn;
    }

    /**
     * 身份证号显示: strings shorter than 8 return "". Only the part between the first four and
     * last four chars is masked.
     */
    public static String formatIdentity(String identity) {
        if (identity == null || identity.length() < 8) {
            return "";
        }
        char[] chars = identity.toCharArray();
        // A 10-char string keeps chars 0-3 and 6-9 and masks chars 4 and 5; at exactly 8 chars
        // nothing is masked.
        for (int i = 4; i < chars.length - 4; i++) {
            chars[i] = '*';
        }
        return new String(chars);
    }

    /**
     * 将类名转成表名(underscore格式)，如 SearchHistory转成search_history
     */
    public static String toTableName(String camelPars) {
        StringBuilder sb = new StringBuilder();
        char[] cc = camelPars.toCharArray();

        // An empty string throws here because cc[0] does not exist; a null argument throws one
        // line earlier.
        sb.append(Character.toLowerCase(cc[0]));
        for (int i = 1; i < cc.length; i++) {
            char c = cc[i];
            // Each capital after the first gets its own underscore, so runs of capitals split
            // apart: "URLInfo" gives "u_r_l_info".
            if (Character.isUpperCase(c)) {
                sb.append('_').append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
