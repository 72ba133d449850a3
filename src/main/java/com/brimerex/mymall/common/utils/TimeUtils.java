/*
 * Formats a millisecond duration as hours, minutes and seconds, folding whole days into the hour
 * count and dropping leftover milliseconds; any negative input gives "00:00:00".
 */
package com.brimerex.mymall.common.utils;

/**
 * Time utility functions
 */
public class TimeUtils {

    public static String formatDuration(long durationMillis) {
        if (durationMillis < 0) {
            return "00:00:00";
        } else {
            long day = durationMillis / (1000 * 60 * 60 * 24);
            long hour = (durationMillis - day * 1000 * 60 * 60 * 24) / (1000 * 60 * 60);
            long min = (durationMillis - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60) / (1000 * 60);
            long s = (durationMillis - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60 - min * 1000 * 60) / (1000);
            // 90061000 ms is 1 day, 1 h, 1 min and 1 s, which prints "25:01:01"; %02d only pads,
            // so hour counts of 100 or more print as three or more digits.
            return String.format("%02d:%02d:%02d", day * 24 + hour, min, s);
        }
    }
}
