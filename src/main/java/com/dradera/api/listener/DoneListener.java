/*
 * Callback with no arguments, used to signal that something finished.
 */
package com.dradera.api.listener;

/**
 * 完成回调
 */
public interface DoneListener {
    void onDone();
}
