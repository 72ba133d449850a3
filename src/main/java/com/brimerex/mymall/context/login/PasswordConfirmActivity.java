/*
 * Lets a user submit a password. initView makes the navigation bar's first and third click targets
 * close the screen. It then checks that the launching intent carries the user cache extra, and
 * closes with a failure toast if it does not. Only after that check does the OK button get a
 * listener. The listener validates the password field and posts it to the password-set URL with
 * the user token appended. It then closes the screen on reply code 0 or shows the server message
 * otherwise. The request goes through the shared HttpEngine together with this activity.
 */
package com.brimerex.mymall.context.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYPasswordInput;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.UserUtils;
import com.brimerex.mymall.utils.ValidationUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.utils.LogUtils;

public class PasswordConfirmActivity extends BaseActivity {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.et_login_pwd)
    MYPasswordInput et_login_pwd;

    @Bind(R.id.btn_ok)
    Button btn_ok;

    @Override
    public int getResID() {
        return R.layout.activity_password_confirm;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle paramsBundle = getIntent().getExtras();
        // A missing bundle and a bundle without the user cache key both close the screen before
        // btn_ok gets its listener, so the button never sends anything in that case.
        if (paramsBundle == null || !paramsBundle.containsKey(KeyConstant.userCache)) {
            MYToast.show(getString(R.string.login_failed));
            LogUtils.e("user cache null");
            finish();
            return;
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the password field fails validation, the click ends here and no request is
                // built.
                if (!ValidationUtils.validate(et_login_pwd)) {
                    return;
                }
                ParamsBuilder builder = new ParamsBuilder();
                builder.put("password", et_login_pwd.getText().toString());
                HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.passwordSetUrl + UserUtils.getToken(), builder.build(), new HttpListener<JSONObject>() {
                    @Override
                    public void onError(boolean isHttpOk, int code, String msg, JSONObject json) {
                        // Only onError is overridden, and it branches on code. A code of 0 shows
                        // the success text and closes the screen; any other value shows the
                        // server's msg and leaves the screen open for another try.
                        if (code == 0) {
                            MYToast.show(getString(R.string.login_sucess));
                            finish();
                        } else {
                            MYToast.show(msg);
                        }
                    }
                });

                HttpEngine.getInstance().send(requester, PasswordConfirmActivity.this);

            }
        });
    }

}
