/*
 * Fills the two hooks of AbstractPushChannel for Xiaomi push. The SDK's own check decides whether
 * MIUI push should be used, and register passes it the id and key read by metaData.
 */
package com.cyvofen.framework.push.mipush;

import android.content.Context;

import com.cyvofen.framework.push.AbstractPushChannel;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Xiaomi push; the app id and key come from the manifest meta-data.
 */
public class MiPushChannel extends AbstractPushChannel {

    @Override
    public boolean isAvailable(Context context) {
        return MiPushClient.shouldUseMIUIPush(context);
    }

    @Override
    protected void register(Context context) {
        // Reads the MIPUSH_APPID and MIPUSH_APPKEY meta-data entries.
        MiPushClient.registerPush(context, metaData(context, "MIPUSH_APPID"),
                metaData(context, "MIPUSH_APPKEY"));
    }
}
