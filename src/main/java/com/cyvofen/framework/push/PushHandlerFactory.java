/*
 * Builds the set of channels used on this device. A static map holds one handler instance per
 * vendor key. createHandler starts from a composite that already holds GeTui, adds JPush when it
 * reports available, then adds at most one vendor handler and registers that vendor's key with the
 * dispatcher.
 */
package com.cyvofen.framework.push;

import android.content.Context;

import com.cyvofen.framework.push.huawei.HuaweiPushHandler;
import com.cyvofen.framework.push.jpush.JPushChannel;
import com.cyvofen.framework.push.mipush.MiPushChannel;
import com.cyvofen.framework.push.oppopush.OppoPushHandler;
import com.cyvofen.framework.push.vivo.VivoPushHandler;

import java.util.HashMap;
import java.util.Map;

public class PushHandlerFactory {
    /**
     * These instances are created once and shared by every composite that createHandler builds.
     */
    private static final Map<String, PushHandler> handlersByVendor = new HashMap<>();

    static {
        handlersByVendor.put(VendorNames.huaweiVendor, new HuaweiPushHandler());
        handlersByVendor.put(VendorNames.oppoVendor, new OppoPushHandler());
        handlersByVendor.put(VendorNames.vivoVendor, new VivoPushHandler());
        handlersByVendor.put(VendorNames.meizuVendor, new com.cyvofen.framework.push.meizu.MeizuChannel());
        handlersByVendor.put(VendorNames.miVendor, new MiPushChannel());
    }

    /**
     * The channel of a VendorNames key, or null.
     */
    static PushHandler handlerOf(String vendor) {
        return handlersByVendor.get(vendor);
    }

    public static PushHandler createHandler(Context context) {
        CompositePushHandler composite = new CompositePushHandler();
        // 如果中国的推送不可用，里面只有个推，如果中国的推送可用，就有个推加当前可用的一个推送
        JPushChannel jPushChannel = new JPushChannel();
        if (jPushChannel.isAvailable(context)) {
            composite.addHandler(jPushChannel);
        }
        // HashMap iteration order is unspecified, so when several vendors report available, the
        // put order above does not decide which one is picked.
        for (Map.Entry<String, PushHandler> entry : handlersByVendor.entrySet()) {
            if (entry.getValue().isAvailable(context)) {
                composite.addHandler(entry.getValue());
                PushDispatcher.getInstance().registerVendor(entry.getKey());
                // Returning here stops at the first available vendor, so a composite never holds
                // more than one vendor channel.
                return composite;
            }
        }
        return composite;
    }
}
