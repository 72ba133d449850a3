/*
 * A button that disables itself for a set number of seconds after each click, showing the seconds
 * left. Its own listener starts the countdown and a Handler ticks it. Clicks still reach the
 * listener given through setOnClickListener.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class MYTimeLimitButton extends Button {

    int timeLimit = 0;

    int remainingSeconds = 0;
    Long startTime = 0L;

    View.OnClickListener clickListener = null;
    View.OnClickListener internalClickListener = new MYTimeLimitButton$StartCountdownClick(this);

    Handler timerHandler = new MYTimeLimitButton$CountdownHandler(this);

    String originalText;

    public MYTimeLimitButton(Context context) {
        this(context, null);
    }

    public MYTimeLimitButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYTimeLimitButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Calls the superclass method because the override below only stores the caller's
        // listener.
        super.setOnClickListener(internalClickListener);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    public void setTimeLimits(int seconds) {
        timeLimit = seconds;
    }

    public void reset() {
        // Cancels the pending tick, then restores the text only if a countdown has saved it at
        // some point.
        timerHandler.removeMessages(0);
        remainingSeconds = 0;

        setEnabled(true);
        if (originalText != null) {
            setText(originalText);
        }
    }
}
