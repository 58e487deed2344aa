// Stand-in for the Weibo SDK's WeiboAppManager (com.sina.weibo.sdk, not served on Maven Central).
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.WbAppInfo;

/** Finds the Weibo app on the device; the stand-in never finds it (Weibo is not installed). */
public class WeiboAppManager {

    private static final WeiboAppManager INSTANCE = new WeiboAppManager();

    public static WeiboAppManager getInstance(Context context) {
        return INSTANCE;
    }

    public WbAppInfo getWbAppInfo() {
        return null;
    }
}
