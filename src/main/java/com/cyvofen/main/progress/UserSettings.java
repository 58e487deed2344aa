/*
 * Stores int study settings in the private user_settings preferences, keyed by the setting id as a
 * string. getSetting reads at once on the caller's thread, and updateSetting writes only when its
 * Observable is subscribed.
 */
package com.cyvofen.main.progress;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvofen.client.framework.module.AppModule;

import rx.Observable;

/**
 * The user's study settings, each an int by id (e.g. the extra-problem options 1-3: 1 on,
 * -1 off), kept on the device.
 */
public final class UserSettings {

    /** One setting's value. */
    public static final class Setting {
        private final int value;

        Setting(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final UserSettings INSTANCE = new UserSettings();

    private UserSettings() {
    }

    public static UserSettings getInstance() {
        return INSTANCE;
    }

    public Setting getSetting(int id) {
        // An unset id reads as 0, which is neither on (1) nor off (-1).
        return new Setting(prefs().getInt(String.valueOf(id), 0));
    }

    /** Stores a setting; emits the value stored. */
    public static Observable<Integer> updateSetting(int id, int value) {
        return Observable.fromCallable(() -> {
            // Nothing is stored until subscription; commit then writes synchronously on the
            // subscribing thread before the value is emitted.
            prefs().edit().putInt(String.valueOf(id), value).commit();
            return value;
        });
    }

    private static SharedPreferences prefs() {
        // Looked up through the app context on every call.
        return AppModule.getContext().getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }
}
