/*
 * Copies Build.MANUFACTURER into a public static field once; the field stays null until init runs.
 */
package com.cyvofen.client.framework.preference;

import android.os.Build;

/**
 * Device facts read once at start, for the settings that depend on the maker of the phone.
 */
public final class PreferenceInit {

    public static String manufacturer;

    private PreferenceInit() {
    }

    public static void init() {
        manufacturer = Build.MANUFACTURER;
    }
}
