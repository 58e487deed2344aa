/*
 * Implementers must supply onFinish; onRetry can be left out because it has an empty default.
 */
package com.cyvofen.main.wiki;

/**
 * Told by a wiki page when the user is done with it, and when the user asks to load it again after
 * an error (the page's host decides what that means; by default nothing).
 */
public interface OnWikiFinishListener {
    void onFinish();

    default void onRetry() {
    }
}
