// Stand-in for Meizu's com.meizu.cloud.pushsdk.PushManager
// (the vendor's push SDK, not served on Maven Central):
// only the members the push channels call; it answers that the service is not installed.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
