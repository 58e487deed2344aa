/*
 * Reads and writes the lock-screen and add-post flags kept in WordLockPrefs, and applies the side
 * effects of each change. Turning the lock on starts the lock service and makes sure its daemon
 * runs, and turning it off stops the daemon. Changing the add-post flag logs a button event.
 */
package com.cyvofen.main.activity.setting.post;

import android.content.Context;

import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.client.wordlock.service.WordLockDaemon;
import com.cyvofen.client.wordlock.service.WordLockService;
import rx.Subscription;


public class PostSettingRepository {
    public static final String TAG = "PostRepo";

    private Subscription subscription;

    public boolean isLocked() {
        return WordLockPrefs.isLockEnabled();
    }

    public boolean isAddPostEnabled() {
        return WordLockPrefs.isPosterEnabled();
    }

    public void setLocked(Context context, boolean enabled) {
        WordLockPrefs.setLockEnabled(enabled);
        if (enabled) {
            WordLockService.startLock(context, null);
            WordLockDaemon.ensureRunning(context);
        } else {
            WordLockDaemon.stop(context);
        }
    }

    public void setAddPostEnabled(Context context, boolean enabled) {
        WordLockPrefs.setPosterEnabled(enabled);

        // Enabling logs setting_poster_open with b_poster_open, and disabling logs the give_up
        // pair. Both go under the setting category as a btn_click.
        String event = enabled? "setting_poster_open": "setting_poster_give_up";
        String ei = enabled? "b_poster_open": "b_poster_give_up";
        StatsManager.getInstance().logButtonEvent(context, 1, event, "setting", "btn_click", ei);

        if (subscription != null && subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
