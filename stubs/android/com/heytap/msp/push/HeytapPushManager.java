// Stand-in for OPPO's com.heytap.msp.push.HeytapPushManager
// (the vendor's push SDK, not served on Maven Central):
// only the members the push channels call; it answers that the service is not installed.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }
}
