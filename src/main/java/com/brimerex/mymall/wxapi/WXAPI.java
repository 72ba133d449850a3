/*
 * Holds lazily created, process-wide clients for QQ, WeChat and Weibo, and starts the QQ and
 * WeChat login flows. Each getter builds its client with the application context on the first call
 * and returns that same instance afterwards. The login and user-info methods reach the clients
 * only through these getters, so they share state with every other caller.
 */
package com.brimerex.mymall.wxapi;

import android.app.Activity;

import com.brimerex.mymall.context.MycApplication;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 微信API
 * */
public class WXAPI {
	private static IWXAPI msgApi = null;
	private static Tencent tencent = null;
	private static AuthInfo authInfo = null;

	/** 获取基础API */
	public static Tencent getQQAPI() {
		if (tencent == null) {
			tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
					MycApplication.getAppContext());
		}

		return tencent;
	}

	/** 获取QQ用户信息 */
	public static void getQQUserInfo(Activity activity, IUiListener listener) {
		// Reads the token held by the shared Tencent instance, which is the one startQQLogin logs
		// in with.
		UserInfo userInfo = new UserInfo(activity, getQQAPI().getQQToken());
		userInfo.getUserInfo(listener);
	}

	/** 获取基础API */
	public static IWXAPI getWXAPI() {
		if (msgApi == null) {
			msgApi = WXAPIFactory.createWXAPI(MycApplication.getAppContext(),
					null);
			// Registration happens only when the client is created, so every later sendReq goes
			// through an already registered client.
			msgApi.registerApp("YOUR_WX_APP_ID");
		}
		return msgApi;
	}

	public static AuthInfo getWeiboAPI() {
		if (authInfo == null) {
			authInfo = new AuthInfo(MycApplication.getAppContext(),
					"YOUR_WEIBO_APP_KEY", "http://www.shop.example",
					"");
		}
		return authInfo;
	}

	/** qq登录 */
	public static void startQQLogin(Activity activity, IUiListener listener) {
		getQQAPI().login(activity, "get_simple_userinfo", listener);
	}

	/** wx登录 */
	public static void startWXLogin() {

		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// Appending the current time gives each login request its own state value.
		req.state = "wechat_login" + System.currentTimeMillis();
		getWXAPI().sendReq(req);
	}

}
