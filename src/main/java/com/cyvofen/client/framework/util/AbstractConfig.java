/*
 * Holds a TimeoutConfig and a retry count that subclasses fill in; until they do, the getters
 * return null and 0.
 */
package com.cyvofen.client.framework.util;

import com.cyvofen.client.framework.network.http.TimeoutConfig;

/**
 * Base of a settings singleton: the timeouts and the retry budget that its subclass sets.
 */
public abstract class AbstractConfig {
    protected TimeoutConfig timeoutConfig;
    protected int maxRetries;

    public TimeoutConfig getTimeoutConfig() {
        return timeoutConfig;
    }

    public int getMaxRetries() {
        return maxRetries;
    }
}
