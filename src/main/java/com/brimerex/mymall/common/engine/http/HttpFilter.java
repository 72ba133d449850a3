/*
 * Base class for result checks: subclasses decide in accept whether an errorCode and result pass,
 * using the Context that was given to the constructor.
 */
package com.brimerex.mymall.common.engine.http;

import android.content.Context;

public abstract class HttpFilter {

    private Context context;

    public HttpFilter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public abstract boolean accept(int errorCode, Object result);
}
