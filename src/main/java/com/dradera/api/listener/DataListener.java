/*
 * Callback handing a view and a value of type T.
 */
package com.dradera.api.listener;

import android.view.View;

/**
 * 数据回调
 */
public interface DataListener<T> {
    void onData(View view, T data);
}
