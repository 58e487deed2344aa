/*
 * Builds the preference key for the count of words reviewed per dictionary and exercise mode.
 */
package com.cyvofen.main.progress;

import java.util.Locale;

/** Names the stored counters of review exercises. */
public final class ReviewPlanner {

    private ReviewPlanner() {
    }

    /** Key of the number of words reviewed with the given exercise mode in a dictionary. */
    public static String getCountKey(int dictId, int mode) {
        // For example, dictId 12 and mode 3 give review_count_12_3.
        return String.format(Locale.US, "review_count_%d_%d", dictId, mode);
    }
}
