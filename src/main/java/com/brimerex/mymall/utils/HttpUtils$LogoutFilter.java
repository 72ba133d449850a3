/*
 * HTTP filter that handles result codes 10013, 10014 and 10015. For these codes, and only when its
 * context is an Activity, it logs the user out, shows a login-timeout toast and reports the code
 * as handled.
 */
package com.brimerex.mymall.utils;

import android.app.Activity;
import android.content.Context;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.common.engine.http.HttpFilter;

final class HttpUtils$LogoutFilter extends HttpFilter {
            @Override
            public boolean accept(int i, Object o) {
                boolean handled = false;
                // Any other code, or a context that is not an Activity, returns false and leaves
                // the user logged in.
                if (10013 == i || 10015 == i || 10014 == i) {
                    if (getContext() instanceof Activity) {
                        UserUtils.logout();
                        MYToastExt.show(getContext().getResources().getString(R.string.toast_login_time_out));
                        handled = true;
                    }
                }

                return handled;
            }

    HttpUtils$LogoutFilter(Context context) {
        super(context);
    }
}
