/*
 * Static helpers for an Android app that read screen metrics and the status bar height from a
 * Context, check and reshape strings (masking, repeating, camelCase to underscore), read manifest
 * meta-data, the version name and the current process name, and hash strings to lowercase hex with
 * MD5 or HMAC-SHA1. The methods share no mutable state. getAppMetaData and getVersionName read
 * CommonConfig.appContext, so that field must be set before either is called. hmacSha1 converts
 * its result through the private bytesToHex, which indexes the HEX_DIGITS table.
 */
package com.brimerex.mymall.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.brimerex.mymall.common.CommonConfig;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SysUtils {
    /**
     * 用于16进制转字符串的数字和字母模式
     */
    private final static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Returns the same widthPixels value as getScreenWidth, with nothing subtracted for
     * decorations or padding.
     */
    public static int getContentWidth(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获得屏幕缩放比例
     * */
    public static float getScreenDensity(Context context){
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getStatusBarHeight(Context context){
        int statusBarHeight = 0;
        // Looks up the platform's own status_bar_height dimension by name in the "android"
        // package; getIdentifier returns 0 when no resource of that name exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }
    public static String maskMiddle(String phone){
        // Inputs shorter than 8 chars give an empty string, so every result keeps exactly four
        // visible chars at each end.
        if(phone == null || phone.length() < 8){
            return "";
        }
        char[] chars = phone.toCharArray();
        // Masks everything between the first four and the last four chars, so "13812345678"
        // becomes "1381***5678"; an input of exactly 8 chars comes back unchanged.
        for (int i = 4; i < chars.length - 4; i++) {
            chars[i] = '*';
        }
        return new String(chars);
    }

    /**
     * 判断是否为中文字符
     * @param c
     * @return
     */
    public static boolean isChineseChar(char c) {
        return c >= 19968 && c <= 40869;
    }

    /**
     * Returns true at the first char that is neither in the isChineseChar range nor an ASCII digit
     * or letter, so "ab c" is true because of the space; null or empty input gives false.
     */
    public static boolean hasSpecialChars(String result) {
        if (result == null || result.length() == 0) {
            return false;
        }
        for (char c : result.toCharArray()) {
            if (!isChineseChar(c)) {
                if (!(c >= '0' && c <= '9') && !(c >= 'a' && c <= 'z')
                        && !(c >= 'A' && c <= 'Z')) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 从资源文件中获取name对应的meta-data
     * @param name
     * @return
     */
    public static Object getAppMetaData(String name) {
        // Bundle.get returns the value as whatever type the manifest entry was parsed into, so the
        // caller must cast it; a failed package lookup is logged and yields null.
        try {
            PackageManager packageManager = CommonConfig.appContext.getPackageManager();
            ApplicationInfo applicationInfo;
            applicationInfo = packageManager.getApplicationInfo(CommonConfig.appContext.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.get(name);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.printException(e);
        }
        return null;
    }

    public static String getCurrentProcessName(Context context){
        android.app.ActivityManager.RunningAppProcessInfo procInfo  = null;
        android.app.ActivityManager am = (ActivityManager)context.getSystemService (Context.ACTIVITY_SERVICE);
			/* get the Pid */
        int pid = android. os.Process. myPid();
			/* Get All Running Process */
        List<ActivityManager. RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        // Matches this process by its pid; the result is null when no entry matches or when the
        // matching entry has no name.
        for(ActivityManager. RunningAppProcessInfo aInfo: procInfos ) {
            if(aInfo.pid == pid) {
                procInfo = aInfo;
                break;
            }
        }
        if((null != procInfo)&&(null!=procInfo.processName)) {
            return procInfo.processName;
        }else {
            return null;
        }
    }
    public static String getVersionName() {
        String vn = null;
        // Any failure is logged and leaves vn null, so callers must handle a null version name.
        try {
            String pkName = CommonConfig.appContext.getPackageName();
            vn = CommonConfig.appContext.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            LogUtils.printException(e);
        }
        return vn;
    }
    /**
     * 将字符串重复times次
     * @param str
     * @param times
     * @return
     */
    public static String repeatString(String str, int times) {
        String retVal = "";
        // A times value of zero or less returns "", and repeatString("ab", 3) gives "ababab"; each
        // pass builds a new String, so the cost grows with the square of the output length.
        while(times > 0) {
            retVal += str;
            --times;
        }
        return retVal;
    }

    /**
     * 将字符串转成underscore格式，如 helloWorld转成hello_world
     * @param camelPars
     * @return
     */
    public static String toUnderscoreName(String camelPars) {
        StringBuilder sb = new StringBuilder();
        char[] cc = camelPars.toCharArray();

        // camelPars must be non-empty because cc[0] is read without a check; the first char is
        // lowercased with no underscore, so "HelloWorld" gives "hello_world" and "URL" gives
        // "u_r_l".
        sb.append(Character.toLowerCase(cc[0]));
        for (int i = 1; i < cc.length; i++) {
            char c = cc[i];
            if (Character.isUpperCase(c)) {
                sb.append('_').append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String md5(String string) {
        byte[] data;
        try {
            // Encodes as UTF-8 explicitly, so the digest does not depend on the device's default
            // charset.
            data = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte d : data) {
            // convert to positive hex digit
            if ((d&0xff) < 0x10)  sb.append("0");
            sb.append(Integer.toHexString(d&0xff));
        }
        return sb.toString();
    }

    /**
     * Unlike md5, the key and the value are encoded with the platform default charset, and a
     * failure returns "" through bytesToHex(null) rather than null.
     */
    public static String hmacSha1(String value, String key) {
        try {
            // Get an hmac_sha1 key from the raw key bytes
            byte[] keyBytes = key.getBytes();
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");

            // Get an hmac_sha1 Mac instance and initialize with the signing key
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);

            // Compute the hmac on input data bytes
            byte[] rawHmac = mac.doFinal(value.getBytes());
            // The 20-byte HMAC-SHA1 result becomes 40 lowercase hex chars.
            return bytesToHex(rawHmac);

        } catch (NoSuchAlgorithmException e) {
            LogUtils.printException(e);
        } catch (InvalidKeyException e) {
            LogUtils.printException(e);
        }
        return bytesToHex(null);
    }

    /**
     * 字节数组转小写16进制字符串，null时返回空串
     */
    private static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        } else {
            char[] buf = new char[bytes.length * 2];
            int index = 0;
            for(byte b : bytes) { // 利用位运算进行转换
                // The byte 0x3c gives bt 60, so 60 >>> 4 is 3, giving '3', and 60 & 0xf is 12,
                // giving 'c'.
                int bt = b&0xff;
                buf[index++] = HEX_DIGITS[bt >>> 4];     // 取字节中高4 位的数字转换, >>>
                // 为逻辑右移，将符号位一起右移
                buf[index++] = HEX_DIGITS[bt& 0xf];     // 取字节中低 4 位的数字转换
            }

            return new String(buf);
        }
    }

}
