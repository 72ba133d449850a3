/*
 * Closes MainActivity after any button in the forced-update dialog; when the status is 6 it first
 * shows a long toast saying an update is required to keep using the app.
 */
package com.brimerex.mymall.context;

import android.widget.Toast;

import com.umeng.update.UmengDialogButtonListener;

class UpdateDialogListener implements UmengDialogButtonListener
{
	final MainActivity activity;

	UpdateDialogListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(int status) {
		if(status==6) {
			Toast.makeText(activity.getActivity(), "非常抱歉，您需要更新应用才能继续使用", Toast.LENGTH_LONG).show();
			activity.finish();
		}
		else {
			activity.finish();
		}
	}
}
