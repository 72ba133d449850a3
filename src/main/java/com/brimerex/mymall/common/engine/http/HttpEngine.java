/*
 * Keeps one HttpEngine with one Volley RequestQueue built from the application context, and adds
 * requests to it tagged so that groups of them can be cancelled.
 */
package com.brimerex.mymall.common.engine.http;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brimerex.mymall.common.CommonConfig;

public class HttpEngine {

    private static HttpEngine instance = null;
    private static RequestQueue requestQueue;

    /**
     * CommonConfig.appContext must be set before the first call.
     */
    public static HttpEngine getInstance() {
        if(instance == null ) {
            instance = new HttpEngine();
            requestQueue = Volley.newRequestQueue(CommonConfig.appContext);
        }
        return instance;
    }

    public void send(HttpBaseRequester httpRequester, HttpFilter filter, Object tag) {
        // A String tag is used as given, while any other object is replaced by its class name, so
        // cancel(this) also cancels requests sent by other instances of the same class.
        if(tag instanceof String)
            httpRequester.setTag(tag);
        else
            httpRequester.setTag(tag.getClass().getName());
        httpRequester.setFilter(filter);
        requestQueue.add(httpRequester);
    }

    public void cancel(Object tag) {
        if(tag instanceof String)
            requestQueue.cancelAll((String) tag);
        else
            requestQueue.cancelAll(tag.getClass().getName());
    }
}
