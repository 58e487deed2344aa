/*
 * Reads one boolean switch from the app's key-value store.
 */
package com.cyvofen.client.business.util;

import com.cyvofen.client.business.dataset.prefs.KeyValueStore;

/**
 * Whether the entries that offer downloading the companion apps are shown (on unless switched off
 * under "download_entries_enabled").
 */
public final class DownloadSwitch {

    private DownloadSwitch() {
    }

    public static boolean isEnabled() {
        // Defaults to true when the key was never stored.
        return KeyValueStore.getInstance().getBoolean("download_entries_enabled", true);
    }
}
