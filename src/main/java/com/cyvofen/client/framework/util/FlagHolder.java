/*
 * Single boolean flag, volatile so that a write on one thread reaches readers on other threads.
 */
package com.cyvofen.client.framework.util;

public final class FlagHolder {
    public volatile boolean enabled = false;
}
