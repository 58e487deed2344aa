// Stand-in for HMS Core's com.huawei.hms.api.HuaweiApiAvailability
// (the vendor's push SDK, not served on Maven Central):
// only the members the push channels call; it answers that the service is not installed.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability instance = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return instance;
    }

    /** 1 is ConnectionResult.SERVICE_MISSING. */
    public int isHuaweiMobileServicesAvailable(Context context) {
        return 1;
    }
}
