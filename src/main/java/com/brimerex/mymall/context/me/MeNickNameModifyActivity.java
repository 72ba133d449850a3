/*
 * Edits the signed-in user's nickname. initView pre-fills the field with the cached name and ties
 * the field to the navigation bar. The bar's right handler validates the field, sends the new name
 * to the account update endpoint, and on success copies it into the cached user, saves it and
 * closes the screen. The back handler closes the screen without saving.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYEditTextExt;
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
 * 昵称修改
 */
public class MeNickNameModifyActivity extends BaseActivity {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.etLoginNickname)
    MYEditTextExt et_login_nickname;

    @Override
    public int getResID() {
        return R.layout.activity_nickname_modify;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // This expects a cached user, since getUser() is dereferenced directly.
        et_login_nickname.setText(UserUtils.getUser().getName());
        // Puts the cursor after the last character, so typing continues at the end of the existing
        // name.
        et_login_nickname.setSelection(et_login_nickname.getText().length());
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If validation fails, nothing is sent and the screen stays open.
                if (ValidationUtils.validate(new MYEditText[]{et_login_nickname})) {
                    showWaitingDialog();
                    // 接口调用
                    HttpJsonRequester httpJsonRequester =
                            new HttpJsonRequester(UrlConstant.accountUpdateUrl + UserUtils.getToken(),
                                    new ParamsBuilder().putParam("name", et_login_nickname.getText().toString()).buildParams(),
                                    new HttpListener<JSONObject>() {
                                        @Override
                                        public void onError(boolean isError, int errorCode, String msg, JSONObject obj) {
                                            // The cached user is changed only after the server
                                            // accepts the name, so a failed request leaves the
                                            // stored name as it was.
                                            if (errorCode == 0) {
                                                MYToast.show(getString(R.string.modify_ok));
                                                UserUtils.getUser().setName(et_login_nickname.getText().toString());
                                                // saveUser writes the changed user back, so the new
                                                // name survives beyond this cached object.
                                                UserUtils.saveUser(UserUtils.getUser());
                                                finish();
                                            } else {
                                                LogUtils.e("login failed, code=" + errorCode + ",msg=" + msg);
                                                MYToast.show(msg);
                                            }
                                            // The waiting dialog is hidden on both outcomes, so it
                                            // never stays open after a reply.
                                            hideWaitingDialog();
                                        }
                                    });
                    HttpEngine.getInstance().send(httpJsonRequester, (BaseActivity) getActivity());
                }
            }
        });
        // Passes the nickname field to ValidationUtils together with the text view returned by
        // navigation_bar.getRightText().
        ValidationUtils.bindInputsToNavigationBar(new MYEditText[]{et_login_nickname}, navigation_bar.getRightText());
    }
}
