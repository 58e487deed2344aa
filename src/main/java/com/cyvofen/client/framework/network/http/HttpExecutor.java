/*
 * Runs one HttpTaskContext's request or download through HttpSession, retrying within a budget.
 * Each entry point first resolves timeout, retries and connection timeout, treating zero or
 * negative values as unset and taking defaults from HttpConfig. It then loops, building a fresh
 * HttpSession per attempt, until it succeeds, the response's cancelled flag is set, the outcome is
 * not retryable, or the budget runs out. Failures are reported by overwriting the shared
 * response's responseCode with an HttpErrorCode value. The request paths log attempts through
 * addAttemptRecord, and the download paths post STATE_DONE or STATE_FAILED to the caller's
 * Handler.
 */
package com.cyvofen.client.framework.network.http;

import android.os.Handler;

import com.cyvofen.client.framework.log.LogConfig;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.util.BackoffPolicy;

import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class HttpExecutor {
    public static final String TAG = "HttpManager";

    /**
     * Used as Handler message codes; only STATE_DONE and STATE_FAILED are sent by this class.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CANCELLED = 4;
    public static final int STATE_RETRY = 5;
    public static final int STATE_TIMEOUT = 6;

    /**
     * Shared by all the loops: they read its request settings and write outcomes into its response
     * objects.
     */
    private HttpTaskContext task;

    public HttpExecutor(HttpTaskContext task) {
        this.task = task;
    }

    public HttpTaskContext getTask() {
        return task;
    }

    /**
     * Retries only on SocketTimeoutException; a false return or any other exception ends the loop
     * at once. Returns the session's result and posts exactly one STATE_DONE or STATE_FAILED to h,
     * even when cancelled before the first attempt.
     */
    public boolean downloadOnce(Handler h) {
        final HttpRequest request = task.getRequest();
        int timeout = request.getTimeout();
        int retries = request.getRetries();
        int connectionTimeout = request.getConnectionTimeout();
        String url = request.getUrl();
        boolean append = request.isAppend();
        BackoffPolicy backoff = request.getBackoffPolicy();

        final HttpResponse response = task.getResponse();
        // Non-positive means unset: timeout and retries come from the primary config, while
        // connectionTimeout comes from the fallback config's network-dependent value.
        if (timeout <= 0) {
            timeout = HttpConfig.getInstance().getTimeoutConfig().getNetworkTimeout();
        }

        if (retries <= 0) {
            retries = HttpConfig.getInstance().getMaxRetries();
        }

        if (connectionTimeout <= 0) {
            connectionTimeout = HttpConfig.getInstance().getFallbackConfig().getNetworkTimeout();
        }

        // Reset so the count left in the response reflects only this call's timeouts.
        response.retryCount = 0;
        boolean succeed = false;
        HttpSession session = new HttpSession(task);
        while (!task.getResponse().cancelled) {

            try {
                // With a backoff policy, the timeout is recomputed on each attempt from the total
                // budget and the attempts so far, replacing the configured value;
                // connectionTimeout stays fixed.
                if (backoff != null) {
                    timeout = (int) backoff.computeTimeout(retries, response.retryCount);
                    if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                        Logger2.info(TAG, "trace download, backoff timeout %d, connection timout %d, retrying %d", timeout, connectionTimeout, response.retryCount);
                    }
                }

                succeed = session.downloadUrl(url, append, h, timeout, connectionTimeout);
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.info(TAG, "trace download ret: %b", succeed);
                }
                // The loop breaks whether downloadUrl returned true or false, so a plain false
                // result is never retried.
                break;
            }
            catch (SocketTimeoutException ex) {
                // With retries 5, the fifth timeout makes retryCount 5, so 5 >= 5 and the loop
                // stops with ERROR_TIMEOUT; at most five attempts run.
                response.retryCount++;
                if (response.retryCount >= retries) {
                    if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                        Logger2.error(TAG, "trace download ex, timeout. ", ex);
                    }
                    task.getResponse().responseCode = HttpErrorCode.ERROR_TIMEOUT;
                    break;
                }
            }
            catch (FileNotFoundException ex) {
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "trace download ex 1 ", ex);
                }
                task.getResponse().responseCode = HttpErrorCode.ERROR_FILE_NOT_FOUND;
                break;
            }
            catch (NoNeed2DownloadException ex) {
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "trace download ex 2 ", ex);
                }
                task.getResponse().responseCode = HttpErrorCode.ERROR_NO_NEED_DOWNLOAD;
                break;
            }
            catch (Exception ex) {
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "trace download ex 3 ", ex);
                }
                task.getResponse().responseCode = HttpErrorCode.ERROR_UNKNOWN;
                break;
            }
            catch (Throwable th) {
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "trace download throwable ", th);
                }

                // Only a non-negative code is replaced, so a negative HttpErrorCode already in the
                // response survives an Error thrown afterwards.
                if (task.getResponse().responseCode >= 0) {
                    task.getResponse().responseCode = HttpErrorCode.ERROR_UNKNOWN;
                }
                break;
            }
        }

        if (succeed) {
            h.sendEmptyMessage(STATE_DONE);
        }
        else {
            h.sendEmptyMessage(STATE_FAILED);
        }

        return succeed;
    }

    /**
     * Uses the retries argument instead of the request's own retry setting. It returns normally on
     * HTTP 200 without recording that attempt, posts no Handler message, and leaves the outcome in
     * task.getResponse().responseCode.
     */
    public void downloadWithRetry(final int retries) {
        int timeout = task.getRequest().getTimeout();
        int connectionTimeout = task.getRequest().getConnectionTimeout();
        if (timeout <= 0) {
            timeout = HttpConfig.getInstance().getTimeoutConfig().getNetworkTimeout();
        }
        int _retries = retries;
        if (_retries <= 0) {
            _retries = HttpConfig.getInstance().getMaxRetries();
        }

        if (connectionTimeout <= 0) {
            connectionTimeout = HttpConfig.getInstance().getFallbackConfig().getNetworkTimeout();
        }

        boolean shouldRetry = true;
        int retryCount = 0;
        // Taken once per call, so each record's elapsedMillis counts from the first attempt. For
        // example, attempts ending at 300 ms and 700 ms give records of 300 and 700, not 300 and
        // 400.
        long start = System.currentTimeMillis();

        while (!task.getResponse().cancelled && shouldRetry && retryCount < _retries) {
            final AttemptRecord record = new AttemptRecord();
            try {
                // Incremented before the request, so retryCount - 1 in messages is the zero-based
                // attempt index: the first attempt writes "retryCount:0".
                record.attempt = ++retryCount;

                HttpSession session = new HttpSession(task);
                session.request(timeout, connectionTimeout, record);

                if (task.getResponse().responseCode == HttpURLConnection.HTTP_OK) {
                    return;  // succeed

                } else {
                    // For example, a 404 on the first attempt gives "404|retryCount:0". The loop
                    // only retries if isRetryableCode accepts the code.
                    record.message = String.valueOf(task.getResponse().responseCode) + "|retryCount:" + (retryCount - 1);
                    shouldRetry = isRetryableCode(task.getResponse().responseCode);
                    task.addAttemptRecord(record);
                }

            }
            catch (SocketException e) {
                // The message is built before responseCode is overwritten, so its leading number
                // is whatever the session left there, followed by the exception class and message.
                record.message = String.valueOf(task.getResponse().responseCode) + "|retryCount:" + (retryCount - 1) + "|" +
                        String.valueOf(e.getClass()) + "|" + e.getMessage();
                task.getResponse().responseCode = HttpErrorCode.ERROR_SOCKET;
                shouldRetry = true;
                task.addAttemptRecord(record);
            }
            catch (SocketTimeoutException e) {
                record.message = String.valueOf(task.getResponse().responseCode) + "|retryCount:" + (retryCount - 1) + "|" +
                        String.valueOf(e.getClass()) + "|" + e.getMessage();
                task.getResponse().responseCode = HttpErrorCode.ERROR_TIMEOUT;
                shouldRetry = true;
                task.addAttemptRecord(record);
            }
            catch (Exception e) {
                record.message = String.valueOf(task.getResponse().responseCode) + "|retryCount:" + (retryCount - 1) + "|" +
                        String.valueOf(e.getClass()) + "|" + e.getMessage();
                task.getResponse().responseCode = HttpErrorCode.ERROR_UNKNOWN;
                shouldRetry = false;
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "error = ", e);
                }
                task.addAttemptRecord(record);
            }
            finally {
                record.elapsedMillis = System.currentTimeMillis() - start;
            }
        }
    }

    /**
     * Same loop over DownloadRequest and DownloadResponse, but with no attempt records. Success is
     * judged by responseCode 200, and exactly one STATE_DONE or STATE_FAILED is posted to h.
     */
    public boolean downloadAndNotify(final Handler h) {
        DownloadRequest request = task.getDownloadRequest();
        int timeout = request.getTimeout();
        int retries = request.getRetries();
        int connectionTimeout = request.getConnectionTimeout();
        if (timeout <= 0) {
            timeout = HttpConfig.getInstance().getTimeoutConfig().getNetworkTimeout();
        }

        if (retries <= 0) {
            retries = HttpConfig.getInstance().getMaxRetries();
        }

        if (connectionTimeout <= 0) {
            connectionTimeout = HttpConfig.getInstance().getFallbackConfig().getNetworkTimeout();
        }

        boolean shouldRetry = true;
        int retryCount = 0;
        boolean succeed = false;

        // This loop stops on cancel, on a code that isRetryableCode rejects, or once the retry
        // budget is used.
        while (!task.getDownloadResponse().cancelled && shouldRetry && retryCount < retries) {
            try {
                HttpSession session = new HttpSession(task);
                // The session's boolean is only a candidate result; it is replaced with false
                // below unless the code is 200. So succeed is true only when the loop leaves
                // through the success break.
                succeed = session.downloadRequest(h, timeout, connectionTimeout, null);

                if (task.getDownloadResponse().responseCode == HttpURLConnection.HTTP_OK) {
                    break;  // succeed
                } else {
                    shouldRetry = isRetryableCode(task.getDownloadResponse().responseCode);
                    succeed = false;
                }
            }
            catch (SocketException e) {
                task.getDownloadResponse().responseCode = HttpErrorCode.ERROR_SOCKET;
                shouldRetry = true;
            }
            catch (SocketTimeoutException e) {
                task.getDownloadResponse().responseCode = HttpErrorCode.ERROR_TIMEOUT;
                shouldRetry = true;
            }
            catch (Exception e) {
                // Unlike socket errors, any other exception ends the loop with succeed still
                // false.
                task.getDownloadResponse().responseCode = HttpErrorCode.ERROR_UNKNOWN;
                shouldRetry = false;
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "error = ", e);
                }
            }
            finally {
                // Counting in finally makes every attempt use up budget, whatever its outcome.
                // With retries 3 and three socket timeouts, retryCount reaches 3, the loop exits
                // and STATE_FAILED is sent.
                retryCount++;
            }
        }

        if (succeed) {
            h.sendEmptyMessage(STATE_DONE);
        }
        else {
            h.sendEmptyMessage(STATE_FAILED);
        }

        return succeed;
    }


    /**
     * Primary request path, calling HttpSession.execute. Because it catches Throwable, nothing
     * escapes. Only HTTP 200 returns early, and that attempt is not recorded; other outcomes are
     * recorded, but only the non-200 status branch sets a message.
     */
    private void runWithRetries() {
        HttpRequest request = task.getRequest();
        int timeout = request.getTimeout();
        int retries = request.getRetries();
        int connectionTimeout = request.getConnectionTimeout();
        if (timeout <= 0) {
            timeout = HttpConfig.getInstance().getTimeoutConfig().getNetworkTimeout();
        }

        if (retries <= 0) {
            retries = HttpConfig.getInstance().getMaxRetries();
        }

        if (connectionTimeout <= 0) {
            connectionTimeout = HttpConfig.getInstance().getFallbackConfig().getNetworkTimeout();
        }

        boolean shouldRetry = true;
        int retryCount = 0;

        long start = System.currentTimeMillis();

        while (!task.getResponse().cancelled && shouldRetry && retryCount < retries) {
            final AttemptRecord attemptRecord = new AttemptRecord();
            // A one-based attempt number, assigned before the try so it is set for every recorded
            // attempt.
            attemptRecord.attempt = ++retryCount;

            try {
                new HttpSession(task).execute(timeout, connectionTimeout, attemptRecord);
                if (task.getResponse().responseCode == HttpURLConnection.HTTP_OK) {
                    return;  // succeed
                } else {
                    attemptRecord.message = String.valueOf(task.getResponse().responseCode) + "|retryCount:" + (retryCount - 1);
                    shouldRetry = isRetryableCode(task.getResponse().responseCode);
                    task.addAttemptRecord(attemptRecord);
                }

            } catch (SocketException e) {
                task.getResponse().responseCode = HttpErrorCode.ERROR_SOCKET;
                shouldRetry = true;
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "SocketException ", e);
                }
                task.addAttemptRecord(attemptRecord);
            } catch (SocketTimeoutException e) {
                task.getResponse().responseCode = HttpErrorCode.ERROR_TIMEOUT;
                shouldRetry = true;
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "SocketTimeoutException ", e);
                }
                task.addAttemptRecord(attemptRecord);
            } catch (UnsupportedOperationException e) {
                task.getResponse().responseCode = HttpErrorCode.ERROR_UNSUPPORTED;
                shouldRetry = false;
                task.addAttemptRecord(attemptRecord);
            } catch (Throwable th) {
                task.getResponse().responseCode = HttpErrorCode.ERROR_UNKNOWN;
                shouldRetry = false;
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "", th);
                }
                task.addAttemptRecord(attemptRecord);
            } finally {
                attemptRecord.elapsedMillis = System.currentTimeMillis() - start;
            }
        }
    }

    public void execute() {
        // Both branches run the same retry loop and differ only in which HttpSession method
        // performs each attempt. The outcome is left in task.getResponse().
        if (task.getRequest().isPrimary()) {
            runWithRetries();
        } else {
            runWithRetriesSecondary();
        }
    }

    /**
     * Same loop as runWithRetries, with each attempt made through HttpSession.executeSecondary.
     */
    private void runWithRetriesSecondary() {
        int timeout = task.getRequest().getTimeout();
        int retries = task.getRequest().getRetries();
        int connectionTimeout = task.getRequest().getConnectionTimeout();
        if (timeout <= 0) {
            timeout = HttpConfig.getInstance().getTimeoutConfig().getNetworkTimeout();
        }

        if (retries <= 0) {
            retries = HttpConfig.getInstance().getMaxRetries();
        }

        if (connectionTimeout <= 0) {
            connectionTimeout = HttpConfig.getInstance().getFallbackConfig().getNetworkTimeout();
        }

        boolean shouldRetry = true;
        int retryCount = 0;

        long start = System.currentTimeMillis();

        while (!task.getResponse().cancelled && shouldRetry && retryCount < retries) {
            final AttemptRecord attemptRecord = new AttemptRecord();
            try {
                attemptRecord.attempt = ++retryCount;
                new HttpSession(task).executeSecondary(timeout, connectionTimeout, attemptRecord);
                if (task.getResponse().responseCode == HttpURLConnection.HTTP_OK) {
                    return;  // succeed
                } else {
                    attemptRecord.message = String.valueOf(task.getResponse().responseCode) + "|retryCount:" + (retryCount - 1);
                    shouldRetry = isRetryableCode(task.getResponse().responseCode);
                    task.addAttemptRecord(attemptRecord);
                }

            } catch (SocketException e) {
                task.getResponse().responseCode = HttpErrorCode.ERROR_SOCKET;

                shouldRetry = true;
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "SocketException ", e);
                }
                task.addAttemptRecord(attemptRecord);
            } catch (SocketTimeoutException e) {
                task.getResponse().responseCode = HttpErrorCode.ERROR_TIMEOUT;
                shouldRetry = true;
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "SocketTimeoutException ", e);
                }
                task.addAttemptRecord(attemptRecord);
            } catch (UnsupportedOperationException e) {
                task.getResponse().responseCode = HttpErrorCode.ERROR_UNSUPPORTED;
                shouldRetry = false;
                task.addAttemptRecord(attemptRecord);
            } catch (Throwable e) {
                task.getResponse().responseCode = HttpErrorCode.ERROR_UNKNOWN;
                shouldRetry = false;
                if (LogConfig.isLogEnabled() && LogConfig.isDebugMode()) {
                    Logger2.error(TAG, "", e);
                }
                task.addAttemptRecord(attemptRecord);
            } finally {
                attemptRecord.elapsedMillis = System.currentTimeMillis() - start;
            }
        }
    }

    // every code except 502, 503 and 504 is retried
    private boolean isRetryableCode(int code) {
        // The early true checks give the same answer as the final return, so only 502, 503 and 504
        // stop the loop. For example, a 404 is retried until the budget runs out, while a 503 ends
        // things after one attempt. Callers handle 200 before getting here.
        if (code == HttpURLConnection.HTTP_ACCEPTED) { // 202
            return true;
        }

        if (code == HttpURLConnection.HTTP_CREATED) {  // 201
            return true;
        }

        if (code == HttpURLConnection.HTTP_RESET) {  // 205
            return true;
        }

        if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {  // 304
            return true;
        }

        if (code == HttpURLConnection.HTTP_USE_PROXY) { // 305
            return true;
        }

        if (code == HttpURLConnection.HTTP_CLIENT_TIMEOUT) { // 408
            return true;
        }

        if (code == HttpURLConnection.HTTP_BAD_GATEWAY) { // 502
            return false;
        }

        if (code == HttpURLConnection.HTTP_UNAVAILABLE) { // 503
            return false;
        }

        if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) { // 504
            return false;
        }

        return true;
    }
}
