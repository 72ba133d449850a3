/*
 * The internal click listener of MYTimeLimitButton, which starts the countdown and then passes the
 * click on to the caller's listener.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;

class MYTimeLimitButton$StartCountdownClick implements View.OnClickListener {

    MYTimeLimitButton$StartCountdownClick(MYTimeLimitButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.remainingSeconds = button.timeLimit;
        // A limit of 0 or less skips the countdown, but the caller's listener below is still
        // called.
        if (button.remainingSeconds > 0) {
            button.originalText = (String) button.getText();
            button.startTime = System.currentTimeMillis();
            button.setEnabled(false);
            button.timerHandler.sendEmptyMessageDelayed(0, 100L);
        }
        if (button.clickListener != null) button.clickListener.onClick(v);
    }

    final MYTimeLimitButton button;
}
