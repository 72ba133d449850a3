/*
 * An HTTP filter that catches session-error codes from a reply. If it takes over the reply, it
 * logs the user out, opens the login screen and shows a toast. accept tells the caller whether it
 * took over the reply.
 */
package com.brimerex.mymall.utils;

import android.app.Activity;
import android.content.Context;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.common.engine.http.HttpFilter;
import com.brimerex.mymall.context.login.LoginActivity;

final class HttpUtils$LoginFilter extends HttpFilter {

        HttpUtils$LoginFilter(Context context) {
            super(context);
        }

        @Override
        public boolean accept(int i, Object o) {
            boolean handled = false;
            // Same three codes and Activity check as the logout filter, but it also starts the
            // login screen before the toast.
            if(10013 == i || 10015 == i || 10014 == i) {
                // With a context that is not an Activity, nothing is done, and handled stays false
                // even for the three codes.
                if(this.getContext() instanceof Activity) {
                    UserUtils.logout();
                    LoginActivity.startLoginActivity(this.getContext(), 0);
                    MYToastExt.show(this.getContext().getResources().getString(R.string.str_login_bind_success));
                    handled = true;
                }
            }

            // The method returns false for every other code, and for these codes without an
            // Activity context.
            return handled;
        }
    }
