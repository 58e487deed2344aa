/*
 * Caches the config in static fields; it is stored as Gson JSON in a private preference file.
 * getConfig reads it once and keeps the result, even null, until reload clears the loaded flag.
 * setState writes the changed config back and updates the cache at once, and the other queries all
 * go through getConfig. getCakeState alone reads the cache without loading it, so it gives 0 until
 * some call that takes a Context has loaded the config.
 */
package com.cyvofen.main.utils.school;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyvofen.online.user_study_api.PrimarySchoolModeConfig;
import com.google.gson.Gson;

/**
 * Primary-school mode: a user in it has a stored PrimarySchoolModeConfig. Its state picks how
 * learning starts (0/4 the usual way, 1/5 the new "cake" mode page, 3 asks whether to switch).
 */
public final class SchoolModeUtils {

    private static final String PREFS = "school_mode";
    private static final String KEY_CONFIG = "config";

    /**
     * Null both when nothing is stored and before the first load; loaded tells the two cases
     * apart.
     */
    private static PrimarySchoolModeConfig config;
    private static boolean loaded;

    private SchoolModeUtils() {
    }

    public static synchronized PrimarySchoolModeConfig getConfig(Context context) {
        if (!loaded) {
            String json = prefs(context).getString(KEY_CONFIG, null);
            // A missing key leaves config null, which the other methods read as "not in school
            // mode".
            config = json == null ? null : new Gson().fromJson(json, PrimarySchoolModeConfig.class);
            // Set even when nothing is stored, so a missing config is not read again on every
            // call.
            loaded = true;
        }
        return config;
    }

    /** Stores a new state (after the user switched the learning mode). */
    public static synchronized void setState(Context context, int state) {
        PrimarySchoolModeConfig current = getConfig(context);
        if (current == null) {
            // With no stored config a fresh one is created, so setting a state also puts the user
            // into school mode from then on.
            current = new PrimarySchoolModeConfig();
        }
        current.state = state;
        // apply writes in the background, and the cache is replaced right away, so later reads see
        // the new state at once.
        prefs(context).edit().putString(KEY_CONFIG, new Gson().toJson(current)).apply();
        config = current;
    }

    /** Forgets the config read so far; the next call reads it from storage again. */
    public static synchronized void reload() {
        // Only the flag is reset; getCakeState still sees the old config until the next getConfig
        // call reloads it.
        loaded = false;
    }

    public static boolean isSchoolMode(Context context) {
        return getConfig(context) != null;
    }

    /** True while the user learns in the new ("cake") mode. */
    public static boolean isNewModeEnabled(Context context) {
        PrimarySchoolModeConfig c = getConfig(context);
        // Only states 1 and 5 count; state 4, for example, returns false.
        return c != null && (c.state == 1 || c.state == 5);
    }

    public static synchronized int getCakeState() {
        return config == null ? 0 : config.state;
    }

    public static boolean isFinalExamOpen(Context context) {
        PrimarySchoolModeConfig c = getConfig(context);
        // Before the final exam is done (has_done_final_exam 0) the entry button link decides;
        // after it, the result link decides. The exam counts as open while that link is non-empty.
        return c != null && !TextUtils.isEmpty(c.has_done_final_exam == 0 ? c.final_exam_link_button : c.final_exam_result_link);
    }

    private static SharedPreferences prefs(Context context) {
        // Going through the application context gives the same preference file whatever context is
        // passed.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
