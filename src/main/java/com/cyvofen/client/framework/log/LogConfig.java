/*
 * Passes through two flags that are fixed when the app is built, so they cannot change at run
 * time.
 */
package com.cyvofen.client.framework.log;

import com.veldetro.andriod.care.BuildConfig;

/**
 * Whether the app logs at all, and whether it logs the verbose debug details, as the build sets.
 */
public final class LogConfig {

    private LogConfig() {
    }

    public static boolean isLogEnabled() {
        return BuildConfig.ENABLE_LOG;
    }

    public static boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }
}
