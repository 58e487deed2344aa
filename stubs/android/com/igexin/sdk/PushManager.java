// Stand-in for GeTui's com.igexin.sdk.PushManager
// (the vendor's push SDK, not served on Maven Central):
// only the members the push channels call; it answers that the service is not installed.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    /** No GeTui service is installed, so nothing starts. */
    public void initialize(Context context) {
    }
}
