/*
 * Fills the two hooks of AbstractPushChannel for the Meizu service. isAvailable limits the channel
 * to Meizu-brand devices, and register hands the SDK the app id and key read by metaData.
 */
package com.cyvofen.framework.push.meizu;

import android.content.Context;

import com.cyvofen.framework.push.AbstractPushChannel;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;

/**
 * Meizu (Flyme) push; the app id and key come from the manifest meta-data.
 */
public class MeizuChannel extends AbstractPushChannel {

    @Override
    public boolean isAvailable(Context context) {
        return MzSystemUtils.isBrandMeizu(context);
    }

    @Override
    protected void register(Context context) {
        // The meta-data names MEIZU_APPID and MEIZU_APPKEY must match the entries declared in the
        // manifest.
        PushManager.register(context, metaData(context, "MEIZU_APPID"),
                metaData(context, "MEIZU_APPKEY"));
    }
}
