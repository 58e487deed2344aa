/*
 * Sends one serialized Thrift message by HTTP POST, trying up to retries plus one URLs in turn.
 * Each attempt opens a connection, applies timeouts from the listener or the stored values, sets
 * the Thrift content headers and the lines from the KeyValueStore, writes the body and reads the
 * whole reply into memory. The first attempt that answers 200 returns its bytes. The setters take
 * effect only if called before post, which reads the fields on every attempt.
 */
package com.cyvofen.client.business.thrift.request;

import com.cyvofen.client.business.thrift.IntLookup;
import com.cyvofen.client.business.thrift.KeyValueStore;
import com.cyvofen.client.business.thrift.UrlProvider;

import org.apache.thrift.transport.TTransportException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one Thrift message over HTTP and returns the reply. The first try and each retry go to
 * the URL the UrlProvider gives for that attempt (the last one to the backup host); a failed
 * connection or a reply other than 200 moves on to the next attempt.
 */
public class ThriftClient {

    /**
     * Milliseconds, used for both connect and read when no listener is set.
     */
    private static final int DEFAULT_TIMEOUT = 15000;

    private final UrlProvider urls;

    private KeyValueStore headers;

    private int retries;

    private int connectTimeout = DEFAULT_TIMEOUT;

    private int readTimeout = DEFAULT_TIMEOUT;

    private IntLookup listener;

    private boolean secure;

    public ThriftClient(UrlProvider urls) {
        this.urls = urls;
    }

    public void setHeaders(KeyValueStore headers) {
        this.headers = headers;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Per-attempt timeouts: lookupFirst gives the connect timeout, lookupSecond the read timeout.
     */
    public void setListener(IntLookup listener) {
        this.listener = listener;
    }

    /**
     * https in place of the hosts' http.
     */
    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public byte[] post(byte[] body) throws TTransportException {
        // retries counts extra tries; for example, retries 2 gives attempts 3, with indices 0, 1
        // and 2 passed to the UrlProvider.
        final int attempts = retries + 1;
        IOException failure = null;
        for (int i = 0; i < attempts; i++) {
            String url = urls.buildUrl(i, attempts);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        secure ? url.replaceFirst("^http:", "https:") : url).openConnection();
                connection.setConnectTimeout(listener == null ? connectTimeout : listener.lookupFirst(i, connectTimeout));
                connection.setReadTimeout(listener == null ? readTimeout : listener.lookupSecond(i, readTimeout));
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-thrift");
                connection.setRequestProperty("Accept", "application/x-thrift");
                // Headers come back from the store's text form. Each CRLF line is split at the
                // first colon-space, so a: b: c gives name a and value b: c; lines without one are
                // skipped.
                for (String line : headers == null ? new String[0] : headers.getValue().split("\r\n")) {
                    String[] header = line.split(": ", 2);
                    if (header.length == 2) {
                        connection.setRequestProperty(header[0], header[1]);
                    }
                }
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
                // A non-200 status becomes an IOException, so the catch below treats it like a
                // connection failure and moves on to the next attempt.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
                }
                InputStream in = connection.getInputStream();
                try {
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        reply.write(buffer, 0, n);
                    }
                    return reply.toByteArray();
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            } catch (IOException e) {
                // Only the last failure is kept; RuntimeExceptions are not caught and end the loop
                // at once.
                failure = e;
            }
        }
        // Reached only after every attempt has failed.
        throw new TTransportException(failure);
    }
}
