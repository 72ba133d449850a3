/*
 * Formats numbers and timestamp strings for display. formatRelativeTime and formatDateTime both go
 * through parseDate, which reads the yyyy-MM-dd'T'HH:mm:ss layout in the default time zone and
 * returns null on any failure, so both return null for unreadable input. getMillisFromNow parses
 * the same layout on its own and returns 0 instead.
 */
package com.brimerex.mymall.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataUtils {

    /**
     * 将float转化为需要保留小数点的String
     */
    public static String formatDecimal(float decimal, int num) {
        // A num of 2 builds the pattern "0.00", so 3.14159f gives "3.14"; a num of 0 or less uses
        // "0" and prints no fraction digits. Rounding is DecimalFormat's default HALF_EVEN.
        DecimalFormat df = new DecimalFormat(num > 0 ? "0." + repeat("0", num) : "0");
        return df.format(decimal);
    }

    public static String repeat(String str, int n) {
        String result = "";
        for (int i = 0; i < n; i++) {
            result += str;
        }
        return result;
    }

    private static boolean isYesterday(Calendar today, Calendar dateTime) {
        // Cloned so that stepping back one day leaves the caller's today unchanged; afterwards
        // only the day-of-month fields are compared.
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return yesterday.get(Calendar.DAY_OF_MONTH) == dateTime.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * String转化为Date
     */
    public static Date parseDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            return sdf.parse(dateStr);
        } catch (Exception e) {
            // Null input or text not matching the pattern ends here, so callers must expect a null
            // Date.
            return null;
        }
    }

    /**
     * 格式化相对日期显示
     */
    public static String formatRelativeTime(String dateStr) {
        Date date = parseDate(dateStr);
        if (date != null) {
            Calendar today = Calendar.getInstance();
            Calendar dateTime = Calendar.getInstance();
            dateTime.setTime(date);

            // Milliseconds from the parsed time to now; negative when the time lies in the future,
            // which then takes the first branch.
            long dayDiff = today.getTime().getTime() - dateTime.getTime().getTime();
            // Under one day old: a time of 23:30 read at 08:00 next morning is 8.5 hours old but
            // has a different day of month, so it is labelled yesterday; a time on the same day
            // shows only hours and minutes.
            if (dayDiff < 0x5265c00) {    //86,400,000
                if (today.get(Calendar.DAY_OF_MONTH) == dateTime.get(Calendar.DAY_OF_MONTH)) {
                    return String.format("%02d:%02d",
                            dateTime.get(Calendar.HOUR_OF_DAY),
                            dateTime.get(Calendar.MINUTE));
                } else {
                    return String.format("昨天 %02d:%02d",
                            dateTime.get(Calendar.HOUR_OF_DAY),
                            dateTime.get(Calendar.MINUTE));
                }
            } else if (dayDiff < 0xa4cb800 && isYesterday(today, dateTime)) {    //172,800,000
                // One to two days old and on the previous calendar day still shows as yesterday;
                // anything else falls to the dated formats below.
                return String.format("昨天 %02d:%02d",
                        dateTime.get(Calendar.HOUR_OF_DAY),
                        dateTime.get(Calendar.MINUTE));
            } else if (today.get(Calendar.YEAR) == dateTime.get(Calendar.YEAR)) {
                // Same year shows month/day and time, e.g. "03/07 14:05"; MONTH is zero-based,
                // hence the +1.
                return String.format("%02d/%02d %02d:%02d",
                        dateTime.get(Calendar.MONTH) + 1,
                        dateTime.get(Calendar.DAY_OF_MONTH),
                        dateTime.get(Calendar.HOUR_OF_DAY),
                        dateTime.get(Calendar.MINUTE));
            } else {
                // Earlier years show year, month and day separated by slashes, without the time.
                return String.format("%02d/%02d/%02d",
                        dateTime.get(Calendar.YEAR),
                        dateTime.get(Calendar.MONTH) + 1,
                        dateTime.get(Calendar.DAY_OF_MONTH));
            }
        } else {
            return null;
        }
    }

    /**
     * 格式化日期显示
     * yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(String dateStr) {
        Date date = parseDate(dateStr);
        if (date == null) {
            return null;
        } else {
            Calendar dateTime = Calendar.getInstance();
            dateTime.setTime(date);

            return String.format("%04d-%02d-%02d %02d:%02d",
                    dateTime.get(Calendar.YEAR),
                    dateTime.get(Calendar.MONTH) + 1,
                    dateTime.get(Calendar.DAY_OF_MONTH),
                    dateTime.get(Calendar.HOUR_OF_DAY),
                    dateTime.get(Calendar.MINUTE));
        }
    }

    /**
     * 从当前日期到某一日期（毫秒数）
     */
    public static Long getMillisFromNow(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date date = sdf.parse(dateStr);
            Calendar today = Calendar.getInstance();
            Calendar dateTime = Calendar.getInstance();
            dateTime.setTime(date);
            // Positive when the date is in the future; any parse failure, including null input,
            // returns 0, the same as a time equal to now.
            return dateTime.getTime().getTime() - today.getTime().getTime();
        } catch (Exception e) {
            return 0L;
        }
    }
}
