/*
 * Keeps one shared Volley request queue plus a base URL and global filter in static fields.
 * CommonConfig.context must be set before getInstance, which builds the instance and queue
 * together on first call. Each send overload sets a caller, a filter and the base URL on the
 * requester and then queues it, reading baseUrl and globalFilter at call time, so init should run
 * first. The cancel method drops queued requests by tag.
 */
package com.dradera.api.http;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dradera.api.CommonConfig;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.utils.LogUtils;

/**
 * http 请求
 */
public class HttpEngine {

    private static HttpEngine instance = null;
    private static String baseUrl = null;
    private static HttpFilter globalFilter = null;
    private static RequestQueue requestQueue = null;

    /**
     * get instance
     */
    public static HttpEngine getInstance() {
        // The application context is needed because Volley.newRequestQueue builds the queue from
        // it.
        if (CommonConfig.context == null)
            throw new IllegalArgumentException("not init, please call CommonConfig.init first");
        // The queue is created only alongside the first instance, so it stays null until
        // getInstance has run once.
        if (instance == null) {
            instance = new HttpEngine();
            requestQueue = Volley.newRequestQueue(CommonConfig.context);
        }
        return instance;
    }

    /**
     * 初始化
     */
    public static void init(String _baseUrl, HttpFilter _globalFilter) {
        baseUrl = _baseUrl;
        globalFilter = _globalFilter;
    }

    /**
     * send request
     */
    public void send(HttpBaseRequester requester, BaseActivity activity) {
        if (activity == null)
            throw new IllegalArgumentException("http activity null");
        if(requestQueue == null)
            LogUtils.e("http request queue null");
        else {
            requester.setActivity(activity);
            // This overload applies the globalFilter from init, while the overload taking an
            // HttpFilter uses its own filter instead.
            requester.setHttpFilter(globalFilter);
            requester.setBaseUrl(baseUrl);
            requestQueue.add(requester);
        }
    }

    /**
     * send request
     */
    public void send(HttpBaseRequester requester, BaseActivity activity, HttpFilter httpFilter) {
        if(requestQueue == null)
            LogUtils.e("http request queue null");
        else {
            requester.setActivity(activity);
            // The given filter is passed on as it is, replacing globalFilter for this request
            // only.
            requester.setHttpFilter(httpFilter);
            requester.setBaseUrl(baseUrl);
            requestQueue.add(requester);
        }
    }

    /**
     * send request
     */
    public void send(HttpBaseRequester requester, BaseFragment fragment) {
        if (fragment == null)
            throw new IllegalArgumentException("http fragment null");
        if(requestQueue == null)
            LogUtils.e("http request queue null");
        else {
            requester.setFragment(fragment);
            requester.setHttpFilter(globalFilter);
            requester.setBaseUrl(baseUrl);
            requestQueue.add(requester);
        }
    }

    /**
     * cancel request
     */
    public void cancel(Object tag) {
        // Does nothing before the queue exists; otherwise cancels every queued request whose
        // Volley tag equals the given tag.
        if(requestQueue != null) requestQueue.cancelAll(tag);
    }
}
