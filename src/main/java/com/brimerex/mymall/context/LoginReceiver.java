/*
 * Opens the login screen when the login-request broadcast arrives. LoginActivity's static isShow
 * flag is checked first, so a broadcast that comes while that screen is already shown only writes
 * a log line and starts nothing.
 */
package com.brimerex.mymall.context;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brimerex.mymall.context.login.LoginActivity;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;

class LoginReceiver extends BroadcastReceiver
{
	final MainActivity activity;

	LoginReceiver(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if(!LoginActivity.isShow) {
			ActivityUtils.startActivity(activity.getActivity(), LoginActivity.class, null);
		}
		else{
			LogUtils.info("login has show");
		}
	}
}
