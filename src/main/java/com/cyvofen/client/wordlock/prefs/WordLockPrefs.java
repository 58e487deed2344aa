/*
 * Each getter and setter opens the preferences again through prefs(). Every switch defaults to
 * false, and the check time defaults to 0. Writes use apply, so they return at once and reach the
 * disk later.
 */
package com.cyvofen.client.wordlock.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.client.framework.module.AppModule;

/**
 * The word lock's switches and bookkeeping, kept in one preferences file that the app, the lock
 * and the poster process all read (opened in multi-process mode, so each read sees the others'
 * writes).
 */
public final class WordLockPrefs {
    private static final String LOCK_ENABLED = "lock_enabled";
    private static final String POSTER_ENABLED = "poster_enabled";
    private static final String POSTER_ASKED = "poster_asked";
    private static final String POSTER_CARD_HIDDEN = "poster_card_hidden";
    private static final String POSTER_PRELOADED = "poster_preloaded";
    private static final String FIRST_SETTING_PENDING = "first_setting_pending";
    private static final String SWITCH_POSTER_READY = "switch_poster_ready";
    private static final String LAST_BOOK_RESOURCE_CHECK = "last_book_resource_check";

    private WordLockPrefs() {
    }

    @SuppressWarnings("deprecation")
    private static SharedPreferences prefs() {
        // MODE_MULTI_PROCESS makes Android reload the file when another process has changed it,
        // which is why this is fetched on every call instead of being cached.
        return AppModule.getContext().getSharedPreferences("wordlock", Context.MODE_MULTI_PROCESS);
    }

    private static void put(String key, boolean value) {
        // apply makes the value visible in this process at once, but another process sees it only
        // after the asynchronous write reaches the disk.
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Whether the user turned the lock screen on; off until then. */
    public static boolean isLockEnabled() {
        return prefs().getBoolean(LOCK_ENABLED, false);
    }

    public static void setLockEnabled(boolean enabled) {
        put(LOCK_ENABLED, enabled);
    }

    /** Whether the lock screen shows word posters; off until the user turns them on. */
    public static boolean isPosterEnabled() {
        return prefs().getBoolean(POSTER_ENABLED, false);
    }

    public static void setPosterEnabled(boolean enabled) {
        put(POSTER_ENABLED, enabled);
    }

    public static void setPosterAsked(boolean asked) {
        put(POSTER_ASKED, asked);
    }

    public static boolean isPosterCardHidden() {
        return prefs().getBoolean(POSTER_CARD_HIDDEN, false);
    }

    public static void setPosterPreloaded(boolean preloaded) {
        put(POSTER_PRELOADED, preloaded);
    }

    public static void setFirstSettingPending(boolean pending) {
        put(FIRST_SETTING_PENDING, pending);
    }

    /** Whether the built-in switch poster's files are all in the poster store. */
    public static boolean isSwitchPosterReady() {
        return prefs().getBoolean(SWITCH_POSTER_READY, false);
    }

    public static void setSwitchPosterReady(boolean ready) {
        put(SWITCH_POSTER_READY, ready);
    }

    public static long getLastBookResourceCheckTime() {
        // Returns 0 until the time has been set, so any elapsed-time comparison treats the check
        // as long overdue.
        return prefs().getLong(LAST_BOOK_RESOURCE_CHECK, 0L);
    }

    public static void setLastBookResourceCheckTime(long time) {
        // Written here directly, because put only takes booleans.
        prefs().edit().putLong(LAST_BOOK_RESOURCE_CHECK, time).apply();
    }
}
