/*
 * The user settings screen shows the cached user's nickname, description and avatar, refreshing
 * them on every resume. Tapping the avatar item opens an image picker once permissions pass. The
 * returned cropped image is uploaded, its URL is stored in the cached user, and that URL is then
 * sent to the account update endpoint. A successful update re-runs onResume to redraw the items.
 * The nickname, description and password items each open their own screen. Logout asks for
 * confirmation, unbinds the push channel first if one is stored, and then signs off. Signing off
 * clears local user data and closes the screen.
 */
package com.brimerex.mymall.context.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.ClickLimitListener;
import com.brimerex.mymall.appwidget.MYSettingsItem;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.image.ImagePickerActivity;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpFileUploader;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.storage.StorageApi;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.GrantUtils;
import com.dradera.api.utils.LogUtils;

import java.io.File;

/**
 * 个人模块，设置页面
 */
public class MeSettingsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.navigation_bar)                          //顶部导航条初始化
            MYNavigationBar navigation_bar;

    @Bind(R.id.ly_settings_user_face)                   //用户头像初始化
            MYSettingsItem ly_settings_user_face;

    @Bind(R.id.ly_settings_user_nickname)
    MYSettingsItem ly_settings_user_nickname;           //用户昵称初始化

    @Bind(R.id.ly_settings_user_description)
    MYSettingsItem ly_settings_user_description;        //用户个人描述初始化

    @Bind(R.id.ly_settings_user_modify_password)        //密码更改初始化
            MYSettingsItem ly_settings_user_modify_password;

    @Bind(R.id.btn_settings_exit_login)                 //退出登录按钮
            Button btn_settings_exit_login;

    /**
     * The divider is shown or hidden together with the password item.
     */
    @Bind(R.id.v_divider)
    View v_divider;

    //选择头像的请求码
    final int imagePickRequestCode = 0XFF;

    /**
     * 请求退出登录
     */
    final void requestLogout() {
        // Sign-off sends no parameters. Its listener clears the user data and finishes on every
        // code, so a server failure still logs the user out locally.
        HttpJsonRequester r = new HttpJsonRequester(
                UrlConstant.signoffUrl + UserUtils.getToken(),
                null,
                new HttpListener<JSONObject>() {
                    @Override
                    public void onError(boolean is_from_cache, int code, String msg, JSONObject rsp_data) {
                        UserUtils.clearUserData();
                        MeSettingsActivity.this.finish();
                        // This hides the waiting dialog that was shown when logout was confirmed.
                        MeSettingsActivity.this.hideWaitingDialog();
                    }
                });
        HttpEngine.getInstance().send(r, this);
    }

    /**
     * Get resource view id
     * 获取UI资源id
     */
    @Override
    public int getResID() {
        return R.layout.mall_me_settings;
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView(View v) {
        super.initView(v);

        //设置页面顶部导航栏
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the left button gets a listener; the middle and right are passed as null.
                finish();
            }
        }, null, null);

        //设置页面修改信息项响应函数设置
        btn_settings_exit_login.setOnClickListener(new ClickLimitListener() {//退出登录
            @Override
            public void onValidClick(View v) {
                new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.settings_logout_prompt))
                        .setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The button is disabled while the requests run so logout cannot
                                // start twice. It is enabled again only when the unbind fails,
                                // because every other path finishes the screen.
                                showWaitingDialog();
                                btn_settings_exit_login.setEnabled(false);
                                //解除设备绑定信息
                                if (!TextUtils.isEmpty(StorageApi.getString("push_channel_id"))) {//本地存储是否存在channel id,存在则解绑定
                                    HttpJsonRequester r = new HttpJsonRequester(
                                            UrlConstant.deviceUnbindUrl + UserUtils.getToken(),
                                            new ParamsBuilder().put("channel_id", StorageApi.getString("push_channel_id")).build(),
                                            new HttpListener<JSONObject>() {
                                                @Override
                                                public void onError(boolean is_from_cache, int code, String msg, JSONObject rsp_data) {
                                                    // Logout proceeds only after a successful unbind. On
                                                    // failure the dialog is hidden and the button
                                                    // restored so the user can retry.
                                                    if (code == 0) {
                                                        requestLogout();
                                                    } else {
                                                        MeSettingsActivity.this.hideWaitingDialog();
                                                        btn_settings_exit_login.setEnabled(true);
                                                        MYToast.show(msg);
                                                    }
                                                }
                                            });
                                    HttpEngine.getInstance().send(r, MeSettingsActivity.this);
                                } else {//不存在channel id,则直接退出登录
                                    // Without a stored channel id, sign-off is sent at once.
                                    requestLogout();
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                            // Cancel does nothing itself; the dismiss listener still runs
                            // afterwards.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show()
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            // However the prompt closes, the button can be tapped again.
                            public void onDismiss(DialogInterface dialog) {
                                reset();
                            }
                        });

            }
        });
        // All four items share this activity's onClick, which switches on the view id.
        ly_settings_user_face.setOnClickListener(this);
        ly_settings_user_nickname.setOnClickListener(this);
        ly_settings_user_description.setOnClickListener(this);
        ly_settings_user_modify_password.setOnClickListener(this);
        // Third-party accounts hide the password item and its divider together. Otherwise both are
        // set visible explicitly rather than left in their layout state.
        if (StorageApi.getBoolean(KeyConstant.userIsThird)) {//第三方登录，不显示修改密码
            ly_settings_user_modify_password.setVisibility(View.GONE);
            v_divider.setVisibility(View.GONE);
        } else {//非第三方登录，显示修改密码
            ly_settings_user_modify_password.setVisibility(View.VISIBLE);
            v_divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 头像选择返回后上传图片，并更新用户头像
     *
     * @param requestCode 请求代码
     * @param resultCode  结果代码
     * @param data        返回的Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base handling runs first for every result, and only then is the picker's request
        // code checked.
        super.onActivityResult(requestCode, resultCode, data);

        //如果是我们自定义的requestCode
        if (requestCode == imagePickRequestCode) {
            //如果返回成功
            if (resultCode == RESULT_OK) {
                // This is reached only for the picker request with RESULT_OK. data must be
                // non-null here, because the cropped image path is read from its extra.
                String srcFilePath = data.getStringExtra(KeyConstant.imageCropPath);
                //上传图片
                HttpFileUploader r = new HttpFileUploader(
                        UrlConstant.imageUploadUrl + UserUtils.getToken(),
                        new File(srcFilePath),
                        new HttpListener<String>() {
                            @Override
                            public void onError(boolean is_from_cache, int code, String msg, String rsp_data) {
                                // On code 0, rsp_data is taken as the new avatar URL. It is
                                // written into the cached user and saved locally before the server
                                // account is updated.
                                if (code == 0) {
                                    UserUtils.getUser().setHead_url(rsp_data);
                                    UserUtils.saveUser(UserUtils.getUser());
                                    //保存用户数据
                                    HttpJsonRequester r = new HttpJsonRequester(
                                            UrlConstant.accountUpdateUrl + UserUtils.getToken(),
                                            new ParamsBuilder().put("head_url", UserUtils.getUser().getHead_url()
                                            ).build(),
                                            new HttpListener<JSONObject>() {
                                                @Override
                                                public void onError(boolean is_from_cache, int code, String msg, JSONObject rsp_data) {
                                                    // onResume is called directly to re-read the cached
                                                    // user and redraw the nickname, description and
                                                    // avatar.
                                                    if (code == 0) {
                                                        MeSettingsActivity.this.onResume();
                                                    } else {
                                                        LogUtils.e("login failed, code=" + code + ",msg=" + msg);
                                                        MYToast.show(msg);
                                                    }
                                                }
                                            });
                                    // The account update is chained from the upload's success
                                    // callback, so it always runs after the upload and only when
                                    // the upload succeeded.
                                    HttpEngine.getInstance().send(r, (BaseActivity) MeSettingsActivity.this.getActivity());
                                } else {
                                    LogUtils.e("login failed, code=" + code + ",msg=" + msg);
                                    MYToast.show(msg);
                                }
                            }
                        });
                // The upload is sent with this activity. A failed upload shows msg and leaves the
                // cached user unchanged.
                HttpEngine.getInstance().send(r, this);
            }
        }
    }

    /**
     * 响应函数
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_settings_user_face:
                // The picker opens only when checkPermissions returns true; otherwise this tap
                // does nothing further.
                if (GrantUtils.checkPermissions(getActivity())) {//头像选择
                    Bundle bundle = new Bundle();
                    bundle.putInt(KeyConstant.imagePickerMode, 1);
                    // The mode value goes in the bundle under imagePickerMode. Using
                    // imagePickRequestCode routes the picker's result back to onActivityResult.
                    ActivityUtils.startActivityForResult(getActivity(), ImagePickerActivity.class, bundle, imagePickRequestCode);
                }
                break;
            case R.id.ly_settings_user_nickname:
                // The nickname, description and password screens open without extras and return no
                // result. Changes show up through the next onResume.
                ActivityUtils.startActivity(getActivity(), MeNickNameModifyActivity.class, null);
                break;
            case R.id.ly_settings_user_description:
                ActivityUtils.startActivity(getActivity(), MeDescriptionModifyActivity.class, null);
                break;
            case R.id.ly_settings_user_modify_password:
                ActivityUtils.startActivity(getActivity(), MePasswordModifyActivity.class, null);
                break;
        }
    }

    /**
     * 刷新用户昵称、描述和头像的显示
     */
    @Override
    public void onResume() {
        super.onResume();
        // When no user is cached, the items keep whatever they showed before.
        if (UserUtils.getUser() != null) {
            ly_settings_user_nickname.setSubText(UserUtils.getUser().getName());
            ly_settings_user_description.setSubText(UserUtils.getUser().getDescription());
            // The avatar item is given the stored URL, which is the same one saved after a
            // successful upload.
            ly_settings_user_face.setSubIcon(UserUtils.getUser().getHead_url());
        }
    }
}
