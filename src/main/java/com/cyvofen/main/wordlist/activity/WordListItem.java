/*
 * Holds one row's data for the word list, fixed at construction apart from a mutable divider flag,
 * and builds day-group header labels from a day's start time.
 */
package com.cyvofen.main.wordlist.activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** One word of the word list: the word, its meaning, when it was added and how often it was answered wrong. */
public class WordListItem {

    public final int bookId;
    public final int topicId;
    public final String word;
    public final String meaning;
    private final long timestamp;
    private final int wrongCount;
    /**
     * The only mutable state; it starts as true.
     */
    private boolean showDivider = true;

    public WordListItem(int bookId, int topicId, String word, String meaning, long timestamp, int wrongCount) {
        this.bookId = bookId;
        this.topicId = topicId;
        this.word = word;
        this.meaning = meaning;
        this.timestamp = timestamp;
        this.wrongCount = wrongCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    /** Header of a day group: "今天", "昨天", a date such as "3月5日", or "更早" for day key 0. */
    public static String formatDayLabel(long dayStart) {
        // Day key 0 is kept for the "earlier" group, so it is never formatted as a date.
        if (dayStart == 0) {
            return "更早";
        }
        // Both calendars use the device's default time zone.
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(dayStart);
        if (sameDay(today, day)) {
            return "今天";
        }
        // Steps today back one day to test for yesterday; Calendar handles month and year
        // rollover.
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (sameDay(today, day)) {
            return "昨天";
        }
        // Month and day only, so the same date in different years gives the same label.
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(dayStart));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
