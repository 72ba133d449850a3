/*
 * Callback with an integer result code and an untyped data object.
 */
package com.dradera.api.listener;

/**
 * 结果回调
 */
public interface ResultListener {
    void onResult(int code, Object data);
}
