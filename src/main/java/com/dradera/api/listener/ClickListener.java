package com.dradera.api.listener;

import android.view.View;

/**
 * 点击, with a state (focus or toggled)
 */
public interface ClickListener {
    void onClick(View view, boolean state);
}
