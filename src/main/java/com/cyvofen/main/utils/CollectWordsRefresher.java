/*
 * Keeps a static list of live refreshable activities: each adds itself in onCreate and removes
 * itself in onDestroy. notifyCollectChanged calls refresh on every activity in the list at that
 * moment. The list is a plain ArrayList, and the lifecycle callbacks that change it run on the
 * main thread.
 */
package com.cyvofen.main.utils;

import android.os.Bundle;

import com.cyvofen.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Tells the open screens that show collected words to refresh after the collection changed. */
public final class CollectWordsRefresher {

    private static final List<CollectRefreshableActivity> ACTIVITIES = new ArrayList<>();

    private CollectWordsRefresher() {
    }

    /** Called after a word was collected or uncollected. */
    public static void notifyCollectChanged() {
        // Iterates over a copy, so a refresh that creates or finishes an activity can change the
        // list without throwing ConcurrentModificationException mid-loop.
        for (CollectRefreshableActivity activity : new ArrayList<>(ACTIVITIES)) {
            activity.refresh();
        }
    }

    /** An activity that refreshes itself while it exists whenever the collected words change. */
    public abstract static class CollectRefreshableActivity extends BaseFragmentActivity {

        public abstract void refresh();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Each creation registers the new instance; a recreated activity is a new object that
            // adds itself, while the old one leaves in its onDestroy.
            ACTIVITIES.add(this);
        }

        @Override
        protected void onDestroy() {
            // Removal happens before super.onDestroy, so a destroyed activity is neither refreshed
            // nor held by the static list.
            ACTIVITIES.remove(this);
            super.onDestroy();
        }
    }
}
