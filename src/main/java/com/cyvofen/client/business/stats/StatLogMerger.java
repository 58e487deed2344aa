package com.cyvofen.client.business.stats;

/**
 * Used to merge two stat log record.
 */
public interface StatLogMerger {

    /**
     * Combines current into last; implementations write into last, which is then saved in place of
     * current.
     */
    void merge(StatLogRecord current, StatLogRecord last);

}
