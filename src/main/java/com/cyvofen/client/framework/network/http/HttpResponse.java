/*
 * Mutable result of one HTTP exchange. readResponse fills its status, headers and content metadata
 * from an HttpURLConnection. HttpExecutor's loops check cancelled before each attempt and
 * overwrite responseCode with negative HttpErrorCode values on failure.
 */
package com.cyvofen.client.framework.network.http;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class HttpResponse {

    /**
     * Volatile, so a cancel set on another thread is seen by the retry loops' checks before the
     * next attempt.
     */
    public volatile boolean cancelled = false;

    public byte[] body;
    public int contentLength;
    public int responseCode;
    private String url;
    public String contentEncoding = "";
    public String contentType = "";
    public String serverTag = "";
    public String contentDisposition = "";
    public Map<String, List<String>> headers;

    public int retryCount = 0;

    public boolean isSuccess() {
        // Accepts 200 and 206. isSuccessOrRedirect instead accepts 200 and any 3xx, but not 206; a
        // negative error code such as -13 gives -13 / 100 == 0, so it never counts as a redirect.
        return (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL);
    }

    public boolean isSuccessOrRedirect() {
        return (responseCode == HttpURLConnection.HTTP_OK
                ||
                responseCode / 100 == 3);
    }

    protected void readResponse(HttpURLConnection connection) throws Exception {
        // A null connection leaves every field unchanged. Otherwise, missing headers can turn the
        // empty-string defaults into null.
        if (connection != null) {
            responseCode = connection.getResponseCode();
            contentEncoding = connection.getContentEncoding();
            contentType = connection.getContentType();
            headers = connection.getHeaderFields();
            contentDisposition = connection.getHeaderField("Content-Disposition");
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
