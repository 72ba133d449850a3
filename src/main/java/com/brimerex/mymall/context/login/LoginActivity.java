/*
 * Hosts the login and registration forms as two tabs that share the fl_content container. Tapping
 * a tab area shows its arrow, hides the other, and replaces the container's fragment with
 * LoginFragment or RegisterFragment. currentTab records the open tab so repeat taps do nothing.
 * The intent's loginMode extra picks which tab opens first. The static isShow flag is true from
 * initView until onDestroy.
 */
package com.brimerex.mymall.context.login;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.base.BaseActivity;

/**
 * 登录activity
 */
public class LoginActivity extends BaseActivity {

    /**
     * Static, so other code can check whether a login screen is live. It is set in initView and
     * cleared in onDestroy.
     */
    public static boolean isShow = false;

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.ly_login_area) LinearLayout ly_login_area;
    @Bind(R.id.ly_register_area) LinearLayout ly_register_area;

    @Bind(R.id.iv_login_arrow) ImageView iv_login_arrow;
    @Bind(R.id.iv_register_arrow) ImageView iv_register_arrow;

    /**
     * Starts at -1, which matches neither tab (0 is login, 1 is register), so the first simulated
     * click in initView always loads a fragment.
     */
    int currentTab = -1;

    @Override
    public int getResID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(View fatherView) {
        super.initView(fatherView);

        isShow = true;

        // 软键盘弹出时调整界面大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The back control finishes this activity; the other two listener slots are left null.
        navigation_bar.setClickListeners(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);


        ly_login_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Skips the work when login is already shown, which avoids replacing the fragment
                // with a fresh copy and losing typed input.
                if (currentTab != 0) {
                    currentTab = 0;
                    iv_login_arrow.setVisibility(View.VISIBLE);
                    iv_register_arrow.setVisibility(View.INVISIBLE);
                    LoginActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, Fragment.instantiate(LoginActivity.this.getActivity(), LoginFragment.class.getName())).commit();
                }
            }
        });

        ly_register_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same guard for the register tab.
                if (currentTab != 1) {
                    currentTab = 1;
                    iv_login_arrow.setVisibility(View.INVISIBLE);
                    iv_register_arrow.setVisibility(View.VISIBLE);
                    LoginActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, Fragment.instantiate(LoginActivity.this.getActivity(), RegisterFragment.class.getName())).commit();
                }
            }
        });

        // loginMode 0 opens login; any other value, such as 1, opens register. With no extras, or
        // no loginMode key, the login tab opens. performClick runs the same handlers a tap would.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(KeyConstant.loginMode)) {
            if (getIntent().getExtras().getInt(KeyConstant.loginMode) == 0) {
                ly_login_area.performClick();
            } else {
                ly_register_area.performClick();
            }
        } else {
            ly_login_area.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isShow = false;
    }
}
