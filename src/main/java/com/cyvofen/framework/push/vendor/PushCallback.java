/*
 * A single-method listener that PushListenerRegistry.notifyMessage calls for each message passed
 * to it.
 */
package com.cyvofen.framework.push.vendor;

import com.cyvofen.framework.push.PushMessage;

/**
 * Told of each push message that reaches the app through a running channel.
 */
public interface PushCallback {
    void onMessage(PushMessage message);
}
