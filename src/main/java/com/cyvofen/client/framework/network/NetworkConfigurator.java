/*
 * Holds one static context for the whole process.
 */
package com.cyvofen.client.framework.network;

import android.content.Context;

/**
 * Keeps the application context that the network classes read the connection state through;
 * set once at start.
 */
public final class NetworkConfigurator {

    private static Context context;

    private NetworkConfigurator() {
    }

    public static void init(Context appContext) {
        // Only the application context is kept, so no Activity is held. getContext returns null
        // until init runs.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
