/*
 * Looks up a per-mode stored cap under the key "pref_item_cap_" followed by the mode number.
 */
package com.cyvofen.main.utils;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;

/** The number of words one review round of a mode holds; a stored cap overrides the default. */
public final class ItemCapUtils {

    private ItemCapUtils() {
    }

    public static int getLimit(int mode, int defaultLimit) {
        int cap = PreferenceHelper.getInt("pref_item_cap_" + mode);
        // Only a positive stored value wins; zero or a negative value falls back to defaultLimit.
        return cap > 0 ? cap : defaultLimit;
    }
}
