/*
 * Lets a handler run once per lock: the first click locks the listener and calls onValidClick, and
 * later clicks are ignored until reset() clears the lock.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;

/**
 * 点击监听器，locked为false时才会触发onValidClick
 */
public abstract class ClickLimitListener implements View.OnClickListener {
    private boolean locked = false;

    public abstract void onValidClick(View v);

    @Override
    public void onClick(View v) {
        if (!locked) {
            locked = true;
            onValidClick(v);
        } else {
            locked = true;
        }
    }

    /**
     * 清除locked标识
     */
    public void reset() {
        // Call this after the guarded action finishes so that the next click is handled again.
        locked = false;
    }

}
