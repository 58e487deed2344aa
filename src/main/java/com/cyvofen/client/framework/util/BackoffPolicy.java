/*
 * Interpolates a timeout linearly between two bounds by attempt number.
 */
package com.cyvofen.client.framework.util;

/**
 * Lets the timeout of a retried request grow with each attempt: from the first timeout on attempt
 * 0 in even steps up to the last timeout on the final attempt of the retry budget.
 */
public class BackoffPolicy {
    private final long firstTimeout;
    private final long lastTimeout;

    public BackoffPolicy(long firstTimeout, long lastTimeout) {
        this.firstTimeout = firstTimeout;
        this.lastTimeout = lastTimeout;
    }

    public long computeTimeout(int retries, int attempt) {
        if (retries <= 1) {
            return lastTimeout;
        }
        // With timeouts 1000 and 5000 and 5 retries, attempt 2 gives 1000 + 4000*2/4 = 3000;
        // attempts past retries-1 stay at 5000.
        return firstTimeout + (lastTimeout - firstTimeout) * Math.min(attempt, retries - 1) / (retries - 1);
    }
}
