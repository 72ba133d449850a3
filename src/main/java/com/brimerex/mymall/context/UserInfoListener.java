/*
 * Handles the account-info reply requested in MainActivity.onResume. Code 0 saves the user; other
 * codes from a network reply log and toast the message, while failures served from cache stay
 * silent. In every case it calls onResume on each visible, non-null fragment in the manager's
 * list, when that list exists, and then hides the waiting dialog.
 */
package com.brimerex.mymall.context;

import android.support.v4.app.Fragment;

import com.brimerex.mymall.entities.User;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpObjectListener;
import com.dradera.api.utils.LogUtils;

import java.util.List;

class UserInfoListener extends HttpObjectListener<User>
{
	final MainActivity activity;

	UserInfoListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onError(boolean isFromCache, int code, String msg, User data, int position)
	{
		if(code==0){
			UserUtils.saveUser(data);
		}
		else if(!isFromCache){
			LogUtils.e("get account info failed, code="+code+",msg="+msg);
			MYToast.show(msg);
		}
		List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
		if(fragments!=null){
			for(Fragment fragment : fragments){
				if(fragment!=null && fragment.isVisible()){
					fragment.onResume();
				}
			}
		}
		activity.hideWaitingDialog();
	}
}
