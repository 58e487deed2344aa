/*
 * Holds a third-party account, turns it into the record the server sign-in takes, and writes or
 * blanks its JSON copy in PrefsDb under one key.
 */
package com.cyvofen.client.business.auth.login;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.google.gson.Gson;

/**
 * The account a third-party app (WeChat, QQ, Weibo) signed the user in with: the app's id of the
 * user and its token. The last one is cached until the server sign-in finishes.
 */
public class ThirdPartyUserInfo {

    private static final String CACHE_KEY = "global.third_party_login";

    public String openId;
    public String accessToken;
    public String nickname;

    /** The record the server sign-in takes: login type 3 (third party) on the open id. */
    public static UserRecord thirdPartyInfoToUserRecord(ThirdPartyUserInfo info) {
        // info must be non-null; the access token travels in the password field, and the nickname
        // is not carried.
        UserRecord record = new UserRecord();
        record.setUser(info.openId);
        record.setPasswordMD5(info.accessToken);
        record.setLoginType(3);
        return record;
    }

    public static void saveThirdPartyLoginCache(Context context, ThirdPartyUserInfo info) {
        // Gson writes the public fields as a JSON object and leaves out any that are null.
        PrefsDb.putString(context, CACHE_KEY, new Gson().toJson(info));
    }

    public static void clearThirdPartyLoginCache(Context context) {
        PrefsDb.putString(context, CACHE_KEY, "");
    }

    @Override
    public String toString() {
        // Shows only the nickname, so neither the id nor the token appears wherever the object is
        // printed.
        return "third party user " + nickname;
    }
}
