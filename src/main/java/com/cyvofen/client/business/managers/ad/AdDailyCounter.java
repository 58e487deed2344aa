package com.cyvofen.client.business.managers.ad;

import com.cyvofen.client.business.dataset.prefs.KeyValueStore;
import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.client.framework.log.Logger2;

/**
 * Stores a per-day counter: the value is kept in the millisecond part of today's
 * start time, so a stored value from another day reads as 0.
 */
public class AdDailyCounter {

    public static void setTodayCount(String keyPrefix, int value) {
        long today = TimeUtil.todayStart() / 1000L * 1000L;
        // Today's start is rounded down to whole seconds, so the value occupies the last three
        // digits; values of 1000 or more spill into the next second and read back as 0.
        long sec = today + value;
        KeyValueStore.getInstance().putLong(keyPrefix, sec);
        Logger2.info(keyPrefix, "%d", sec);
    }

    public static int getTodayCount(String keyPrefix) {
        long today = TimeUtil.todayStart() / 1000L * 1000L;
        long sec = KeyValueStore.getInstance().getLong(keyPrefix, 0L);
        Logger2.info(keyPrefix, "%d", sec);
        long last = sec / 1000L * 1000L;
        // Example: stored today+7 rounds down to today and gives 7; a value saved yesterday rounds
        // to another second and gives 0.
        return (today == last) ? (int) (sec % 1000L) : 0;
    }
}
