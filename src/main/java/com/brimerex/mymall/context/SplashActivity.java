package com.brimerex.mymall.context;

import android.content.Intent;
import android.view.View;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.storage.StorageApi;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.CacheUtils;
import com.dradera.api.utils.SysUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Static, so it lasts as long as the process does. A second launch in the same process skips
     * the delay and goes straight to the guide.
     */
    public static boolean ifStarted=false;
    @Override
    public int getResID() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        String lastAppVersion=StorageApi.getString(KeyConstant.lastAppVersion);
        // Any difference between the stored version and the running one clears the cache.
        if(!SysUtils.getVersionName().equals(lastAppVersion)) {
            //应用版本已更新则清空缓存
            CacheUtils.getInstance().clear();
            StorageApi.put(KeyConstant.lastAppVersion, SysUtils.getVersionName());
        }
        //已启动过时直接进入引导页
        if(ifStarted) {
            ActivityUtils.startActivity(getActivity(), GuideActivity.class, null);
            finish();
            return;
        }
        ifStarted=true;
        // After 3 seconds, unless the splash was closed, opens the main screen if the guide flag
        // is set, otherwise the guide, each with its own transition.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A back press during the delay has closed the splash, and nothing opens.
                if (isFinishing()) {
                    return;
                }
                if (StorageApi.getBoolean(KeyConstant.guideFlag)) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    startActivity(new Intent(getActivity(), GuideActivity.class));
                    finish();
                    overridePendingTransition(R.anim.guide_enter, R.anim.splash_exit);
                }
            }
        }, 3000);
    }
}
