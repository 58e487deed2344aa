/*
 * Static typed access to one private SharedPreferences file, used by UserAccount for the saved
 * user JSON and the logout flag. Every write uses apply(), so it returns before the value is on
 * disk, while later reads in the same process see the new value at once. Getters fall back to
 * null, 0, 0L, 0.0f or the caller's default when a key is absent.
 */
package com.cyvofen.client.business.uniuser;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

final class UniformPrefs {

    /**
     * Values saved under a different file name would no longer be found by any getter here.
     */
    private static final String PREFS_NAME = "uniform.pref";

    /**
     * Written by UserAccount.setLogout and read with a default of false.
     */
    static final String KEY_LOGOUT = "pref_logout";

    /** The saved user, as UserInfo JSON. */
    static final String KEY_USER = "pref_user";

    private UniformPrefs() {}

    /**
     * A null value removes the key. UserAccount.clearAccount relies on this, after which
     * getString2 returns null.
     */
    static void putString2(@NonNull Context context, String key, String value) {
        getPrefs(context)
                .edit()
                .putString(key, value)
                .apply();
    }

    static String getString2(@NonNull Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    static void putInt2(@NonNull Context context, String key, int value) {
        getPrefs(context)
                .edit()
                .putInt(key, value)
                .apply();
    }

    /**
     * An absent key and a stored 0 both read as 0; the two cannot be told apart.
     */
    static int getInt2(@NonNull Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    static void putLong2(@NonNull Context context, String key, long value) {
        getPrefs(context)
                .edit()
                .putLong(key, value)
                .apply();
    }

    static long getLong2(@NonNull Context context, String key) {
        return getPrefs(context).getLong(key, 0L);
    }

    static void putFloat2(@NonNull Context context, String key, float value) {
        getPrefs(context)
                .edit()
                .putFloat(key, value)
                .apply();
    }

    static float getFloat2(@NonNull Context context, String key) {
        return getPrefs(context).getFloat(key, 0.0f);
    }

    static void putBoolean2(@NonNull Context context, String key, boolean value) {
        getPrefs(context)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    static boolean getBoolean2(@NonNull Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences getPrefs(@NonNull Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
