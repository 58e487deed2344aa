/*
 * Reads the stored user token from preferences, hands it to ThriftClientManager and reports
 * whether one exists.
 */
package com.cyvofen.client.business.thrift;

import android.content.Context;
import android.text.TextUtils;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;

/**
 * Hands the signed-in user's stored token to ThriftClientManager.
 */
public final class ThriftToken {

    private ThriftToken() {
    }

    /**
     * Returns false when no token is stored, i.e. nobody is signed in.
     */
    public static boolean setToken(Context context) {
        String token = PreferenceHelper.getString("user_token");
        // Set even when null or empty, so a missing token also replaces any token set earlier.
        ThriftClientManager.getInstance().setToken(token);
        return !TextUtils.isEmpty(token);
    }
}
