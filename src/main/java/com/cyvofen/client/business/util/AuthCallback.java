/*
 * Routes a combined result-or-error pair to one of two abstract handlers, with the error taking
 * precedence.
 */
package com.cyvofen.client.business.util;

/**
 * Receives the outcome of a sign-in (AppUtils.login): the signed-in user or the error.
 */
public abstract class AuthCallback<T> {

    protected abstract void onSuccess(T result);

    protected abstract void onError(Throwable error);

    /** Hands the outcome to onSuccess, or to onError when error is not null. */
    public final void deliver(T result, Throwable error) {
        if (error != null) {
            onError(error);
        } else {
            // result may be null here; only a null error decides success.
            onSuccess(result);
        }
    }
}
