// Stand-in for Xiaomi's com.xiaomi.mipush.sdk.MiPushClient
// (the vendor's push SDK, not served on Maven Central):
// only the members the push channels call; it answers that the service is not installed.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static boolean shouldUseMIUIPush(Context context) {
        return false;
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
