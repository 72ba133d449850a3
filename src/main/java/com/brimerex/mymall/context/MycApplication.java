/*
 * Sets up global configuration when the process starts, before any activity is created. It stores
 * the application context for static access and chooses debug or release mode. It initialises the
 * common config and the HTTP engine with that mode and the API secret, then starts push
 * registration with the active key. The mode comes from a forced preference when one is saved, and
 * otherwise from the version name.
 */
package com.brimerex.mymall.context;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.utils.http.HttpUtils;
import com.dradera.api.CommonConfig;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.utils.LogUtils;

public class MycApplication extends Application
{
    /**
     * Set in onCreate, so getAppContext returns null until the application has been created.
     */
    private static Context appContext = null;

    public static Context getAppContext(){
        return appContext;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        appContext = this;

        // A force_debug preference overrides the version name: true means debug mode with push
        // debug on, false means release mode.
        SharedPreferences preferences = getSharedPreferences("force_debug", MODE_PRIVATE);
        if(preferences.contains(KeyConstant.forceDebug)){
            boolean forceDebug = preferences.getBoolean(KeyConstant.forceDebug, false);
            // Each forced mode shows a toast so that the override is visible; only the debug path
            // turns on push debug mode.
            if(forceDebug){
                Toast.makeText(this, "已强制切换到测试模式", Toast.LENGTH_SHORT).show();
                PushSettings.enableDebugMode(this, true);
            }
            else{
                Toast.makeText(this, "已强制切换到发布模式", Toast.LENGTH_SHORT).show();
            }
            GlobalConfig.setDebugMode(forceDebug);
            CommonConfig.init(this, forceDebug);
        }
        else {
            try {
                // Without the preference, a version name starting with D selects debug mode and
                // push debug, and any other name selects release mode.
                if(getPackageManager().getPackageInfo(getPackageName(), 0).versionName.startsWith("D")){
                    GlobalConfig.setDebugMode(true);
                    PushSettings.enableDebugMode(this, true);
                }
                else{
                    GlobalConfig.setDebugMode(false);
                }
            } catch (Exception ignored) {
                LogUtils.e("application crash, get package failed");
                // If the package info cannot be read, the process exits, so CommonConfig.init
                // below runs only after a mode has been set.
                System.exit(0);
            }
            CommonConfig.init(this, GlobalConfig.debugMode);
        }
        // Runs after the mode is chosen in both branches, ahead of the requests MainActivity
        // sends.
        HttpEngine.init(GlobalConfig.apiSecret, HttpUtils.getAuthErrorFilter());
        LogUtils.info("application onCreate");

        PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, GlobalConfig.activeKey);
    }
}
