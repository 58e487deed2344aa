/*
 * A plain holder with public fields and no behaviour of its own.
 */
package com.cyvofen.client.framework.network.http;

/**
 * One attempt of a retried request: its one-based number, what went wrong, and the time since
 * the first attempt began.
 */
public class AttemptRecord {
    public int attempt;
    public String message;
    public long elapsedMillis;
}
