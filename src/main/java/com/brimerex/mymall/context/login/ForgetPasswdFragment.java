/*
 * Runs the forgotten-password screen. The user enters a mobile number, asks for a verification
 * code, then sends that code with a new password. initView wires the back button, the code button
 * and the confirm button. Each request is a JSON body handed to the shared HttpEngine with a
 * logout filter for the host activity and this fragment. At the end, bindEnabled ties the code
 * button to the mobile field and the confirm button to all three inputs.
 */
package com.brimerex.mymall.context.login;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYAuthCodeButton;
import com.brimerex.mymall.appwidget.MYNavigationBar;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.common.appwidget.MYEditText;
import com.brimerex.mymall.common.base.BaseFragment;
import com.brimerex.mymall.common.engine.http.HttpEngine;
import com.brimerex.mymall.common.engine.http.HttpJsonRequester;
import com.brimerex.mymall.common.engine.http.HttpListener;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.HttpUtils;
import com.brimerex.mymall.utils.ValidationUtils;

/**
 * 忘记密码
 */
public class ForgetPasswdFragment extends BaseFragment {

    @Bind(R.id.navigationBar)MYNavigationBar navigationBar;
    @Bind(R.id.et_account_name)MYEditText et_account_name;
    /**
     * Composite widget: ev_input is the code entry field and btn_input is the request button whose
     * reset() is called when no code request goes out or the request fails.
     */
    @Bind(R.id.et_auth_code)MYAuthCodeButton et_auth_code;
    @Bind(R.id.et_login_pwd)MYEditText et_login_pwd;

    @Bind(R.id.btn_ok)Button btn_ok;

    @Override
    public int getResID() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    public void initView(View v) {
        super.initView(v);

        //top left button
        navigationBar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        },null,null);
        //auth code button
        et_auth_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the mobile field must pass here; when it doesn't, the request button is
                // reset and nothing is sent.
                if (!ValidationUtils.isValid(new MYEditText[]{et_account_name})){
                    et_auth_code.btn_input.reset();
                    return;
                }
                //获取授权码
                JSONObject paramJObj = new JSONObject();
                paramJObj.put("mobile",et_account_name.getText().toString());

                HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.FORGET_PWD_AUTH_CODE, paramJObj, new HttpListener<JSONObject>() {
                    @Override
                    public void onResponse(boolean success, int resCode, String msg, JSONObject result) {
                        // Success is judged by resCode being 0 alone; the success flag is not
                        // consulted, and any other code shows the server's message.
                        if (resCode == 0){
                            MYToastExt.show(getString(R.string.auth_code_send_success));
                        }else {
                            MYToastExt.show(msg);
                            //let count down reset
                            et_auth_code.btn_input.reset();
                        }
                    }
                });
                // The fragment is passed as the third argument alongside the request and the
                // logout filter built from the current activity.
                HttpEngine.getInstance().send(requester,
                        HttpUtils.createLogoutFilter(getActivity()),
                        ForgetPasswdFragment.this);
            }
        });
        //sure button
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless the mobile, code and password fields all validate.
                if (ValidationUtils.isValid(new MYEditText[]{et_account_name,et_auth_code.ev_input,et_login_pwd})){
                    // Disabled while the request is in flight so repeated taps cannot send a
                    // second reset; the listener turns it back on for every response.
                    btn_ok.setEnabled(false);
                    JSONObject paramJObj = new JSONObject();
                    paramJObj.put("mobile",et_account_name.getText().toString());
                    paramJObj.put("password",et_login_pwd.getText().toString());
                    paramJObj.put("captcha",et_auth_code.getText().toString());

                    HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.RESET_PWD, paramJObj, new HttpListener<JSONObject>() {
                        @Override
                        public void onResponse(boolean success, int resCode, String msg, JSONObject result) {
                            btn_ok.setEnabled(true);
                            if (resCode == 0){
                                MYToastExt.show(getString(R.string.reset_pwd_success_notice));
                                // After a successful reset the user is taken to the login screen
                                // to sign in with the new password.
                                LoginActivity.startLoginActivity(getActivity(), 0);
                            }else {
                                MYToastExt.show(msg);
                            }
                        }
                    });
                    HttpEngine.getInstance().send(requester,
                            HttpUtils.createLogoutFilter(getActivity()),
                            ForgetPasswdFragment.this);
                }
            }
        });

        //bind validation
        ValidationUtils.bindEnabled(new MYEditText[]{et_account_name},et_auth_code.btn_input);
        // The confirm button is bound to the code entry field ev_input, not to the composite
        // widget itself.
        ValidationUtils.bindEnabled(new MYEditText[]{et_account_name, et_auth_code.ev_input, et_login_pwd}, btn_ok);

    }
}
