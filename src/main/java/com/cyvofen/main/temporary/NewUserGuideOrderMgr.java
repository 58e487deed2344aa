/*
 * Picks the prompt after a finished plan by counting the distinct days the user finished, stored
 * in the new_user_guide preferences. The first finished day yields the reminder every time it is
 * asked. Later days yield the rating prompt while its FeatureFlags bit is set, and none otherwise.
 */
package com.cyvofen.main.temporary;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.main.utils.FeatureFlags;

/**
 * Which prompt follows the day's finished plan: on the first day the user finishes, a study
 * reminder offer; from the next finished day on, the rating prompt until it has been answered.
 */
public final class NewUserGuideOrderMgr {

    /** The prompt to show. */
    public enum ShowType {
        Praise, Remind, None
    }

    /** FeatureFlags bit of the rating prompt, cleared once answered. */
    public static final int FLAG_PRAISE = 8192;

    private static final NewUserGuideOrderMgr INSTANCE = new NewUserGuideOrderMgr();

    private NewUserGuideOrderMgr() {
    }

    public static NewUserGuideOrderMgr getInstance() {
        return INSTANCE;
    }

    /** Counts today as a finished day (once) and picks the prompt. */
    public ShowType getShowType() {
        SharedPreferences prefs = AppModule.getContext().getSharedPreferences("new_user_guide", Context.MODE_PRIVATE);
        // Days since the epoch in UTC: millis divided by 86,400,000, so the day turns at UTC
        // midnight, not local midnight.
        long today = System.currentTimeMillis() / 86_400_000L;
        int days = prefs.getInt("finished_days", 0);
        // Counts a day only once however often this runs; on the first call ever, -1 differs from
        // today, days becomes 1 and Remind is returned.
        if (prefs.getLong("last_finished_day", -1) != today) {
            days++;
            prefs.edit().putInt("finished_days", days).putLong("last_finished_day", today).apply();
        }
        // Every call on that first day returns Remind again.
        if (days == 1) {
            return ShowType.Remind;
        }
        return FeatureFlags.isEnabled(FLAG_PRAISE) ? ShowType.Praise : ShowType.None;
    }
}
