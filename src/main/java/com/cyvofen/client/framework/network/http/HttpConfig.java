/*
 * Keeps one shared, lazily created set of HTTP timeout and retry defaults. The primary
 * TimeoutConfig and maxRetries are inherited fields that HttpExecutor falls back to for the read
 * timeout and retry budget. The separate fallback TimeoutConfig supplies the connection timeout.
 * Each setter replaces a whole TimeoutConfig object rather than changing the one already held.
 */
package com.cyvofen.client.framework.network.http;

import com.cyvofen.client.framework.util.AbstractConfig;

public class HttpConfig extends AbstractConfig {
    private static HttpConfig instance = null;
    private TimeoutConfig fallbackConfig = null;

    private HttpConfig() {
        super();
        // The three values go to the connect/read/write slots, but HttpExecutor reads them through
        // getNetworkTimeout, which picks one slot by network type.
        timeoutConfig = new TimeoutConfig(30000, 20000, 10000);
        // Read by every HttpExecutor loop as the connection timeout whenever a request leaves its
        // own at zero or below.
        fallbackConfig = new TimeoutConfig(20000, 10000, 5000);
        maxRetries = 5;
    }

    public static HttpConfig getInstance() {
        if (instance == null) {
            synchronized (HttpConfig.class) {
                if (instance == null) {
                    instance = new HttpConfig();
                }
            }
        }
        return instance;
    }

    public void setConfig(int connectionTimeout, int readTimeout, int writeTimeout) {
        timeoutConfig = new TimeoutConfig(connectionTimeout, readTimeout, writeTimeout);
    }

    public TimeoutConfig getFallbackConfig() {
        return fallbackConfig;
    }

    public void setFallbackConfig(int connectionTimeout, int readTimeout, int writeTimeout) {
        fallbackConfig = new TimeoutConfig(connectionTimeout, readTimeout, writeTimeout);
    }
}
