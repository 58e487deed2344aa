/*
 * Keeps one static flag per process, false until setSearchActive changes it; each process has its
 * own copy, and reads and writes are not synchronized.
 */
package com.cyvofen.client.wordlock.fragment;

/**
 * The lock screen's shared state: whether the search overlay is open, during which the lock
 * screen keeps the keyboard and does not page its cards.
 */
public final class LockScreenController {
    private static boolean searchActive;

    private LockScreenController() {
    }

    public static void setSearchActive(boolean active) {
        searchActive = active;
    }

    public static boolean isSearchActive() {
        return searchActive;
    }
}
