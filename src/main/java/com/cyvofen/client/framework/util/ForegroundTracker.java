/*
 * Tracks whether the app is in the foreground and since when it has been in the background. After
 * register, lifecycle callbacks count started activities, set foreground on any resume, and clear
 * it with a timestamp when the last started activity stops. Below API 14, isForeground instead
 * asks ActivityManager whether the top running task belongs to this package.
 */
package com.cyvofen.client.framework.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.cyvofen.client.framework.FrameworkStartupModule;

import java.util.List;

public class ForegroundTracker {
    private static ForegroundTracker instance = null;

    /**
     * Counts activities between onStart and onStop, and reaching 0 means no activity is visible.
     */
    private int startedCount = 0;
    private boolean foreground = false;
    private long backgroundSince = 0;

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            ++startedCount;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Foreground is set on resume, not on start, so an activity that has started but not
            // resumed does not count yet.
            foreground = true;
            backgroundSince = 0;
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            --startedCount;
            if (startedCount == 0) {
                foreground = false;
                // Wall-clock milliseconds at which the last activity stopped.
                backgroundSince = System.currentTimeMillis();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Lazily created process-wide instance, where the class lock keeps two threads from both
     * constructing it.
     */
    public static ForegroundTracker getInstance() {
        if (null == instance) {
            synchronized (ForegroundTracker.class) {
                if (null == instance) {
                    instance = new ForegroundTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called with the application before isForeground can report anything but false on API
     * 14 and later.
     */
    public void register(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public boolean isForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return foreground;
        }

        final Context context = FrameworkStartupModule.getContext();
        final String packageName = context.getPackageName();
        final List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        if (tasks.size() > 0 &&
                packageName.equals(tasks.get(0).topActivity.getPackageName())) {
            return true;
        }

        return false;
    }

    /**
     * Returns 0 while in the foreground or before the first time all activities stop.
     */
    public long getBackgroundSince() {
        return backgroundSince;
    }
}
