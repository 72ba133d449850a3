/*
 * A password-change screen that takes the old and new passwords and sends them to the server. The
 * left navigation button closes the screen. The right button first validates both inputs, then
 * shows a waiting dialog and sends one JSON request. Every outcome arrives in the listener's
 * onError, where the code decides between success and failure. On code 0 a toast is shown and the
 * screen finishes; any other code shows the server's message. The same two inputs are also tied to
 * the navigation bar's right-hand text.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYPasswordInput;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.UserUtils;
import com.brimerex.mymall.utils.ValidationUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.utils.LogUtils;

/**
 * 个人模块，密码修改界面
 *
 */
public class MePasswordModifyActivity extends BaseActivity {
    @Bind(R.id.navigation_bar)              //顶部导航条初始化
            MYNavigationBar navigation_bar;

    @Bind(R.id.et_user_password_src)        //旧密码，初始化
            MYPasswordInput et_user_password_src;

    @Bind(R.id.et_user_password_dst)        //新密码，初始化
            MYPasswordInput et_user_password_dst;

    /**
     * Get resource view id
     * 获取UI资源id
     */
    @Override
    public int getResID() {
        return R.layout.mall_me_password_modify;
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView(View v) {
        super.initView(v);

        //点击修改密码取消或确认后
        navigation_bar.setClickListeners(new View.OnClickListener() {//导航栏点击事件设置
            @Override
            public void onClick(View v) {
                // The left button leaves without sending anything.
                finish();
            }
        }, null, new View.OnClickListener() {//右边按钮按下响应函数
            @Override
            public void onClick(View v) {
                //前端表单检验
                if (!ValidationUtils.validate(new MYEditText[]{et_user_password_src, et_user_password_dst})) {
                    // An invalid field stops the tap here, before the waiting dialog is shown or a
                    // request is built.
                    return;
                }
                // 请求
                showWaitingDialog();
                // The token is appended straight to the URL, and both passwords are read from the
                // inputs at the moment of the tap.
                HttpJsonRequester r = new HttpJsonRequester(
                        UrlConstant.passwordModUrl + UserUtils.getToken(),
                        new ParamsBuilder().put("password_old", et_user_password_src.getText().toString()
                        ).put("password_new", et_user_password_dst.getText().toString()
                        ).build(),
                        new HttpListener<JSONObject>() {
                            @Override
                            public void onError(boolean is_from_cache, int code, String msg, JSONObject rsp_data) {
                                // Code 0 means success, and any other code counts as failure, so
                                // msg is shown to the user as the reason.
                                if (code == 0) {
                                    MYToast.show(MePasswordModifyActivity.this.getString(R.string.password_modify_success));
                                    MePasswordModifyActivity.this.finish();
                                } else {
                                    LogUtils.e("login failed, code=" + code + ",msg=" + msg);
                                    MYToast.show(msg);
                                }
                                // This runs on both branches, so the waiting dialog is hidden
                                // whether the change succeeded or failed.
                                MePasswordModifyActivity.this.hideWaitingDialog();
                            }
                        });
                // The request is sent against this activity, cast to BaseActivity as the engine
                // expects.
                HttpEngine.getInstance().send(r, (BaseActivity) MePasswordModifyActivity.this.getActivity());
            }
        });

        // The same two inputs checked on tap are handed to ValidationUtils together with the
        // navigation bar's right-hand text.
        ValidationUtils.bindInputsToNavigationBar(new MYEditText[]{et_user_password_src, et_user_password_dst}, navigation_bar.getRightText());
    }
}
