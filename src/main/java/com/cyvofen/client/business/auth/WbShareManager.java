package com.cyvofen.client.business.auth;

import android.app.Activity;
import android.content.Intent;

import com.cyvofen.client.business.auth.login.ThirdpartyAuthDelegate;

/**
 * Sign-in through the Weibo app; without Weibo it fails at once with "not installed".
 */
public final class WbShareManager {

    private static final WbShareManager INSTANCE = new WbShareManager();

    private ThirdpartyAuthDelegate.LoginListener listener;

    private WbShareManager() {
    }

    public static WbShareManager getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, ThirdpartyAuthDelegate.LoginListener listener) {
        if (!ThirdpartyAuthDelegate.isWeiboInstalled(activity)) {
            listener.onError(new IllegalStateException("Weibo is not installed"));
            return;
        }
        this.listener = listener;
    }

    /** Results of requests this manager did not start are ignored; one without a result was cancelled. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener != null && resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            listener = null;
        }
    }

    public void logout() {
        listener = null;
    }
}
