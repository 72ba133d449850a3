package com.dradera.api.http;

/**
 * http 请求结果, data bound to T, with the total of a list reply
 */
public abstract class HttpObjectListener<T> extends HttpListener<T> {

    public abstract void onError(boolean filter, int status, String errorMessage, T data, int total);

    /**
     * Volley errors arrive here from onErrorResponse, with total 0.
     */
    @Override
    public void onError(boolean filter, int status, String errorMessage, T data) {
        onError(filter, status, errorMessage, data, 0);
    }
}
