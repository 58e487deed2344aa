/*
 * Offers one eagerly built Weibo sign-in helper; login reports its failure through the listener
 * before it returns and keeps no reference to it, and onActivityResult and logout are no-ops that
 * need no earlier call.
 */
package com.cyvofen.client.business.auth;

import android.app.Activity;
import android.content.Intent;

import com.cyvofen.client.business.auth.login.ThirdpartyAuthDelegate;

/**
 * Sign-in through the Weibo app; without Weibo it fails at once with "not installed", and with
 * it at once as well, since the SDK in this build signs nobody in.
 */
public final class WbShareManager {

    private static final WbShareManager INSTANCE = new WbShareManager();

    private WbShareManager() {
    }

    public static WbShareManager getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, ThirdpartyAuthDelegate.LoginListener listener) {
        // Uses ThirdpartyAuthDelegate's check so that the missing-app case gets its own message.
        if (!ThirdpartyAuthDelegate.isWeiboInstalled(activity)) {
            listener.onError(new IllegalStateException("Weibo is not installed"));
            return;
        }
        listener.onError(new IllegalStateException("Weibo sign-in is not available"));
    }

    /** No sign-in is left waiting, so a result has no one to reach. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void logout() {
    }
}
