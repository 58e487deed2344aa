// Stand-in for HMS Push's com.huawei.hms.push.HmsMessaging
// (the vendor's push SDK, not served on Maven Central):
// only the members the push channels call; it answers that the service is not installed.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}
