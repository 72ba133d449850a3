/*
 * Completes a first third-party sign-in by binding a mobile number to it. initView parses the
 * login reply passed in EXTRA_DATA into a UserThirdInfo and shows its avatar and name. The user
 * then asks for a captcha, sent to SEND_CAPTCHA, and submits the mobile number, the captcha and
 * the stored third-party profile to BIND_MOBILE. On success it stores the token, user id and
 * third-party flag, then either shows a toast or opens PasswordConfirmActivity, and it finishes
 * either way.
 */
package com.brimerex.mymall.context.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYAuthCodeButton;
import com.brimerex.mymall.appwidget.MYEditTextExt;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.entities.UserThirdInfo;
import com.brimerex.mymall.utils.ValidationUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.storage.StorageApi;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;

public class MobileBindActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.navigation_bar) MYNavigationBar navigation_bar;
    @Bind(R.id.iv_user_face) MYImageView iv_user_face;
    @Bind(R.id.tv_me_user_name) TextView tv_me_user_name;
    @Bind(R.id.et_account_name) MYEditTextExt et_account_name;//手机号
    @Bind(R.id.et_auth_code) MYAuthCodeButton et_auth_code;
    @Bind(R.id.btn_ok) Button btn_ok;
    @Override
    public int getResID() {
        return R.layout.activity_mobile_bind;
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);

        // Only the first click listener is given; it closes the screen, and the other two slots
        // are left null.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);

        Bundle bundle = getIntent().getExtras();
        // Without the extra there is nothing to bind. The screen shows a toast and finishes, and
        // the return keeps the code below from running.
        if(bundle == null || !bundle.containsKey(KeyConstant.EXTRA_DATA)){
            MYToast.show(getString(R.string.load_fail_with_colon));
            LogUtils.e("user cache null");
            finish();
            return;
        }
        userInfo = JSON.parseObject(bundle.getString(KeyConstant.EXTRA_DATA), UserThirdInfo.class);
        // A null parse result is treated the same as missing extras.
        if(userInfo == null){
            MYToast.show(getString(R.string.load_fail_with_colon));
            LogUtils.e("user cache null");
            finish();
            return;
        }
        iv_user_face.setImage(userInfo.getHead_url());
        // The user's third-party name is put into the format_weixin string.
        tv_me_user_name.setText(String.format(getString(R.string.format_weixin), userInfo.getName()));

        // Listeners are attached only after userInfo has been parsed, so onClick can rely on it
        // being set.
        et_auth_code.setOnClickListener(this);
        btn_ok.setOnClickListener(this);

    }
    UserThirdInfo userInfo = null;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                // Validates the mobile field and the input field inside the auth-code widget
                // before anything is sent.
                if (!ValidationUtils.validate(new MYEditText[] { et_account_name, et_auth_code.ev_input }))return;
                HttpEngine.getInstance().send(new HttpJsonRequester(UrlConstant.BIND_MOBILE, new ParamsBuilder().putParam("mobile", et_account_name.getText().toString())
                        .putParam("captcha", et_auth_code.getText().toString())
                        .putParam("user_auth_id", userInfo.getUser_auth_id())
                        .putParam("name", userInfo.getName())
                        .putParam("head_url", userInfo.getHead_url())
                        .putParam("sex", userInfo.getSex())
                        .putParam("open_id", userInfo.getOpen_id())
                        .putParam("provider", userInfo.getProvider()).buildParams(), new HttpListener<JSONObject>() {
                    @Override public void onError(boolean isCacheData, int resultCode, String msg, JSONObject result) {
                        if (resultCode == 0) {
                            StorageApi.put(KeyConstant.TOKEN, result.getString("token"));
                            StorageApi.put(KeyConstant.USER_ID, result.getInteger("id"));
                            StorageApi.put(KeyConstant.IS_THIRD_LOGIN, true);
                            // A missing has_password, or a true one, counts as success and only
                            // shows a toast. Only an explicit false opens PasswordConfirmActivity,
                            // passing the user's name.
                            if(!result.containsKey("has_password") || result.getBoolean("has_password")) MYToast.show(getString(R.string.success_with_colon));
                            else ActivityUtils.startActivity(getActivity(), PasswordConfirmActivity.class, new ParamsBuilder().putExtra(KeyConstant.EXTRA_DATA, userInfo.getName()).buildExtras());
                            finish();
                        }else{
                            MYToast.show(msg);
                            // On failure the widget's button is reset and the screen stays open
                            // for another try.
                            et_auth_code.btn_input.reset();
                        }
                    }
                }), this);
                break;
            // Sends a captcha request for the entered mobile number.
            case R.id.btn_input:
                // An invalid number resets the button and skips the request.
                if (!ValidationUtils.validate(new MYEditText[] { et_account_name })){
                    et_auth_code.btn_input.reset();
                    break;
                }
                HttpEngine.getInstance().send(new HttpJsonRequester(UrlConstant.SEND_CAPTCHA, new ParamsBuilder().putParam("mobile", et_account_name.getText().toString()).buildParams(), new HttpListener<JSONObject>() {
                    @Override public void onError(boolean isCacheData, int resultCode, String msg, JSONObject result) {
                        if (resultCode == 0) {
                            MYToast.show(getString(R.string.load_code_with_colon));
                        }else{
                            MYToast.show(msg);
                            // A failed send resets the button so another captcha can be requested.
                            et_auth_code.btn_input.reset();
                        }
                    }
                }), this);
                break;
        }
    }
}
