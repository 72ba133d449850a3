/*
 * Callback with a view and whether that view is now checked.
 */
package com.dradera.api.listener;

import android.view.View;

/**
 * 选中状态变化
 */
public interface CheckedListener {
    void onCheckedChanged(View view, boolean checked);
}
