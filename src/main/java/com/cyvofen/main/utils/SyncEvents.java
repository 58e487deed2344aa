/*
 * Only a holder for event classes; the private constructor prevents instances of SyncEvents
 * itself.
 */
package com.cyvofen.main.utils;

/** EventBus events posted when local study data has been synced with the server. */
public final class SyncEvents {

    private SyncEvents() {
    }

    /** Learn records were uploaded; count is how many. */
    public static class LearnRecordSyncEvent {
        /**
         * Public and mutable; the poster sets it after construction.
         */
        public int count;
    }
}
