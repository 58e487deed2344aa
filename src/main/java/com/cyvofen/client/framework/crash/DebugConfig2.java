/*
 * Sets up crash handling once per process and gives the rest of the code a way to log caught
 * exceptions.
 */
package com.cyvofen.client.framework.crash;

import com.cyvofen.client.framework.log.Logger2;

/**
 * Crash reporting for the app: init() puts a CrashReporter in front of the default handler, and
 * reportException writes what was caught to the log.
 */
public final class DebugConfig2 {

    private static final String TAG = "DebugConfig2";

    private DebugConfig2() {
    }

    public static void init() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The check keeps a second init from wrapping an existing CrashReporter inside another
        // one. The previous handler is handed to the new reporter.
        if (!(current instanceof CrashReporter)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(current));
        }
    }

    public static void reportException(Exception e) {
        Logger2.error(TAG, "uncaught exception", e);
    }
}
