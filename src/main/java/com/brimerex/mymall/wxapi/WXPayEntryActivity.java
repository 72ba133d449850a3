package com.brimerex.mymall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.utils.LogUtils;

import de.greenrobot.event.EventBus;

/**
 * 微信支付回调
 *
 * */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The WeChat SDK delivers the payment result in the launching intent, and handleIntent
		// calls back onReq or onResp.
		WXAPI.getWXAPI().handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);

		setIntent(intent);
		WXAPI.getWXAPI().handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.log("pay entry activity errorCode=" + resp.errCode);
		// BasePaymentActivity waits for event code 4 with the error code as an Integer: 0 and above
		// count as paid, negative codes as failed or cancelled.
		EventBus.getDefault().post(new BaseEvent(4, resp.errCode));

		finish();
	}

}
