package com.cyvofen.client.business.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyvofen.client.business.auth.login.ThirdpartyAuthDelegate;

/**
 * Sign-in through the QQ app; without QQ (or TIM) it fails at once with "not installed".
 */
public final class QQAuthHelper {

    private static final QQAuthHelper INSTANCE = new QQAuthHelper();

    private ThirdpartyAuthDelegate.LoginListener listener;

    private QQAuthHelper() {
    }

    public static QQAuthHelper getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, ThirdpartyAuthDelegate.LoginListener listener) {
        if (!ThirdpartyAuthDelegate.isQqInstalled(activity)) {
            listener.onError(new IllegalStateException("QQ is not installed"));
            return;
        }
        this.listener = listener;
    }

    /** A sign-in screen that comes back without a result was cancelled. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener != null && resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            listener = null;
        }
    }

    public void logout(Context context) {
        listener = null;
    }
}
