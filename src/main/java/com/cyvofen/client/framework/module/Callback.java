/*
 * Reports the outcome of a background job to its caller through three separate calls.
 */
package com.cyvofen.client.framework.module;

/**
 * Outcome of a background job: a result of type T, a failure reason of type E, or progress.
 * The result is passed as Object (it is a T) so that implementors may take it as Object.
 */
public interface Callback<T, E> {
    void onResult(Object result);

    void onFailed(E failedReason);

    void onProgress(int progress);
}
