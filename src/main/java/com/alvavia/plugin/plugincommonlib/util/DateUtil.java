/*
 * Converts between epoch milliseconds and formatted date-time text with SimpleDateFormat,
 * defaulting to the pattern yyyyMMddHHmmss. Each one-argument overload forwards to its
 * two-argument form; every method is static synchronized, so calls lock DateUtil.class, and each
 * call still builds its own formatter in the default time zone and locale.
 */
package com.alvavia.plugin.plugincommonlib.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    private static final String LOG_TAG = DateUtil.class.getSimpleName();

    public synchronized static long stringTimeToLongTime(String stringDateTime) {
        return stringTimeToLongTime(stringDateTime, "yyyyMMddHHmmss");
    }

    public synchronized static long stringTimeToLongTime(String stringDateTime, String format) {
        long longTime = 0;

        // Text that does not parse is caught and yields 0, the same value as the epoch instant
        // itself; an invalid pattern throws IllegalArgumentException, which is not caught.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date date = simpleDateFormat.parse(stringDateTime);
            longTime = date.getTime();
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        return longTime;
    }

    public synchronized static String longTimeToStringTime(long longDateTime) {
        return longTimeToStringTime(longDateTime, "yyyyMMddHHmmss");
    }

    public synchronized static String longTimeToStringTime(long longDateTime, String format) {
        String stringTime = null;

        // Unlike convertLongTime, any value, zero or negative included, is formatted as a date.
        Date date = new Date(longDateTime);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);

        stringTime = simpleDateFormat.format(date);

        return stringTime;
    }

    public synchronized static String convertLongTime(long milliseconds) {
        return convertLongTime(milliseconds, "yyyyMMddHHmmss");
    }

    // Non-positive values are returned as their plain number text
    public synchronized static String convertLongTime(long milliseconds, String format) {
        String stringTime = "";

        if (milliseconds > 0) {
            DateFormat formatter = new SimpleDateFormat(format);
            // Calendar.getInstance uses the default time zone, so the result matches formatting
            // new Date(milliseconds).
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(milliseconds);
            stringTime = formatter.format(calendar.getTime());
        } else {
            stringTime = String.valueOf(milliseconds);
        }

        return stringTime;
    }
}
