/*
 * Holds no state and cannot be instantiated. needsPaddingCompensation reads the system density
 * afresh on every call.
 */
package com.cyvofen.client.wordtesting.config;

import android.content.res.Resources;

/**
 * Display settings of the word-testing views.
 */
public final class WordTestingConfig {
    private WordTestingConfig() {
    }

    /**
     * Whether the curve needs two more pixels on its left: on screens below 2x density the first
     * point's anti-aliased halo would otherwise be clipped by the view's edge.
     */
    public static boolean needsPaddingCompensation() {
        // A density of 1.5 returns true; exactly 2.0 returns false.
        return Resources.getSystem().getDisplayMetrics().density < 2f;
    }
}
