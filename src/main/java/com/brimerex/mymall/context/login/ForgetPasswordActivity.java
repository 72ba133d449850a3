/*
 * Lets a user reset a password by mobile number in two steps. Tapping the code widget sends the
 * number to forgetPasswordUrl. The confirm button then posts the number, the new password and the
 * captcha to resetPasswordUrl. Both requests go through HttpEngine with this activity, and each
 * result arrives in onError, where resultCode 0 is handled as success and any other code shows the
 * server message. The click handlers are attached in initView after super.initView.
 */
package com.brimerex.mymall.context.login;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYAuthCodeButton;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.ValidationUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.btn_ok) Button btn_ok;
    @Bind(R.id.navigationBar) MYNavigationBar navigationBar;
    @Bind(R.id.et_account_name) MYEditText et_account_name;
    /**
     * This widget combines an input and a button: ev_input is what the confirm step validates, and
     * btn_input is reset after a failed or refused code request.
     */
    @Bind(R.id.et_auth_code) MYAuthCodeButton et_auth_code;
    @Bind(R.id.et_login_pwd) MYEditText et_login_pwd;

    @Override
    public int getResID() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView(View fatherView) {
        super.initView(fatherView);

        // Only the first listener slot is filled; the other two are passed as null.
        navigationBar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        }, null, null);

        et_auth_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the account field must pass before a code is requested. If it fails, the
                // code button is reset so it can be pressed again, and nothing is sent.
                if (!ValidationUtils.validate(new MYEditText[]{et_account_name})) {
                    et_auth_code.btn_input.reset();
                    return;
                }

                HttpJsonRequester httpJsonRequester = new HttpJsonRequester(UrlConstant.forgetPasswordUrl, new ParamsBuilder()
                        .add("mobile", et_account_name.getText().toString())
                        .build(), new HttpListener<JSONObject>() {
                    @Override
                    public void onError(boolean isInternetError, int resultCode, String message, JSONObject result) {
                        // resultCode 0 counts as sent. Any other code shows the server's message
                        // and resets the button so the user can request again.
                        if (resultCode == 0) {
                            MYToast.show(getString(R.string.send_success));
                        } else {
                            MYToast.show(message);
                            et_auth_code.btn_input.reset();
                        }
                    }
                });
                HttpEngine.getInstance().send(httpJsonRequester, ForgetPasswordActivity.this);
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // All three inputs must pass. If any one fails, nothing is sent and the button
                // stays enabled.
                boolean isValid = ValidationUtils.validate(new MYEditText[]{et_account_name, et_auth_code.ev_input, et_login_pwd});

                if(isValid)
                {
                    // Disabled while the request is pending, so repeated taps don't send duplicate
                    // reset requests.
                    btn_ok.setEnabled(false);

                    HttpJsonRequester httpJsonRequester = new HttpJsonRequester(UrlConstant.resetPasswordUrl, new ParamsBuilder()
                            .add("mobile", et_account_name.getText().toString())
                            .add("password", et_login_pwd.getText().toString())
                            .add("captcha", et_auth_code.getText().toString())
                            .build(), new HttpListener<JSONObject>() {
                        @Override
                        public void onError(boolean isInternetError, int resultCode, String message, JSONObject result) {
                            // Re-enabled on every outcome, so after an error the user can correct
                            // the input and submit again.
                            btn_ok.setEnabled(true);
                            if (resultCode == 0) {
                                MYToast.show(getString(R.string.reset_success));
                                // On success the screen closes and returns to the one that started
                                // it.
                                finish();
                            } else {
                                MYToast.show(message);
                            }
                        }
                    });
                    HttpEngine.getInstance().send(httpJsonRequester, ForgetPasswordActivity.this);
                }
            }
        });
    }

}
