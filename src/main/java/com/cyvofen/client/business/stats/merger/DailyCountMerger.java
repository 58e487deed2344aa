/*
 * Singleton merger adding the "count" of one stat record into another, but only when both records
 * carry the same "date" string.
 */
package com.cyvofen.client.business.stats.merger;

import android.text.TextUtils;

import com.cyvofen.client.business.stats.StatLogMerger;
import com.cyvofen.client.business.stats.StatLogRecord;

public class DailyCountMerger implements StatLogMerger {
    private static final DailyCountMerger instance = new DailyCountMerger();

    public static DailyCountMerger getInstance() {
        return instance;
    }

    @Override
    public void merge(StatLogRecord src, StatLogRecord target) {
        // A missing date reads as an empty string, so two records that both lack a date are
        // treated as the same day and merged.
        String srcDate = src.getStringOr("date", "");
        String targetDate = target.getStringOr("date", "");

        // counts are only summed for records of the same date
        if (TextUtils.equals(srcDate, targetDate)) {
            int srcCount = src.getIntOr("count", 0);
            int targetCount = target.getIntOr("count", 0);
            int cnt = srcCount + targetCount;

            target.getContentObject().addProperty("count", cnt);
        }
    }
}
