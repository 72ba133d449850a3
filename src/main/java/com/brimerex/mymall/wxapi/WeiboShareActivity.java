/*
 * Shares text and an image to Weibo and tells the app when a share succeeds. onCreate checks that
 * extras exist and that the Weibo client is installed, then sends one multi-message request. The
 * Weibo client's reply comes back through onNewIntent, or through onCreate when the activity has
 * been recreated, and reaches onResponse. onResponse finishes the activity, and on success it
 * sends the same package-scoped coupon broadcast that the WeChat share path uses.
 */
package com.brimerex.mymall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.KeyConstant;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.utils.LogUtils;

import java.lang.ref.SoftReference;

/**
 * 微博分享
 * 
 * */

public class WeiboShareActivity extends Activity implements IWeiboHandler.Response {

	IWeiboShareAPI weiboShareAPI;
	/**
	 * The soft reference lets the system reclaim the decoded logo under memory pressure;
	 * getDefaultIcon decodes it again when the reference is null or has been cleared.
	 */
	SoftReference<Bitmap> mBitmap = null;

	private Bitmap getDefaultIcon() {
		if (mBitmap == null || mBitmap.get() == null) {
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_app_logo);
			mBitmap = new SoftReference<Bitmap>(bitmap);
		}
		return mBitmap.get();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// With no extras there is no text or image to send, so the activity shows a message and
		// closes at once.
		if (bundle == null) {
			MYToast.show("content and icon cant be null");
			finish();
			return;
		}

		weiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		weiboShareAPI.registerApp();
		// When the client is missing nothing is sent and the activity ends.
		if (!weiboShareAPI.isWeiboAppInstalled()) {
			MYToast.show("请先安装微博客户端");
			finish();
			return;
		}

		// A non-null saved state means the activity was recreated, so it only processes the
		// response carried by the current intent and does not send the share again.
		if (savedInstanceState != null) {
			weiboShareAPI.handleWeiboResponse(getIntent(), this);
			return;
		}

		WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();

		TextObject textObject = new TextObject();
		Bundle b = getIntent().getExtras();
		// b holds the same extras as bundle; missing text falls back to an empty string.
		textObject.text = b.getString(KeyConstant.shareContent, "");
		weiboMultiMessage.textObject = textObject;

		ImageObject imageObject = new ImageObject();
		// The image bytes come straight from the extras and are null when the key is absent.
		imageObject.imageData = bundle.getByteArray(KeyConstant.shareIcon);
		weiboMultiMessage.imageObject = imageObject;

		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The current time in milliseconds serves as the transaction id for this request.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMultiMessage;

		weiboShareAPI.sendRequest(this, request);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// weiboShareAPI was set in onCreate; the Weibo client's reply arrives here and is
		// dispatched to onResponse.
		weiboShareAPI.handleWeiboResponse(intent, this);
	}

	@Override
	public void onResponse(BaseResponse baseResponse) {
		// finish only schedules the close, so the switch below still runs and a success still
		// sends its broadcast.
		finish();
		switch (baseResponse.errCode) {
		// Code 0 is the only case that notifies the app; codes 1 and 2 are only logged, and code 2
		// also logs the error message.
		case 0:
			LogUtils.log("weibo share ok");
			Intent intent = new Intent();
			intent.setAction(GlobalConfig.couponAction);
			intent.setPackage(getPackageName());
			intent.putExtra(KeyConstant.couponSuccess, true);
			sendBroadcast(intent);
			break;
		case 1:
			LogUtils.log("weibo share cancel");
			break;
		case 2:
			LogUtils.log("weibo share failed, str=" + baseResponse.errMsg);
			break;
		default:
			break;
		}
	}
}
