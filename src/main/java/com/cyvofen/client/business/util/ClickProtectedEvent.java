/*
 * Rate-limits setValue by elapsed real time, forwarding to SingleLiveEvent only when 500 ms or
 * more have passed.
 */
package com.cyvofen.client.business.util;

import android.os.SystemClock;

/**
 * A SingleLiveEvent for taps: a second call within half a second of the last one is dropped, so
 * a double tap opens a screen only once.
 */
public class ClickProtectedEvent<T> extends SingleLiveEvent<T> {

    /**
     * Starts at -1000 so the first call always passes: even at elapsed time 0 the gap is already
     * 1000 ms.
     */
    private long lastCall = -1000;

    @Override
    public void setValue(T value) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastCall >= 500) {
            lastCall = now;
            super.setValue(value);
        }
    }
}
