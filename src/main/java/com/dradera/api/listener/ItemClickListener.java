/*
 * Callback with the clicked view and an item's position.
 */
package com.dradera.api.listener;

import android.view.View;

/**
 * 条目点击
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
