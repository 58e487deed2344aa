/*
 * Provides the module lifecycle hooks and also holds a single static Application for all modules.
 */
package com.cyvofen.client.framework.module;

import android.app.Application;

/**
 * One part of the app's start: BaseApp creates each module, calls onCreate() when the application
 * starts and onDestroy() when it terminates. The application itself is kept here for the whole
 * tree once BaseApp has called init(Application).
 */
public abstract class AppModule {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    /**
     * Returns the same object as getApplication, and null until init has run.
     */
    public static Application getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Runs the module's own start work.
     */
    public void onCreate() {
        // A subclass that overrides onCreate without calling super skips init.
        init();
    }

    /**
     * A module's start work; empty unless the module has some.
     */
    public void init() {
    }

    public void onDestroy() {
    }
}
