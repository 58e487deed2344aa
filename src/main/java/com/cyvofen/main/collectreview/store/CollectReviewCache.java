/*
 * Process-wide singleton that fronts a ReviewSource and records each submitted review item. init
 * must run before submitItem, since it creates the query handler used for score writes, and
 * release clears it. Items registered with addListener are detached on their next submit instead
 * of being scored.
 */
package com.cyvofen.main.collectreview.store;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.prefs.CollectWordTable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Scheduler;

public final class CollectReviewCache {
    private static final CollectReviewCache INSTANCE = new CollectReviewCache();

    private CollectQueryHandler queryHandler;

    /**
     * Items to detach rather than score on submit; the same item can appear more than once.
     */
    private List<ReviewItem> listeners;

    private ReviewSource source;

    private CollectReviewCache() {
        listeners = new ArrayList<>(0);
        source = new ReviewSource();
    }

    public static CollectReviewCache getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        source.init();

        queryHandler = new CollectQueryHandler(context.getContentResolver());
    }

    public void release() {
        source.release();

        queryHandler = null;
    }

    public int getPendingCount() {
        return source.getPendingCount();
    }

    public int getFinishedCount() {
        return source.getFinishedCount();
    }

    public Observable<ReviewItem> loadItems(Context context, Scheduler request) {
        return source.loadItems(context, request);
    }

    public void attachItem(ReviewItem item) {
        source.attachItem(item);
    }

    public void addListener(ReviewItem item) {
        listeners.add(item);
    }

    public void submitItem(ReviewItem item) {
        // Removal drops one occurrence, so an item added twice is detached on two submits; an
        // unregistered item gains one point, score 2 becoming 3, written asynchronously.
        if (listeners.remove(item)) {
            source.detachItem(item);
        } else {
            CollectWordRecord record = item.getRecord();

            if (null != record) {
                record.score += 1;
            }

            CollectWordTable.updateAsync(queryHandler, record);
        }
    }

    public void detachItem(ReviewItem item) {
        source.detachItem(item);
    }

    public int getBatchSize() {
         // Batch size is fixed at three items.
         return 3;
    }

    /**
     * Overrides no callbacks, so AsyncQueryHandler's completion hooks stay empty and finished
     * writes are not followed up.
     */
    private static class CollectQueryHandler extends AsyncQueryHandler {

        public CollectQueryHandler(ContentResolver cr) {
            super(cr);
        }
    }
}
