/*
 * Picks collected words for review from CollectWordsManager's records. A word counts as pending
 * while its score is under REVIEW_TIMES. loadItems emits the pending words that are not attached,
 * lowest score first. Callers attachItem a word while it is in use and detachItem it afterwards.
 * The attached set lives only in this instance and is emptied by init and release.
 */
package com.cyvofen.main.collectreview.store;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.managers.CollectWordsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Scheduler;

/**
 * The collected words to review: a word is finished once it has been reviewed right
 * REVIEW_TIMES times (its score); words handed out and not yet back are attached and not handed
 * out again.
 */
public class ReviewSource {

    static final int REVIEW_TIMES = 3;

    /**
     * universeTopicId of each word that has been handed out and not yet detached.
     */
    private final Set<Long> attached = new HashSet<>();

    public void init() {
        attached.clear();
    }

    public void release() {
        attached.clear();
    }

    public int getPendingCount() {
        int n = 0;
        for (CollectWordRecord r : records()) {
            n += r.score < REVIEW_TIMES ? 1 : 0;
        }
        return n;
    }

    public int getFinishedCount() {
        // Total minus pending, so any score of REVIEW_TIMES or more counts as finished; the two
        // counts take separate snapshots of the records.
        return records().size() - getPendingCount();
    }

    /** Emits the unfinished words, least reviewed first, on the given scheduler. */
    public Observable<ReviewItem> loadItems(Context context, Scheduler scheduler) {
        // defer builds the list at subscription time, so it sees the records and the attached set
        // as they are then, not when loadItems was called.
        return Observable.defer(() -> {
            List<CollectWordRecord> list = new ArrayList<>();
            for (CollectWordRecord r : records()) {
                if (r.score < REVIEW_TIMES && !attached.contains(r.universeTopicId)) {
                    list.add(r);
                }
            }
            // Collections.sort is stable, so scores 2, 0, 1 come out as 0, 1, 2, and words with
            // equal scores keep the manager's order.
            Collections.sort(list, (a, b) -> Integer.compare(a.score, b.score));
            List<ReviewItem> items = new ArrayList<>();
            for (CollectWordRecord r : list) {
                items.add(new ReviewItem(r));
            }
            return Observable.from(items);
        }).subscribeOn(scheduler);
    }

    public void attachItem(ReviewItem item) {
        attached.add(item.getRecord().universeTopicId);
    }

    public void detachItem(ReviewItem item) {
        attached.remove(item.getRecord().universeTopicId);
    }

    /**
     * Returns a copy of the manager's values, so the loops here iterate a separate list rather
     * than the manager's map.
     */
    private static List<CollectWordRecord> records() {
        return new ArrayList<>(CollectWordsManager.getInstance().getRecords().values());
    }
}
