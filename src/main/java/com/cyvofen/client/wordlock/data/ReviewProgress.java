/*
 * Keeps one process-wide review counter, created lazily through a holder class on the first
 * getInstance call; callers read it, overwrite it with setCount, or add a delta with addCount.
 */
package com.cyvofen.client.wordlock.data;

public class ReviewProgress {
    private int count = 0;
    private ReviewProgress(){}

    private static class InstanceHolder {
        private static final ReviewProgress INSTANCE = new ReviewProgress();
    }

    public static ReviewProgress getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void addCount(int value) {
        count += value;
    }
}
