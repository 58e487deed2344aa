/*
 * Fills the two hooks of AbstractPushChannel for HeyTap push. The SDK decides whether the device
 * supports it, and register initialises the SDK with false as its second argument.
 */
package com.cyvofen.framework.push.oppopush;

import android.content.Context;

import com.cyvofen.framework.push.AbstractPushChannel;
import com.heytap.msp.push.HeytapPushManager;

/**
 * OPPO (HeyTap) push.
 */
public class OppoPushHandler extends AbstractPushChannel {

    @Override
    public boolean isAvailable(Context context) {
        return HeytapPushManager.isSupportPush(context);
    }

    @Override
    protected void register(Context context) {
        HeytapPushManager.init(context, false);
    }
}
