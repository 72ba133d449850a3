/*
 * Reports the result of the share-category claim sent by CouponReceiver. Code 0 with a non-null
 * "coupons" entry shows the success toast. Unlike the schema and package listeners, every failure,
 * including a non-zero code, is only logged with the static share category and nothing is shown to
 * the user.
 */
package com.brimerex.mymall.context;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpListener;
import com.dradera.api.utils.LogUtils;

class CouponShareListener extends HttpListener<JSONObject>
{
	final CouponReceiver receiver;

	CouponShareListener(CouponReceiver receiver)
	{
		this.receiver = receiver;
	}

	@Override
	public void onError(boolean isFromCache, int code, String msg, JSONObject data) {
		if(code==0) {
			if (data != null && data.containsKey("coupons") && data.get("coupons")!=null) {
				MYToast.show(receiver.activity.getString(R.string.coupon_get_success));
				LogUtils.info("get coupon success");
			} else {
				LogUtils.e("get coupon failed, coupon null, event_category=" + ShareActivity.COUPON_EVENT_CATEGORY);
			}
		}
		else{
			LogUtils.e("get coupon failed, event_category="+ShareActivity.COUPON_EVENT_CATEGORY);
		}
	}
}
