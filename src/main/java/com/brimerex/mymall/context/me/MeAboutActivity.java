/*
 * Shows the about page in a web view under a navigation bar whose left button closes the screen.
 * Rapid taps on the right button store the inverse of the current debug mode in shared preferences
 * and then end the process after half a second.
 */
package com.brimerex.mymall.context.me;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYWebView;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.base.BaseActivity;

public class MeAboutActivity extends BaseActivity {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.wv_page)
    MYWebView wv_page;
    private final int requiredTapCount = 5;
    /**
     * Starting at zero makes the first tap look stale, so that tap resets the count; six taps,
     * each under two seconds after the last, are needed to reach five.
     */
    Long lastTapTime = 0L;
    int clickCount = 0;

    @Override
    public int getResID() {
        return R.layout.me_about;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        navigation_bar.setClickListeners(new View.OnClickListener() { // 左侧按钮
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            // 每次间隔不足2秒的连续点击达到指定次数后切换调试模式并退出应用
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastTapTime < 2000L) {
                    clickCount += 1;
                    if(clickCount == requiredTapCount){
                        getSharedPreferences("force_debug", Activity.MODE_PRIVATE).edit()
                                .putBoolean(KeyConstant.forceDebug, !GlobalConfig.debugMode).apply();
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                System.exit(0);
                            }
                        }.sendEmptyMessageDelayed(0, 500);
                    }
                }else{
                    clickCount = 0;
                }
                // This is updated on every tap, so the two-second window is measured from the
                // previous tap, not from the first one.
                lastTapTime = System.currentTimeMillis();

            }
        }, null);

        wv_page.loadUrl(UrlConstant.aboutUrl);
    }

}
