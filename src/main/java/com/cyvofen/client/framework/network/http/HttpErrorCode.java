/*
 * Negative result codes that HttpExecutor writes into a response's responseCode in place of an
 * HTTP status, so a failure code can never be mistaken for a real, positive status.
 */
package com.cyvofen.client.framework.network.http;

public class HttpErrorCode {
    public static final int ERROR_UNKNOWN = -10;
    public static final int ERROR_UNKNOWN_2 = -11;
    public static final int ERROR_SOCKET = -12;
    public static final int ERROR_TIMEOUT = -13;
    public static final int ERROR_UNSUPPORTED = -14;

    public static final int ERROR_15 = -15;
    public static final int ERROR_16 = -16;
    public static final int ERROR_17 = -17;

    public static final int ERROR_FILE_NOT_FOUND = -100;
    public static final int ERROR_NO_NEED_DOWNLOAD = -101;
}
