/*
 * Performs a single HTTP attempt over HttpURLConnection, taking both the request and the response
 * from the shared HttpTaskContext. Every path opens the connection, fills the response's status,
 * copies the body to memory or to a file, and disconnects in finally. Cancellation is checked
 * between chunks through the response's cancelled flag.
 */
package com.cyvofen.client.framework.network.http;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One attempt of a task: opens the URL with the given read and connection timeouts and writes the
 * answer into the task's response, or into the download's local file. What it throws goes to
 * HttpExecutor, which decides on a retry.
 */
public class HttpSession {
    private static final int HTTP_RANGE_NOT_SATISFIABLE = 416;

    private final HttpTaskContext task;

    public HttpSession(HttpTaskContext task) {
        this.task = task;
    }

    /**
     * Downloads url into the download request's local file and tells h when the body starts to
     * arrive. Returns false on a status other than 200/206 or when the task is cancelled midway.
     */
    public boolean downloadUrl(String url, boolean append, Handler h, int timeout, int connectionTimeout) throws Exception {
        File file = new File(task.getDownloadRequest().localPath);
        // Example: with append set and 1000 bytes already on disk, the request carries Range
        // bytes=1000-. If the file is missing or append is off, the whole file is fetched.
        long offset = append && file.exists() ? file.length() : 0;
        HttpURLConnection connection = open(url, timeout, connectionTimeout);
        try {
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            HttpResponse response = task.getDownloadResponse();
            response.setUrl(url);
            response.readResponse(connection);
            // A 416 answer to a range request is reported by throwing NoNeed2DownloadException
            // rather than returning false.
            if (offset > 0 && response.responseCode == HTTP_RANGE_NOT_SATISFIABLE) {
                throw new NoNeed2DownloadException(url);
            }
            if (!response.isSuccess()) {
                return false;
            }
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            // The running signal is sent only after a successful status, just before the body is
            // copied.
            h.sendEmptyMessage(HttpExecutor.STATE_RUNNING);
            // a 200 answer to a range request holds the whole file, so it replaces the old part
            boolean partial = response.responseCode == HttpURLConnection.HTTP_PARTIAL;
            // If the task is cancelled, copy returns false and leaves whatever it had written so
            // far in the file.
            return copy(connection.getInputStream(), new FileOutputStream(file, partial), response);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The request's own URL and append flag are passed to downloadUrl.
     */
    public boolean downloadRequest(Handler h, int timeout, int connectionTimeout, AttemptRecord record) throws Exception {
        DownloadRequest request = task.getDownloadRequest();
        return downloadUrl(request.getUrl(), request.isAppend(), h, timeout, connectionTimeout);
    }

    public void request(int timeout, int connectionTimeout, AttemptRecord record) throws Exception {
        send(null, timeout, connectionTimeout);
    }

    public void execute(int timeout, int connectionTimeout, AttemptRecord record) throws Exception {
        send(null, timeout, connectionTimeout);
    }

    public void executeSecondary(int timeout, int connectionTimeout, AttemptRecord record) throws Exception {
        // A null body becomes an empty array, so the request is still POSTed.
        send(task.getRequest().body != null ? task.getRequest().body : new byte[0], timeout, connectionTimeout);
    }

    /**
     * GETs (body null) or POSTs the request's URL and keeps a successful answer's body.
     */
    private void send(byte[] body, int timeout, int connectionTimeout) throws Exception {
        String url = task.getRequest().getUrl();
        HttpURLConnection connection = open(url, timeout, connectionTimeout);
        try {
            if (body != null) {
                // Enabling output makes HttpURLConnection send a POST.
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            }
            HttpResponse response = task.getResponse();
            response.setUrl(url);
            response.readResponse(connection);
            // For a failed status, body and contentLength are left as they were.
            if (response.isSuccess()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                copy(connection.getInputStream(), bytes, response);
                response.body = bytes.toByteArray();
                // contentLength is the number of bytes actually read, whatever the header said.
                response.contentLength = response.body.length;
            }
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url, int timeout, int connectionTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectionTimeout);
        connection.setReadTimeout(timeout);
        return connection;
    }

    private static boolean copy(InputStream in, OutputStream out, HttpResponse response) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                // The check runs once per 8 KB chunk, so a read that blocks delays the cancel
                // until that read returns.
                if (response.cancelled) {
                    return false;
                }
                out.write(buffer, 0, n);
            }
            return true;
        } finally {
            // Both streams are closed on every exit, including cancellation and exceptions.
            out.close();
            in.close();
        }
    }
}
