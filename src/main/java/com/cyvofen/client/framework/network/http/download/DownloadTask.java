/*
 * Builds a DownloadRequest from the task's timeouts, retry count, URL and target path, and hands
 * it to HttpExecutor in a fresh HttpTaskContext. A handler bound to the main looper is passed
 * through to downloadAndNotify. The boolean result comes back from that call and is stored in
 * fields the caller reads afterwards. The URL and local path persist between calls, so set or
 * clear them before each download.
 */
package com.cyvofen.client.framework.network.http.download;

import android.os.Handler;
import android.os.Looper;

import com.cyvofen.client.framework.network.http.DownloadRequest;
import com.cyvofen.client.framework.network.http.HttpExecutor;
import com.cyvofen.client.framework.network.http.HttpTaskContext;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.client.framework.util.FileHelper;

import java.io.File;

/**
 * Downloads one URL at a time to a local file through HttpExecutor, which retries a failed
 * attempt as its rules say. Without a local path the file goes to the app's download folder under
 * a name made from the URL. Runs on the caller's thread; one task may download several files in
 * turn, and a failed download leaves no file behind.
 */
public class DownloadTask {
    private final int connectTimeout;
    private final int readTimeout;
    private final int retryCount;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private String localPath;
    private String filePath;
    /**
     * Result of the last download() call; false before any call.
     */
    private boolean success;

    private DownloadTask(Builder builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        retryCount = builder.retryCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean download(String url) {
        setUrl(url);
        return download();
    }

    public boolean download() {
        DownloadRequest request = new DownloadRequest();
        request.url = url;
        request.connectionTimeout = connectTimeout;
        request.timeout = readTimeout;
        request.retries = retryCount;
        // Without a local path, the file name is the MD5 key of the URL, so the same URL always
        // maps to the same file. url must be set first, since keyFor reads it.
        request.localPath = localPath != null ? localPath : FileHelper.resolveRootFilePath(DensityUtil.keyFor(url));
        // Recorded before the download so that getFilePath and the cleanup below name the same
        // path, even when the download fails.
        filePath = request.localPath;
        success = new HttpExecutor(new HttpTaskContext(request)).downloadAndNotify(handler);
        if (!success) {
            // Removes what the failed download wrote at that path.
            new File(filePath).delete();
        }
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Sets the timeouts (ms) and the retry budget; any left at 0 come from HttpConfig.
     */
    public static class Builder {
        private int connectTimeout;
        private int readTimeout;
        private int retryCount;

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
