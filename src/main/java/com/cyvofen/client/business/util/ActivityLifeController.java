/*
 * A singleton list of registered activities, guarded by the instance lock, which finishAll empties
 * and finishes in one go.
 */
package com.cyvofen.client.business.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities of the sign-in flow that registered themselves, so that signing in or out
 * can close them all at once (finishAll).
 */
public final class ActivityLifeController {

    private static final ActivityLifeController INSTANCE = new ActivityLifeController();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityLifeController() {
    }

    public static ActivityLifeController get() {
        return INSTANCE;
    }

    public synchronized void register(Activity activity) {
        // Registering the same activity twice keeps a single entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every registered activity that is not finishing yet and forgets them all. */
    public void finishAll() {
        List<Activity> open;
        synchronized (this) {
            // The list is copied and cleared under the lock, and the activities are finished
            // outside it, so the lock is not held while calling into them; later unregister calls
            // find nothing to remove.
            open = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
