/*
 * Records the result of the push-channel bind request that MainActivity sends for event 9. Code 0
 * stores the pushBind flag so later startups skip binding. Any other code only logs, which leaves
 * the flag unset so the next startup tries again.
 */
package com.brimerex.mymall.context;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.constant.KeyConstant;
import com.dradera.api.http.HttpListener;
import com.dradera.api.storage.StorageApi;
import com.dradera.api.utils.LogUtils;

class PushBindListener extends HttpListener<JSONObject>
{
	final MainActivity activity;

	PushBindListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onError(boolean isFromCache, int code, String msg, JSONObject data)
	{
		if(code==0){
			LogUtils.info("push bind success");
			StorageApi.put(KeyConstant.pushBind, true);
		}
		else {
			LogUtils.info("push bind failed");
		}
	}
}
