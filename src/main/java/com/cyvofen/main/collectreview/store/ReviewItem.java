/*
 * Wraps one CollectWordRecord so the review source can hand it out and track it by the record's
 * universeTopicId.
 */
package com.cyvofen.main.collectreview.store;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;

/** One collected word in a collect-review round. */
public class ReviewItem {

    private final CollectWordRecord record;

    public ReviewItem(CollectWordRecord record) {
        this.record = record;
    }

    public CollectWordRecord getRecord() {
        return record;
    }
}
