/*
 * A static pass-through to AppModule.getContext. The private constructor means the class is never
 * instantiated, and it keeps no state of its own.
 */
package com.cyvofen.main;

import android.content.Context;

import com.cyvofen.client.framework.module.AppModule;

/** Hands the application context to code that has no context of its own. */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    /** The application's context, as AppModule.init received it at start-up. */
    public static Context getContext() {
        return AppModule.getContext();
    }
}
