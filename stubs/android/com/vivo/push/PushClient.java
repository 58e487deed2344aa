// Stand-in for vivo's com.vivo.push.PushClient
// (the vendor's push SDK, not served on Maven Central):
// only the members the push channels call; it answers that the service is not installed.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public void initialize() {
    }

    public boolean isSupport() {
        return false;
    }
}
