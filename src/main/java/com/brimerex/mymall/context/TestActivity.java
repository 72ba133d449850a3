/*
 * Holds two unrelated helpers. getDeviceInfo builds a JSON string of the MAC address and a device
 * id, and initView builds and logs a small fastjson object, then closes the screen at once.
 */
package com.brimerex.mymall.context;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.utils.LogUtils;

public class TestActivity extends BaseActivity {
    @Override
    public int getResID() {
        return R.layout.activity_test;
    }

    /**
     * 采集设备号以及mac地址 格式{"device_id":"设备号","mac":"mac地址"}
     */
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            WifiManager wifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);

            // The id falls back in order from the telephony id to the MAC to ANDROID_ID, each step
            // taken only when the one before is null or empty.
            if( TextUtils.isEmpty(device_id) ){
                device_id = mac;
            }

            if( TextUtils.isEmpty(device_id) ){
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Logs an object with t1 as the string "1", t2 as the number 2 and t3 as the array [1,
        // "123"].
        JSONObject object = new JSONObject();
        object.put("t1", "1");
        object.put("t2", 2);
        JSONArray array = new JSONArray();
        array.add(1);
        array.add("123");
        object.put("t3", array);
        LogUtils.debug(object);
        finish();
    }
}
