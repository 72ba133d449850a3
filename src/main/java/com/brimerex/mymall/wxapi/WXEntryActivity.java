/*
 * Receives WeChat callback intents and turns their results into app events. Both onCreate and
 * onNewIntent pass the intent to the shared WeChat client, which calls back into onResp. A login
 * result is posted on the default EventBus together with its authorization code. A successful
 * share sends a broadcast scoped to this package, and after any response type the activity
 * finishes.
 */
package com.brimerex.mymall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.KeyConstant;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.utils.LogUtils;

import de.greenrobot.event.EventBus;

/**
 * 微信回调
 * 
 * */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		WXAPI.getWXAPI().handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);

		// Replacing the stored intent keeps getIntent in step with the intent being handled now.
		setIntent(intent);
		WXAPI.getWXAPI().handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.log("entry activity errorCode=" + resp.errCode);
		LogUtils.log("entry activity type=" + resp.getType());
		switch (resp.getType()) {
		case 1:
			// 微信登录授权
			SendAuth.Resp resp2 = (SendAuth.Resp) resp;
			LogUtils.log("login code received");
			// The code is not used here; it is passed to EventBus subscribers inside the event.
			BaseEvent baseEvent = new BaseEvent(
					5, resp2.code);
			EventBus.getDefault().post(baseEvent);
			break;

		case 2:
			// 微信分享
			if (resp.errCode == 0) {
				Intent intent = new Intent();
				intent.setAction(GlobalConfig.couponAction);
				// setPackage limits the broadcast to receivers in this app.
				intent.setPackage(getPackageName());
				intent.putExtra(KeyConstant.couponSuccess, true);
				sendBroadcast(intent);
			}

			break;
		default:
			break;
		}

		// This runs after login, share and unknown response types alike.
		finish();
	}

}
