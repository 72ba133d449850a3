/*
 * Runs the registration form. initView routes the auth code widget, register button, protocol link
 * and agree text to this fragment's onClick, and ties the register button's enabled state to the
 * agree checkbox. onClick branches on view id. A code request posts the mobile number to the
 * captcha URL. A registration validates four fields and posts them to the signup URL; on success
 * it stores the token and id, finishes the host activity with RESULT_OK and broadcasts a coupon
 * refresh. The protocol link opens ProtocolActivity, and the agree text toggles the checkbox.
 */
package com.brimerex.mymall.context.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYAuthCodeButton;
import com.brimerex.mymall.appwidget.MYCheckBox;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.ShareActivity;
import com.brimerex.mymall.utils.ValidationUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.listener.CheckedListener;
import com.dradera.api.storage.StorageApi;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.et_account_name)
    MYEditText et_account_name;
    @Bind(R.id.et_auth_code)
    MYAuthCodeButton et_auth_code;
    @Bind(R.id.et_login_pwd)
    MYEditText et_login_pwd;
    @Bind(R.id.et_login_nickname)
    MYEditText et_login_nickname;

    @Bind(R.id.cb_agree_protocol)
    MYCheckBox cb_agree_protocol;

    @Bind(R.id.btn_register)
    Button btn_register;
    @Bind(R.id.tv_protocol_detail)
    TextView tv_protocol_detail;

    @Bind(R.id.tv_agree_protocol)
    TextView tv_agree_protocol;


    @Override
    public int getResID() {
        return R.layout.fragment_register;
    }

    @Override
    public void initView(View v) {
        super.initView(v);

        et_auth_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_protocol_detail.setOnClickListener(this);
        // Checking the box enables the register button and unchecking disables it; nothing here
        // sets the button's state before the first change.
        cb_agree_protocol.setCheckedListener(new CheckedListener() {
            @Override
            public void onCheckedChanged(View v, boolean state) {
                if (state) {
                    btn_register.setEnabled(true);
                } else {
                    btn_register.setEnabled(false);
                }
            }
        });
        tv_agree_protocol.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // request button inside the auth code widget
            case R.id.btn_input:
                // Only the account field is checked before a code is requested. When that check
                // fails, the widget's button is reset just as it is after a rejected request.
                if (ValidationUtils.validate(et_account_name)) {
                    HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.captchaUrl,
                            new ParamsBuilder().put("mobile", et_account_name.getText().toString()).build(),
                            new HttpListener<JSONObject>() {
                                @Override
                                public void onError(boolean isHttpOk, int code, String msg, JSONObject json) {
                                    // Code 0 means the code was sent; any other code shows msg and
                                    // resets the widget's button.
                                    if (code == 0) {
                                        MYToast.show(getString(R.string.auth_code_send));
                                    } else {
                                        MYToast.show(msg);
                                        et_auth_code.btn_input.reset();
                                    }
                                }
                            });
                    HttpEngine.getInstance().send(requester, RegisterFragment.this);
                } else {
                    et_auth_code.btn_input.reset();
                }
                break;
            case R.id.btn_register:
                // The code is validated through the widget's ev_input field, while the value sent
                // below is read with the widget's own getText().
                if (ValidationUtils.validate(et_account_name, et_auth_code.ev_input, et_login_pwd, et_login_nickname)) {
                    // The button stays disabled while the request is pending, which blocks repeat
                    // submits. The callback re-enables it first, whatever code comes back.
                    btn_register.setEnabled(false);

                    HttpJsonRequester requester = new HttpJsonRequester(
                            UrlConstant.signupUrl,
                            new ParamsBuilder()
                                    .put("mobile", et_account_name.getText().toString())
                                    .put("captcha", et_auth_code.getText().toString())
                                    .put("password", et_login_pwd.getText().toString())
                                    .put("nickname", et_login_nickname.getText().toString())
                                    .build(),
                            new HttpListener<JSONObject>() {
                                @Override
                                public void onError(boolean isHttpOk, int code, String msg, JSONObject json) {
                                    btn_register.setEnabled(true);

                                    if (code == 0) {

                                        // A code 0 reply without a non-empty token stops here
                                        // after a toast. Nothing is stored and the screen stays
                                        // open, with the button already enabled again.
                                        String token = json.getString("token");
                                        if (token == null || token.length() == 0) {
                                            LogUtils.e("token is null");
                                            MYToast.show("token is null");
                                            return;
                                        }
                                        // The token is read from json a second time for storage,
                                        // and the id is stored as an Integer from getInteger.
                                        StorageApi.put(KeyConstant.userToken, json.getString("token"));
                                        StorageApi.put(KeyConstant.userId, json.getInteger("id"));
                                        LogUtils.debug("register success");
                                        MYToast.show(getString(R.string.register_success));
                                        // RESULT_OK reports success to an activity that started
                                        // this one for a result.
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();

                                        // These lines run after finish(), which only schedules the
                                        // activity to close. The static category on ShareActivity
                                        // is set before the broadcast carrying couponSuccess=true
                                        // goes out through the fragment's context.
                                        ShareActivity.COUPON_EVENT_CATEGORY = 1;
                                        Intent refreshIntent = new Intent();
                                        refreshIntent.setAction(GlobalConfig.couponAction);
                                        refreshIntent.putExtra(KeyConstant.couponSuccess, true);
                                        getContext().sendBroadcast(refreshIntent);

                                    } else {
                                        LogUtils.e("register failed, code=" + code + ",msg=" + msg);
                                        MYToast.show(msg);
                                    }
                                }
                            }
                    );
                    HttpEngine.getInstance().send(requester, RegisterFragment.this);
                }
                break;
            case R.id.tv_protocol_detail:
                // ProtocolActivity is started with no extras.
                ActivityUtils.startActivity(getActivity(), ProtocolActivity.class, null);
                break;
            case R.id.tv_agree_protocol:
                cb_agree_protocol.toggle();
                break;

        }
    }

}
