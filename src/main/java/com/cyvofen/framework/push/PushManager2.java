/*
 * Static entry point that keeps at most one active channel set in handler. start rejects a null
 * activity or a second start. It then initialises and stops the dispatcher, builds the composite
 * from the factory, and calls init before push. stop clears handler so a later start can build a
 * new set. The listener methods only delegate to the registry.
 */
package com.cyvofen.framework.push;

import android.app.Activity;
import android.content.Context;

import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.framework.push.vendor.PushCallback;
import com.cyvofen.framework.push.vendor.PushListenerRegistry;

/**
 * 推送服务
 */
public class PushManager2 {
    private static final String logTag = "PushManager";

    private static PushHandler handler = null;

    /**
     * 启动推送
     *
     * @param activity    activity
     * @param pushMessage 消息
     */
    public static void start(Activity activity, PushMessage pushMessage) {
        // A repeat start while running is logged and ignored; stop must run first to rebuild the
        // channels.
        if (activity == null || handler != null) {
            Logger2.error(logTag, "%b %b", activity == null, handler != null);
            return;
        }

        PushDispatcher.getInstance().init(activity.getApplicationContext());
        PushDispatcher.getInstance().stop();

        // The activity goes to the factory for availability checks, while init below receives the
        // application context.
        handler = PushHandlerFactory.createHandler(activity);
        handler.init(activity.getApplicationContext());
        handler.push(activity, pushMessage);
    }

    /**
     * 停止推送
     */
    public static void stop(Context context) {
        Logger2.log(logTag, " %s", handler == null ? "null" : handler.toString());
        if (handler != null) {
            handler = null;
        }
        // Stopping unbinds the alias but leaves listeners registered; clearListeners removes those
        // separately.
        PushDispatcher.getInstance().unbindAlias(context);
        PushDispatcher.getInstance().stop();
    }

    public static boolean isRunning() {
        return handler != null;
    }

    public static void setBadgeCount(Context context, int num) {
        PushDispatcher.getInstance().setBadgeCount(num);
        Logger2.log(logTag, "%d", num);
    }

    /**
     * Besides unbinding, this resets the dispatcher badge count to 0 but leaves handler set, so
     * isRunning stays true.
     */
    public static void unbindAlias(Context context) {
        Logger2.log(logTag, "unBindAlia");
        PushDispatcher.getInstance().unbindAlias(context);
        PushDispatcher.getInstance().setBadgeCount(0);
    }

    public static void addListener(PushCallback callback) {
        PushListenerRegistry.getInstance().addListener(callback);
    }

    public static void removeListener(PushCallback callback) {
        PushListenerRegistry.getInstance().removeListener(callback);
    }

    public static void clearListeners() {
        PushListenerRegistry.getInstance().clearListeners();
    }
}
