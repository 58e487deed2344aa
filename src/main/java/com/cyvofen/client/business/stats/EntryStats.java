/*
 * Sends a page-level button event for each study entry on the main study page, named from a fixed
 * entry word through one shared helper.
 */
package com.cyvofen.client.business.stats;

import android.content.Context;

/**
 * Counts how often each study entry of the home and review screens is opened, one stat row per
 * entry and day.
 */
public final class EntryStats {

    private EntryStats() {
    }

    private static void log(Context context, String entry) {
        // The entry word builds both names. For example, "tv" becomes event "entry_tv" and button
        // id "b_entry_tv".
        StatsManager.getInstance().logButtonEvent(context, StatsManager.LEVEL_PAGE, "entry_" + entry,
                PageNames.MAIN_STUDY, ActionNames.BTN_CLICK, "b_entry_" + entry);
    }

    public static void recordStudyEntry(Context context) {
        log(context, "study");
    }

    public static void logTvEntry(Context context) {
        log(context, "tv");
    }

    public static void logFmEntry(Context context) {
        log(context, "fm");
    }

    public static void logReviewEntry(Context context) {
        log(context, "review");
    }

    public static void logReadReviewEntry(Context context) {
        log(context, "read_review");
    }

    public static void logSpellEntry(Context context) {
        log(context, "spell");
    }

    public static void logMatchEntry(Context context) {
        log(context, "match");
    }
}
