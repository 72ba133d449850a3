/*
 * Runs the login screen, which offers mobile-and-password login and sign-in through QQ, Weibo and
 * WeChat. A click either posts credentials to LOGIN or starts a provider's authorization. QQ and
 * Weibo results come back through onActivityResult to their listeners, and WeChat's arrives as
 * event code 5 over EventBus. All three then reach loginWithProvider, which posts to
 * THIRD_PARTY_LOGIN. A successful login stores the token and user id, posts event 9 and finishes
 * the activity. A third-party reply without a token opens MobileBindActivity instead, and each
 * flow's callbacks hide the waiting dialog shown when it started.
 */
package com.brimerex.mymall.context.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.ValidationUtils;
import com.brimerex.mymall.wxapi.WXAPI;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.storage.StorageApi;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.et_account_name) MYEditText et_account_name;//手机号
    @Bind(R.id.et_login_pwd) MYEditText et_login_pwd;
    @Bind(R.id.tv_forget_password) TextView tv_forget_password;
    @Bind(R.id.btn_login) Button btn_login;
    @Bind(R.id.iv_login_weibo) ImageView iv_login_weibo;
    @Bind(R.id.iv_login_weixin) ImageView iv_login_weixin;
    @Bind(R.id.iv_login_qq) ImageView iv_login_qq;

    @Override
    public int getResID() {
        return R.layout.fragment_login;
    }

    /**
     * Every clickable view uses this fragment's onClick, which tells them apart by view id.
     */
    @Override
    public void initView(View parent) {
        super.initView(parent);
        tv_forget_password.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        iv_login_weibo.setOnClickListener(this);
        iv_login_weixin.setOnClickListener(this);
        iv_login_qq.setOnClickListener(this);

        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this))EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        if(ssoHandler != null) ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    /**
     * Created on the first Weibo click and then reused, so onActivityResult can hand authorization
     * results back to the same handler.
     */
    SsoHandler ssoHandler;
    /**
     * The provider codes follow the callers: 1 for QQ, 2 for Weibo, 3 for WeChat. The info object
     * goes under that provider's key, and any other code sends only the provider. For example,
     * Weibo sends {"provider":2,"weibo_sign_in_info":{"uid":…,"access_token":…}}.
     */
    final void loginWithProvider(int provider, com.alibaba.fastjson.JSONObject info) {
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("provider", provider);
        switch (provider) {
            case 1:
                params.put("qq_sign_in_info", info);
                break;
            case 2:
                params.put("weibo_sign_in_info", info);
                break;
            case 3:
                params.put("wechat_sign_in_info", info);
                break;
        }
        HttpJsonRequester request = new HttpJsonRequester(UrlConstant.THIRD_PARTY_LOGIN, params, new HttpListener<JSONObject>() {
            @Override
            public void onError(boolean isCacheData, int resultCode, String msg, JSONObject result) {
                if (resultCode == 0) {
                    String token = result.getString("token");
                    if(TextUtils.isEmpty(token)){//没有token，是第一次第三方登陆
                        // The whole response is handed over as a JSON string under EXTRA_DATA.
                        // MobileBindActivity parses it into a UserThirdInfo to finish binding.
                        ActivityUtils.startActivity(getActivity(), MobileBindActivity.class, new ParamsBuilder().putExtra(KeyConstant.EXTRA_DATA, result.toJSONString()).buildExtras());
                        getActivity().finish();
                    }else if(token == null || token.length() == 0) {
                        LogUtils.e("token is null");
                        MYToast.show("token is null");
                        return;
                    }else{
                        // Unlike password login, this path also sets IS_THIRD_LOGIN to true.
                        StorageApi.put(KeyConstant.TOKEN, result.getString("token"));
                        StorageApi.put(KeyConstant.USER_ID, result.getInteger("id"));
                        StorageApi.put(KeyConstant.IS_THIRD_LOGIN, true);

                        // Event 9 is posted before the activity finishes, so subscribers learn of
                        // the login while this screen closes.
                        postEvent(new BaseEvent(9, null));
                        getActivity().finish();
                    }
                }else{
                    LogUtils.e("login failed, code="+resultCode+",msg="+msg);
                    MYToast.show(msg);
                }
                // Runs after either result branch, including after finish() has been requested.
                getBaseActivity().hideWaitingDialog();
            }
        });
        HttpEngine.getInstance().send(request, this);
    }
    
    /**
     * Receives QQ authorization results, both from the SDK and through onActivityResult. Cancel
     * and error only log and hide the waiting dialog.
     */
    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onCancel() {
            LogUtils.info("qq login cancel");
            getBaseActivity().hideWaitingDialog();
        }

        @Override
        public void onComplete(Object o) {
            // The QQ result is cast to org.json's JSONObject. Only its openid and access_token go
            // on to loginWithProvider; if either is missing, getString throws and the error is
            // only logged.
            org.json.JSONObject jsonObject = (org.json.JSONObject) o;
            LogUtils.info("qq login complete");
            try {
                loginWithProvider(1, new ParamsBuilder().putParam("openid", jsonObject.getString("openid")).putParam("access_token", jsonObject.getString("access_token")).buildParams());
            } catch (JSONException e) {
                LogUtils.e("qq result json parse error");
            }
        }

        @Override
        public void onError(UiError uiError) {
            LogUtils.info("qq login failed");
            getBaseActivity().hideWaitingDialog();
        }
    };
    /**
     * 微信登录回调通知
     */
    @Override
    public void onEvent(BaseEvent event){
        // Code 5 carries the WeChat authorization code in data, which is sent as {"code": …} under
        // provider 3. A null code means there is nothing to send, so only the dialog is hidden;
        // other event codes are ignored here.
        switch (event.code){
            case 5:
                if(event.data != null){
                    com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
                    params.put("code", event.data);
                    loginWithProvider(3, params);
                }else{
                    getBaseActivity().hideWaitingDialog();
                }
                break;
        }
    }

    /**
     * Parses the Weibo token from the returned bundle. Only a valid session leads on to
     * loginWithProvider, and cancel or exception just hide the waiting dialog.
     */
    private WeiboAuthListener weiboListener = new WeiboAuthListener() {
        @Override
        public void onComplete(Bundle values) {
            LogUtils.info("weibo auth success");
            Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.isSessionValid()) {
                // The uid and access_token are read straight from the bundle rather than from the
                // parsed token.
                loginWithProvider(2, new ParamsBuilder().putParam("uid", values.getString("uid")).putParam("access_token", values.getString("access_token")).buildParams());
            }
        }

        @Override
        public void onCancel() {
            getBaseActivity().hideWaitingDialog();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            getBaseActivity().hideWaitingDialog();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login:
                // If either field fails validation, the method returns before the dialog is shown
                // or the button is disabled.
                if (!ValidationUtils.validate(new MYEditText[] { et_login_pwd, et_account_name }))return;
                getBaseActivity().showWaitingDialog();
                // Disabling the button blocks repeat submissions until the response callback turns
                // it back on.
                btn_login.setEnabled(false);
                HttpJsonRequester request = new HttpJsonRequester(UrlConstant.LOGIN, new ParamsBuilder().putParam("mobile", et_account_name.getText().toString())
                        .putParam("password", et_login_pwd.getText().toString()).buildParams(), new HttpListener<JSONObject>() {
                    @Override
                    public void onError(boolean isCacheData, int resultCode, String msg, JSONObject result) {
                        // The button and dialog are restored before the result is examined, so
                        // every response, successful or not, returns the form to a usable state.
                        btn_login.setEnabled(true);
                        getBaseActivity().hideWaitingDialog();
                        if (resultCode == 0) {
                            String token = result.getString("token");
                            if(token == null || token.length() == 0) {
                                LogUtils.e("token is null");
                                MYToast.show("token is null");
                            }else{
                                // Stores the token and user id but leaves IS_THIRD_LOGIN
                                // unchanged, unlike the third-party path.
                                StorageApi.put(KeyConstant.TOKEN, result.getString("token"));
                                StorageApi.put(KeyConstant.USER_ID, result.getInteger("id"));

                                postEvent(new BaseEvent(9, null));
                                getActivity().finish();
                            }
                        }else{
                            LogUtils.e("login failed, code="+resultCode+",msg="+msg);
                            MYToast.show(msg);
                        }
                    }
                });
                HttpEngine.getInstance().send(request, this);
                break;
            case R.id.tv_forget_password:
                ActivityUtils.startActivity(getActivity(), ForgetPasswordActivity.class, null);
                break;
            case R.id.iv_login_weibo:
                getBaseActivity().showWaitingDialog();
                // The handler is built lazily from the activity and WXAPI's Weibo API. It must
                // outlive this click, because onActivityResult uses it.
                if (ssoHandler == null) {
                    ssoHandler = new SsoHandler(getActivity(), WXAPI.getWeiboAPI());
                }
                ssoHandler.authorize(weiboListener);
                break;
            case R.id.iv_login_weixin:
                getBaseActivity().showWaitingDialog();
                // No result comes back here; the WeChat code arrives later through onEvent with
                // event code 5.
                WXAPI.startWXLogin();
                break;
            case R.id.iv_login_qq:
                getBaseActivity().showWaitingDialog();
                // The same qqListener is also handed to the SDK in onActivityResult.
                WXAPI.startQQLogin(getActivity(), qqListener);
                break;
        }
    }
}
