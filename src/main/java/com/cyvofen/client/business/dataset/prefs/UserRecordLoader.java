/*
 * Saves and restores the signed-in user as JSON in PrefsDb and mirrors the user's token into the
 * default preferences, so both stores change together on sign-in and sign-out.
 */
package com.cyvofen.client.business.dataset.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.google.gson.Gson;

/**
 * Keeps the signed-in user: the record in PrefsDb ("global.current_user"), its token also under
 * the "user_token" setting that the rpc clients read.
 */
public final class UserRecordLoader {

    private static final String KEY = "global.current_user";

    private UserRecordLoader() {
    }

    public static String loadToken(Context context) {
        return PreferenceHelper.getString("user_token");
    }

    /** The signed-in user, or null. */
    public static UserRecord load(Context context) {
        String json = PrefsDb.getString(context, KEY);
        // Sign-out stores an empty string, which TextUtils.isEmpty treats like a missing value.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserRecord.class);
    }

    /** Saves the signed-in user; null signs out. */
    public static void save(Context context, UserRecord user) {
        PrefsDb.putString(context, KEY, user == null ? "" : new Gson().toJson(user));
        // Null removes the token key, so loadToken then returns null.
        PreferenceHelper.putString("user_token", user == null ? null : user.getToken());
    }
}
