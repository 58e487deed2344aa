/*
 * Stores numbers and flags as decimal text in PrefsDb, always through the application context from
 * AppModule, so code that holds no Context can still reach it.
 */
package com.cyvofen.client.business.dataset.prefs;

import com.cyvofen.client.framework.module.AppModule;

/**
 * The app's key/value store without a Context at hand; the values live in PrefsDb.
 */
public final class KeyValueStore {

    private static final KeyValueStore INSTANCE = new KeyValueStore();

    private KeyValueStore() {
    }

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public long getLong(String key, long defValue) {
        String value = PrefsDb.getString(AppModule.getContext(), key);
        // An unset key gives defValue, unlike PrefsDb.getLong, which gives 0.
        return value == null ? defValue : Long.parseLong(value);
    }

    public void putLong(String key, long value) {
        PrefsDb.putLong(AppModule.getContext(), key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // PrefsDb.putBoolean keeps flags as 1 or 0, so they are read back as a number. The default
        // is mapped the same way, with true becoming 1.
        return getLong(key, defValue ? 1 : 0) != 0;
    }

    public void putBoolean(String key, boolean value) {
        PrefsDb.putBoolean(AppModule.getContext(), key, value);
    }
}
