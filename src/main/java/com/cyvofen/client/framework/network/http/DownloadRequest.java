/*
 * Adds the target file path that HttpSession.downloadUrl writes to.
 */
package com.cyvofen.client.framework.network.http;

/**
 * A request whose answer is written to a local file.
 */
public class DownloadRequest extends HttpRequest {
    /**
     * HttpSession creates this path's parent directories before writing.
     */
    public String localPath;
}
