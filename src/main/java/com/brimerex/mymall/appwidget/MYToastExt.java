/*
 * Shows a toast through MYToast using the application context, so callers need no Context.
 */
package com.brimerex.mymall.appwidget;

import com.brimerex.mymall.common.appwidget.MYToast;
import com.brimerex.mymall.context.MycApplication;

public class MYToastExt {
	
	public static void show(String message) {
		MYToast.show(MycApplication.getContext(), message);
	}
}
