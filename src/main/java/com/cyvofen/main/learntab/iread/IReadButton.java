/*
 * Static readers of the reading entry's settings. Each value is looked up in the config section on
 * every call; nothing is cached here.
 */
package com.cyvofen.main.learntab.iread;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvofen.client.framework.config.ConfigManager;

/**
 * The reading entry of the learn tab, configured in the "iread_button" config section: the
 * button's title, the page it opens, and the package of the reading app to open instead.
 */
public final class IReadButton {

    private static final String SECTION = "iread_button";

    private IReadButton() {
    }

    public static String getTitle() {
        return ConfigManager.getInstance().getString(SECTION, "title");
    }

    public static String getUrl() {
        return ConfigManager.getInstance().getString(SECTION, "url");
    }

    /** Opens the configured reading app, or null when none is configured or installed. */
    public static Intent getLaunchIntent(Context context) {
        String pkg = ConfigManager.getInstance().getString(SECTION, "package");
        // An empty or missing package gives null. getLaunchIntentForPackage also returns null when
        // the package isn't installed or has no launcher activity.
        return TextUtils.isEmpty(pkg) ? null : context.getPackageManager().getLaunchIntentForPackage(pkg);
    }
}
