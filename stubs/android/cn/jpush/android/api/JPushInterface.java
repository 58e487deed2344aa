// Stand-in for JPush's cn.jpush.android.api.JPushInterface
// (the vendor's push SDK, not served on Maven Central):
// only the members the push channels call; it answers that the service is not installed.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /**
     * Empty here, unlike JPush, which starts push.
     */
    public static void init(Context context) {
    }

    /** Not installed: push never runs. */
    public static boolean isPushStopped(Context context) {
        return true;
    }
}
