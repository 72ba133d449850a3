/*
 * Formats a duration in milliseconds as hours, minutes and seconds text.
 */
package com.dradera.api.utils;

/**
 * Time utility functions
 */
public class TimeUtils {

    /**
     * "HH:mm:ss" with hours not capped at 24; negative durations give "00:00:00"
     */
    public static String formatTime(long durationMillis) {
        if (durationMillis < 0) {
            return "00:00:00";
        } else {
            // Days are split off and folded back into hours, so 90,061,000 ms (1 day, 1 h, 1 min,
            // 1 s) prints "25:01:01". Leftover milliseconds are dropped, not rounded.
            long day = durationMillis / (1000 * 60 * 60 * 24);
            long hour = (durationMillis - day * 1000 * 60 * 60 * 24) / (1000 * 60 * 60);
            long min = (durationMillis - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60) / (1000 * 60);
            long s = (durationMillis - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60 - min * 1000 * 60) / (1000);
            return String.format("%02d:%02d:%02d", day * 24 + hour, min, s);
        }
    }
}
