/*
 * Turns Volley error callbacks into a single onError call carrying a filter flag, status, message
 * and data; subclasses implement onError and may override onProgress.
 */
package com.dradera.api.http;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dradera.api.CommonConfig;
import com.dradera.api.R;
import com.dradera.api.utils.LogUtils;

/**
 * http 请求结果
 */
public abstract class HttpListener<T> implements Response.ErrorListener {

    public abstract void onError(boolean filter, int status, String errorMessage, T data);
    public void onProgress(int percent) {}

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Timeouts and other errors without a server reply report status 65535 with the localized
        // network error text.
        if(volleyError.networkResponse == null) {
            if(volleyError instanceof TimeoutError) LogUtils.e("http timeout");
            else LogUtils.e(volleyError.getMessage() == null ? "unknown error" : volleyError.getMessage());
            onError(false, 65535,
                    CommonConfig.context.getResources().getString(R.string.str_common_network_error), null);
        } else {
            // With a reply, the body bytes are decoded in the default charset and passed on as the
            // message, along with the HTTP status.
            String errorMessage = new String(volleyError.networkResponse.data);
            LogUtils.e("http error = " + errorMessage);
            onError(false, volleyError.networkResponse.statusCode, errorMessage, null);
        }
    }
}
