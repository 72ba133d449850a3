/*
 * Lets the user edit their profile description: the field is prefilled from the cached user, and
 * the right navigation button validates the text and posts it to the account update endpoint. On a
 * zero response code the cached user is updated and saved, and the screen closes; otherwise the
 * server message is shown. A waiting dialog covers the request and is hidden in either case.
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

public class MeDescriptionModifyActivity extends BaseActivity {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.et_user_description)
    MYEditTextExt et_user_description;

    @Override
    public int getResID() {
        return R.layout.me_modify_description;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        et_user_description.setText(UserUtils.getUser().getDescription());
        // Places the cursor after the prefilled text so typing continues at the end.
        et_user_description.setSelection(et_user_description.getText().length());

        navigation_bar.setClickListeners(new View.OnClickListener() { // 左侧按钮
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, new View.OnClickListener() { // 右侧按钮
            @Override
            public void onClick(View v) {

                // 提交个人描述
                if (ValidationUtils.validate(new MYEditText[]{et_user_description})) {
                    showWaitingDialog();
                    // The session token is appended directly to the update URL; the only posted
                    // parameter is the description.
                    HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.accountUpdateUrl + UserUtils.getToken(), new ParamsBuilder()
                            .put("description", et_user_description.getText().toString()).build(), new HttpListener<JSONObject>() {
                        @Override
                        public void onError(boolean isServerError, int code, String msg, JSONObject object) {
                            if (code == 0) { // 成功
                                MYToast.show(getString(R.string.toast_user_info_saved));
                                // The local user copy changes only after the server accepts the
                                // text, and is then saved with saveUser.
                                UserUtils.getUser().setDescription(et_user_description.getText().toString());
                                UserUtils.saveUser(UserUtils.getUser());
                                finish();
                            } else {
                                LogUtils.e("login failed, code=" + code + ",msg=" + msg);
                                MYToast.show(msg);
                            }

                            MeDescriptionModifyActivity.this.hideWaitingDialog();
                        }
                    });
                    HttpEngine.getInstance().send(requester, (BaseActivity) getActivity());
                }
            }
        });

        // 在按钮状态上绑定输入框
        ValidationUtils.bindInputsToNavigationBar(new MYEditText[]{et_user_description}, navigation_bar);
    }
}
