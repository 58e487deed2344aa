/*
 * Thin accessors over the default SharedPreferences of the application context, fetched anew on
 * each call. Unset keys read as null, as the given default, or as 0.
 */
package com.cyvofen.client.business.dataset.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyvofen.client.framework.module.AppModule;

/**
 * The app's plain settings by key, in its default SharedPreferences (the signed-in user's token
 * is kept under "user_token").
 */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppModule.getContext());
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value. A null value removes the key, as SharedPreferences
        // treats it.
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** 0 when unset. */
    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
