/*
 * Reads and clears bits of one int in a private preference file. A missing value counts as ~0, so
 * every flag starts on, and clearFlag only ever turns bits off.
 */
package com.cyvofen.main.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.client.framework.module.AppModule;

/**
 * Features and one-time prompts kept as bits of one stored int (like UserGuideFlags); every bit
 * is on until cleared, e.g. 8192 once the rating prompt has been answered.
 */
public final class FeatureFlags {

    private static final String KEY = "pref_feature_flags";

    private FeatureFlags() {
    }

    public static boolean isEnabled(int flag) {
        // A flag made of several bits counts as enabled while any one of them is still set.
        return (prefs().getInt(KEY, ~0) & flag) != 0;
    }

    public static void clearFlag(int flag) {
        // Clearing a bit that is already off writes the same value again.
        prefs().edit().putInt(KEY, prefs().getInt(KEY, ~0) & ~flag).apply();
    }

    private static SharedPreferences prefs() {
        return AppModule.getContext().getSharedPreferences("feature_flags", Context.MODE_PRIVATE);
    }
}
