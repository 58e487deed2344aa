/*
 * A mutable holder whose public fields are read by HttpSession through the getters or directly.
 */
package com.cyvofen.client.framework.network.http;

import com.cyvofen.client.framework.util.BackoffPolicy;

/**
 * What one HTTP task asks for. A timeout, connection timeout or retry count of zero or below
 * leaves the value to HttpConfig. A primary request is sent as a GET; any other is POSTed with
 * body.
 */
public class HttpRequest {
    public String url;
    public int timeout;
    public int connectionTimeout;
    public int retries;
    /**
     * A download goes on from the length the local file already has.
     */
    public boolean append;
    public BackoffPolicy backoffPolicy;
    /**
     * Requests are primary unless a caller clears this field.
     */
    public boolean primary = true;
    /**
     * Read only for non-primary requests. A null body is sent as an empty POST.
     */
    public byte[] body;

    public String getUrl() {
        return url;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getRetries() {
        return retries;
    }

    public boolean isAppend() {
        return append;
    }

    public BackoffPolicy getBackoffPolicy() {
        return backoffPolicy;
    }

    public boolean isPrimary() {
        return primary;
    }
}
