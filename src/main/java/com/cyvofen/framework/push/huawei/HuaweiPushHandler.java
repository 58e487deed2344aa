/*
 * isAvailable asks HMS whether its services can be used on this device. register only switches
 * auto-init on. AbstractPushChannel.init calls register and then marks the channel ready for push.
 */
package com.cyvofen.framework.push.huawei;

import android.content.Context;

import com.cyvofen.framework.push.AbstractPushChannel;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.push.HmsMessaging;

/**
 * Huawei push through HMS Core; the token is fetched by HMS once auto-init is on.
 */
public class HuaweiPushHandler extends AbstractPushChannel {

    @Override
    public boolean isAvailable(Context context) {
        // 0 is HMS's ConnectionResult.SUCCESS
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0;
    }

    @Override
    protected void register(Context context) {
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
    }
}
