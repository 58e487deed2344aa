/*
 * Wraps each observer so that a value passes only while the pending flag is set; setValue raises
 * the flag and the first delivery clears it.
 */
package com.cyvofen.client.business.util;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events (a toast, a screen to open): each value set reaches the observer
 * once, and is not replayed when the observer comes back (e.g. after a rotation).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
        super.observe(owner, value -> {
            // The flag is shared, so with several observers only the first one called gets the
            // value. An observer that subscribes again sees the stored value with the flag already
            // cleared.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(T value) {
        // The flag must be raised before super.setValue, which delivers to active observers at
        // once.
        pending.set(true);
        super.setValue(value);
    }

    /**
     * Fires the event without a value.
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
