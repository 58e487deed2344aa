/*
 * Works on local calendar days with Calendar and SimpleDateFormat in the default time zone,
 * counting every day from its midnight.
 */
package com.cyvofen.client.business.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Local calendar days: today's start, days between two times, dates as "yyyy-MM-dd".
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    public static long todayStart() {
        return dayStart(System.currentTimeMillis());
    }

    private static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        // Clearing the hour, minute, second and millisecond fields leaves local midnight of the
        // same day.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Calendar days from earlier to later: 1 from any time yesterday to now, negative when
     * "later" is the earlier one.
     */
    public static int getBetweenDays(long later, long earlier) {
        // Both times go to midnight first, and rounding absorbs 23- or 25-hour days at clock
        // changes: from yesterday 23:00 to today 08:00 the midnights differ by 86,400,000 ms,
        // which gives 1.
        return (int) Math.round((dayStart(later) - dayStart(earlier)) / 86_400_000d);
    }

    public static String getTodayDateString() {
        // A new SimpleDateFormat on each call, so no instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis());
    }

    /**
     * The start of a "yyyy-MM-dd" date in ms, or 0 when it cannot be read.
     */
    public static long convert2Time(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            // parse throws NullPointerException on a null date, so null also yields 0.
            return 0;
        }
    }
}
