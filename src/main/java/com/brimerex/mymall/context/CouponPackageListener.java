/*
 * Handles the server reply to a coupon-package claim sent by CouponReceiver. Code 0 with a
 * non-null "coupons" entry shows the success toast. Code 0 without coupons only logs the requested
 * package id. Any other code shows the server's message as a toast.
 */
package com.brimerex.mymall.context;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpListener;
import com.dradera.api.utils.LogUtils;

class CouponPackageListener extends HttpListener<JSONObject>
{
	final CouponReceiver receiver;
	/**
	 * The broadcast extras are kept so that a reply with no coupons can be logged with the package
	 * id that was asked for.
	 */
	final Bundle extras;

	CouponPackageListener(CouponReceiver receiver, Bundle extras)
	{
		this.receiver = receiver;
		this.extras = extras;
	}

	@Override
	public void onError(boolean isFromCache, int code, String msg, JSONObject data) {
		if(code==0){
			if(data!=null && data.containsKey("coupons") && data.get("coupons")!=null){
				MYToast.show(receiver.activity.getString(R.string.coupon_get_success));
				LogUtils.info("get coupon success");
			}
			else {
				LogUtils.e("get coupon failed, coupon null, coupon_package_id=" + extras.getInt(KeyConstant.couponPackage));
			}
		}
		else {
			MYToast.show(msg);
		}
	}
}
