/*
 * Callback with a view and whether it is now visible.
 */
package com.dradera.api.listener;

import android.view.View;

/**
 * 显示或隐藏
 */
public interface ToggleListener {
    void onToggle(View view, boolean visible);
}
