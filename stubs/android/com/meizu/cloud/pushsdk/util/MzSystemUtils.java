// Stand-in for Meizu's com.meizu.cloud.pushsdk.util.MzSystemUtils
// (the vendor's push SDK, not served on Maven Central):
// only the members the push channels call; it answers that the service is not installed.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;

public class MzSystemUtils {
    public static boolean isBrandMeizu(Context context) {
        return false;
    }
}
