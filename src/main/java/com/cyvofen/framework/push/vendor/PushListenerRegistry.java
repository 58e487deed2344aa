/*
 * Keeps one process-wide list of PushCallback listeners and hands each message to them in the
 * order they were added.
 */
package com.cyvofen.framework.push.vendor;

import com.cyvofen.framework.push.PushMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's push listeners; a listener added twice is told once.
 */
public class PushListenerRegistry {
    private static final PushListenerRegistry instance = new PushListenerRegistry();

    /**
     * CopyOnWriteArrayList makes notifyMessage iterate over a snapshot. A listener may therefore
     * add or remove listeners inside onMessage without a ConcurrentModificationException, and the
     * change takes effect from the next message.
     */
    private final List<PushCallback> listeners = new CopyOnWriteArrayList<>();

    public static PushListenerRegistry getInstance() {
        return instance;
    }

    public void addListener(PushCallback callback) {
        // Null is ignored. The contains check uses equals, so a callback that is already present
        // is not added a second time.
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public void removeListener(PushCallback callback) {
        listeners.remove(callback);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void notifyMessage(PushMessage message) {
        // An exception thrown by one callback propagates out of this loop, and the listeners after
        // it are not told.
        for (PushCallback callback : listeners) {
            callback.onMessage(message);
        }
    }
}
