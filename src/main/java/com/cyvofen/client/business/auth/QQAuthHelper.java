/*
 * Offers one eagerly built QQ sign-in helper whose login calls the listener's onError before it
 * returns, on the caller's thread, and never stores the listener; the result and logout hooks do
 * nothing, so callers may call them in any order, with or without a login.
 */
package com.cyvofen.client.business.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyvofen.client.business.auth.login.ThirdpartyAuthDelegate;

/**
 * Sign-in through the QQ app; without QQ (or TIM) it fails at once with "not installed", and with
 * it at once as well, since the SDK in this build signs nobody in.
 */
public final class QQAuthHelper {

    private static final QQAuthHelper INSTANCE = new QQAuthHelper();

    private QQAuthHelper() {
    }

    public static QQAuthHelper getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, ThirdpartyAuthDelegate.LoginListener listener) {
        // The install check comes first so that the two failures carry different messages.
        if (!ThirdpartyAuthDelegate.isQqInstalled(activity)) {
            listener.onError(new IllegalStateException("QQ is not installed"));
            return;
        }
        listener.onError(new IllegalStateException("QQ sign-in is not available"));
    }

    /** No sign-in is left waiting, so a result has no one to reach. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void logout(Context context) {
    }
}
