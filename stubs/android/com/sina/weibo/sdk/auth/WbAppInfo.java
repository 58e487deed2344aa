// Stand-in for the Weibo SDK's WbAppInfo (com.sina.weibo.sdk, not served on Maven Central).
package com.sina.weibo.sdk.auth;

/** The installed Weibo app's details; the stand-in's never describe a usable app. */
public class WbAppInfo {

    public boolean isLegal() {
        return false;
    }
}
