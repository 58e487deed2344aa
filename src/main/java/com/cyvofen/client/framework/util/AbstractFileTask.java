/*
 * Gives file jobs a cancel check over a shared FlagHolder and a helper that closes streams without
 * throwing.
 */
package com.cyvofen.client.framework.util;

import java.io.Closeable;

/**
 * Base of the file jobs (unzip) that a caller may cancel through a shared {@link FlagHolder}.
 */
public abstract class AbstractFileTask {
    /** Set by the running job; its enabled flag asks the job to stop. */
    protected FlagHolder flagHolder;

    public boolean isCanceled() {
        // False while no holder is set, so a job without one cannot be cancelled.
        return flagHolder != null && flagHolder.enabled;
    }

    /** Closes the stream if there is one, ignoring the failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
