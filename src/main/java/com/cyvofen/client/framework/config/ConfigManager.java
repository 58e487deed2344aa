package com.cyvofen.client.framework.config;

import android.content.Context;

import com.cyvofen.client.framework.module.AppModule;

/**
 * App-wide configuration values, grouped in sections; each section is kept in the
 * SharedPreferences file of the same name.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** Returns the value of key in section, or "" when it is not set. */
    public String getString(String section, String key) {
        return AppModule.getContext().getSharedPreferences(section, Context.MODE_PRIVATE).getString(key, "");
    }
}
