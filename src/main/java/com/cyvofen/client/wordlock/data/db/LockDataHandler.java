/*
 * Defers the cache change and the owner's callback to the main looper, so both run together, after
 * the caller's current work and in the order the calls were made.
 */
package com.cyvofen.client.wordlock.data.db;

import android.os.Handler;
import android.os.Looper;

import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.wordlock.data.ReviewCache;

import java.util.ArrayList;

/**
 * Brings word ids reviewed in the app into the lock's data: they leave the lock's review cache on
 * the main thread, after which onRefreshRvdWords tells the owner that one refresh is done.
 */
public class LockDataHandler {
    private final String name;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LockDataHandler(String name) {
        this.name = name;
    }

    public void refreshRevdWords(final ArrayList<String> ids) {
        // Posts even when already on the main thread. The list is read only when the runnable
        // runs, so the caller must not change it afterwards.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ReviewCache.removeAllById(ids);
                Logger2.info(name, "reviewed words refreshed: %s", ids);
                onRefreshRvdWords();
            }
        });
    }

    /** Called on the main thread once per refreshRevdWords. */
    public void onRefreshRvdWords() {
    }
}
