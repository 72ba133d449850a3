/*
 * Callback with the index of the chosen entry.
 */
package com.dradera.api.listener;

/**
 * 选择
 */
public interface SelectListener {
    void onSelect(int index);
}
