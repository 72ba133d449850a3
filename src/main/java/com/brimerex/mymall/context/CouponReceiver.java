/*
 * Turns coupon broadcasts into claim requests against one receive endpoint, choosing the request
 * by which extra the intent carries. The extras are checked in a fixed order: success flag, then
 * schema id, then package id. An intent with several of these keys triggers only the first match.
 * Each branch pairs its request with a listener that reports the outcome through the owning
 * MainActivity.
 */
package com.brimerex.mymall.context;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.utils.LogUtils;

class CouponReceiver extends BroadcastReceiver
{
	/**
	 * Used as the context for sending requests and by the listeners to read the success string.
	 */
	final MainActivity activity;

	CouponReceiver(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		if(bundle!=null) {
			if(bundle.containsKey(KeyConstant.couponSuccess)){
				// The static category on ShareActivity must be set before this runs; MainActivity
				// sets it to 5 just before calling onReceive directly, and a value of 0 skips the
				// request.
				if(ShareActivity.COUPON_EVENT_CATEGORY==0){
					LogUtils.e("no share category");
				}
				else {
					HttpEngine.getInstance().send(new HttpJsonRequester(UrlConstant.couponReceiveUrl + UserUtils.getToken(),
									new ParamsBuilder()
											.putParam("event_category", ShareActivity.COUPON_EVENT_CATEGORY)
											.buildParams(),
									new CouponShareListener(this)),
							activity, null);
				}
			}
			else if(bundle.containsKey(KeyConstant.couponSchema)){
				// The bundle is handed to the listener so it can log the schema id when the reply
				// holds no coupons.
				HttpEngine.getInstance().send(new HttpJsonRequester(UrlConstant.couponReceiveUrl + UserUtils.getToken(),
								new ParamsBuilder().putParam("coupon_schema_id", bundle.getInt(KeyConstant.couponSchema)).buildParams(),
								new CouponSchemaListener(this, bundle)),
						activity);
			}
			else if(bundle.containsKey(KeyConstant.couponPackage)){
				HttpEngine.getInstance().send(new HttpJsonRequester(UrlConstant.couponReceiveUrl + UserUtils.getToken(),
								new ParamsBuilder().putParam("coupon_package_id", bundle.getInt(KeyConstant.couponPackage)).buildParams(),
								new CouponPackageListener(this, bundle)),
						activity);
			}
		}
	}
}
