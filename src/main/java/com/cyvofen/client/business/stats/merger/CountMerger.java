/*
 * Merges two stat log records by summing one integer field into the target, with the field key
 * fixed per instance.
 */
package com.cyvofen.client.business.stats.merger;

import com.cyvofen.client.business.stats.StatLogMerger;
import com.cyvofen.client.business.stats.StatLogRecord;

public class CountMerger implements StatLogMerger {
    /**
     * Shared instance summing the "count" field, returned by getInstance().
     */
    private static final CountMerger DEFAULT = new CountMerger("count");

    private String key;

    public CountMerger(String key) {
        this.key = key;
    }

    public static CountMerger getInstance() {
        return DEFAULT;
    }

    @Override
    public void merge(StatLogRecord src, StatLogRecord target) {
        // A missing field counts as 0, so src 3 and target absent gives target 3; int addition
        // wraps on overflow.
        int srcCount = src.getIntOr(key, 0);
        int targetCount = target.getIntOr(key, 0);
        int sumCount = srcCount + targetCount;
        target.getContentObject().addProperty(key, sumCount);
    }
}
