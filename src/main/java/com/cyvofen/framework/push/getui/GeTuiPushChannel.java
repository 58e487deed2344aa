/*
 * register starts GeTui's PushManager with the application context that AbstractPushChannel.init
 * supplies. After that, push forwards messages to the dispatcher.
 */
package com.cyvofen.framework.push.getui;

import android.content.Context;

import com.cyvofen.framework.push.AbstractPushChannel;
import com.igexin.sdk.PushManager;

/**
 * GeTui push; its SDK ships inside the app, so the channel is always available.
 */
public class GeTuiPushChannel extends AbstractPushChannel {

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    protected void register(Context context) {
        PushManager.getInstance().initialize(context);
    }
}
