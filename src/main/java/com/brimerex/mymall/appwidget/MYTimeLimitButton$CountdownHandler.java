/*
 * Updates a MYTimeLimitButton's countdown text every 100 ms and restores the button once the limit
 * runs out.
 */
package com.brimerex.mymall.appwidget;

import android.os.Handler;
import android.os.Message;

class MYTimeLimitButton$CountdownHandler extends Handler {

    MYTimeLimitButton$CountdownHandler(MYTimeLimitButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        // Counts whole seconds since the click from wall time rather than from the number of
        // ticks: 2,500 ms into a 60 s limit shows 58s.
        elapsedSeconds = (int) ((System.currentTimeMillis() - button.startTime) / 1000L);
        button.remainingSeconds = button.timeLimit - elapsedSeconds;
        button.setText((new StringBuilder()).append(button.remainingSeconds).append("s").toString());
        // At zero or below, the button is re-enabled and its saved text restored, and no further
        // message is posted.
        if (button.remainingSeconds <= 0) {
            button.setEnabled(true);
            button.setText(button.originalText);
        } else {
            button.timerHandler.sendEmptyMessageDelayed(0, 100L);
        }
    }

    final MYTimeLimitButton button;
    int elapsedSeconds;

}
