/*
 * Holds one shared, mutable set of debug switches. enable is fixed at build time from
 * BuildConfig.DEBUG, while wantMoreCount can change at run time and every caller sees the change.
 */
package com.cyvofen.client.business.debug;

import com.veldetro.andriod.care.BuildConfig;

/**
 * Switches for trying the app out, on in debug builds only: "want more" then adds wantMoreCount
 * words instead of the usual 25.
 */
public final class DebugConfig {

    private static final DebugConfig INSTANCE = new DebugConfig();

    public final boolean enable = BuildConfig.DEBUG;
    public int wantMoreCount = 5;

    private DebugConfig() {
    }

    public static DebugConfig getsIntance() {
        return INSTANCE;
    }
}
