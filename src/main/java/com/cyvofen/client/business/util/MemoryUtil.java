/*
 * Computes free heap as a fraction of the runtime's heap limit.
 */
package com.cyvofen.client.business.util;

/**
 * Memory left to the app.
 */
public final class MemoryUtil {

    private MemoryUtil() {
    }

    /**
     * The share of the heap limit still free, 0 to 1.
     */
    public static float getAvailableMemoryPercent() {
        Runtime rt = Runtime.getRuntime();
        // Unclaimed heap plus free claimed heap; for example, max 256, total 100 and free 20 give
        // 176 / 256 = 0.6875.
        return (rt.maxMemory() - rt.totalMemory() + rt.freeMemory()) / (float) rt.maxMemory();
    }
}
