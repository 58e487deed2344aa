package com.cyvofen.main.plusreview.data.load;

import android.content.Context;

import java.util.List;

/**
 * Hands cached match-test results on for syncing. The server protocol (src/main/thrift) has no
 * match-test service, so results can't be sent: sync reports them as not synced.
 */
public class MatchTestLoader {

    /** Told when a sync attempt has ended. */
    public interface OnDataSyncListener {
        void onTestDataSynced(boolean dataSynced, int currentUnit);
    }

    private final OnDataSyncListener listener;

    private MatchTestLoader(OnDataSyncListener listener) {
        this.listener = listener;
    }

    public static MatchTestLoader createInstance(Context context, OnDataSyncListener listener) {
        return new MatchTestLoader(listener);
    }

    public void sync(List<?> results) {
        listener.onTestDataSynced(false, 0);
    }
}
