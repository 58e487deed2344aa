/*
 * Stores string-keyed configuration in one SharedPreferences file per section, reached through the
 * application context kept by AppModule. Values are written as strings: text stays as it is and
 * other objects go through Gson. get reverses this, parsing the stored text back into Gson's
 * generic types.
 */
package com.cyvofen.client.framework.config;

import android.content.Context;

import android.content.SharedPreferences;

import com.cyvofen.client.framework.module.AppModule;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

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
        // The value is returned as stored, with no JSON parsing, so a non-text value comes back as
        // its JSON text.
        return prefs(section).getString(key, "");
    }

    private static SharedPreferences prefs(String section) {
        return AppModule.getContext().getSharedPreferences(section, Context.MODE_PRIVATE);
    }

    /** Replaces the section's values: text is kept as it is, any other value as JSON. */
    public void update(String section, Map<String, Object> values) {
        // clear() runs first, so keys missing from values are removed; update replaces the section
        // rather than merging into it. commit writes synchronously before returning.
        SharedPreferences.Editor editor = prefs(section).edit().clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // Examples: "abc" is stored as abc, the number 3 as 3, and a list of 1 and 2 as [1,2].
            editor.putString(entry.getKey(), value instanceof String ? (String) value : new Gson().toJson(value));
        }
        editor.commit();
    }

    /** Whether the section holds any value. */
    public boolean hasKey(String section) {
        return !prefs(section).getAll().isEmpty();
    }

    public boolean hasKey(String section, String key) {
        return prefs(section).contains(key);
    }

    /** The value of key in section read as JSON (numbers as Double, arrays as List), else as text; null when unset. */
    public Object get(String section, String key) {
        String value = prefs(section).getString(key, null);
        try {
            // A stored 3 reads back as the Double 3.0. Text that Gson cannot parse is returned
            // unchanged.
            return value == null ? null : new Gson().fromJson(value, Object.class);
        } catch (JsonSyntaxException e) {
            return value;
        }
    }
}
