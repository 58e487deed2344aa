/*
 * One shared instance keeps the vendor name from registerVendor and the last message dispatched.
 * unbindAlias and setBadgeCount look up the vendor's handler through PushHandlerFactory on each
 * call and act only when it is an AbstractPushChannel. dispatch passes a message to
 * PushListenerRegistry unless it is null or the very object dispatched last.
 */
package com.cyvofen.framework.push;

import android.content.Context;

import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.framework.push.vendor.PushListenerRegistry;

/**
 * Push state shared by the channels: the vendor channel picked for this run, and the hand-off of
 * messages to the app's listeners, once per message although several channels may carry it.
 */
public class PushDispatcher {
    private static final String logTag = "PushDispatcher";
    private static final PushDispatcher instance = new PushDispatcher();

    private String vendor;
    private PushMessage lastMessage;

    public static PushDispatcher getInstance() {
        return instance;
    }

    /**
     * Only logs; registerVendor is what picks the channel.
     */
    public void init(Context context) {
        Logger2.log(logTag, "init %s", context.getPackageName());
    }

    public void registerVendor(String vendor) {
        this.vendor = vendor;
    }

    /**
     * Forgets the picked vendor and the last message; the listeners stay.
     */
    public void stop() {
        vendor = null;
        lastMessage = null;
    }

    /**
     * The alias and the badge are kept by the picked vendor's SDK, so these two go to its channel;
     * with no vendor picked they only log.
     */
    public void unbindAlias(Context context) {
        Logger2.log(logTag, "unbind alias, vendor %s", vendor);
        if (channel() != null) {
            channel().unbindAlias(context);
        }
    }

    public void setBadgeCount(int count) {
        Logger2.log(logTag, "badge %d, vendor %s", count, vendor);
        if (channel() != null) {
            channel().setBadgeCount(count);
        }
    }

    /**
     * Gives null when no vendor is set or when the factory's handler is not an
     * AbstractPushChannel; in that case the callers only log.
     */
    private AbstractPushChannel channel() {
        PushHandler handler = vendor == null ? null : PushHandlerFactory.handlerOf(vendor);
        return handler instanceof AbstractPushChannel ? (AbstractPushChannel) handler : null;
    }

    public void dispatch(PushMessage message) {
        // The check is by identity, so the same object carried by two channels is dropped the
        // second time, while an equal copy passes. Only the last message is remembered, so
        // dispatching A, B, A delivers all three.
        if (message == null || message == lastMessage) {
            return;
        }
        lastMessage = message;
        PushListenerRegistry.getInstance().notifyMessage(message);
    }
}
