/*
 * Builds a page-level count event of 1 for a page and event name, attaches CountMerger as the
 * builder's listener, optionally adds a source string, and sends it with the application context.
 */
package com.cyvofen.client.business.stats.events;

import android.text.TextUtils;

import com.cyvofen.client.business.stats.ActionNames;
import com.cyvofen.client.business.stats.KeyNames;
import com.cyvofen.client.business.stats.StatLogBuilder;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.stats.merger.CountMerger;
import com.cyvofen.client.framework.module.AppModule;

/**
 * Counts page events (PageEvents, CommonEvents): one stat row per event and day, tagged with the
 * event and filed under the page.
 */
public final class PageEventTracker {

    private PageEventTracker() {
    }

    public static void track(String page, String event) {
        track(page, event, null);
    }

    /**
     * source, when given, says where the event came from.
     */
    public static void track(String page, String event, String source) {
        // Every call adds a count of 1, and the CountMerger listener is set on each event.
        StatLogBuilder builder = StatsManager.getInstance()
                .createEvent(StatsManager.LEVEL_PAGE, event, page, ActionNames.COUNT)
                .addNumber(KeyNames.COUNT, 1)
                .setListener(CountMerger.getInstance());
        // Both null and empty sources leave the source key off the event.
        if (!TextUtils.isEmpty(source)) {
            builder.addString(KeyNames.SOURCE, source);
        }
        // The application context comes from AppModule, so callers need no Context of their own.
        builder.send(AppModule.getContext());
    }
}
