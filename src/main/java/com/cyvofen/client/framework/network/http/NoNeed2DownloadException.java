/*
 * Checked exception whose message is the URL of the download that was already complete.
 */
package com.cyvofen.client.framework.network.http;

/**
 * Thrown when a download that goes on from a local file finds the file already whole.
 */
public class NoNeed2DownloadException extends Exception {
    public NoNeed2DownloadException(String url) {
        super(url);
    }
}
