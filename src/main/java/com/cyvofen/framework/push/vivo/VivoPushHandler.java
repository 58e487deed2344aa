/*
 * Fills the two hooks of AbstractPushChannel for vivo push. Support is asked of the PushClient for
 * this context, and register initialises that same client.
 */
package com.cyvofen.framework.push.vivo;

import android.content.Context;

import com.cyvofen.framework.push.AbstractPushChannel;
import com.vivo.push.PushClient;

/**
 * vivo push.
 */
public class VivoPushHandler extends AbstractPushChannel {

    @Override
    public boolean isAvailable(Context context) {
        return PushClient.getInstance(context).isSupport();
    }

    @Override
    protected void register(Context context) {
        PushClient.getInstance(context).initialize();
    }
}
