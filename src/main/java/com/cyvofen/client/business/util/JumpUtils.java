/*
 * Starts view intents for a link, either pinned to the Taobao package or left to the system, and
 * reports whether an activity was started.
 */
package com.cyvofen.client.business.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link outside the app: in the Taobao app or in a browser.
 */
public final class JumpUtils {

    private JumpUtils() {
    }

    /**
     * False when the Taobao app is missing or cannot open the link.
     */
    public static boolean redirectToTaobaoApp(Context context, String link) {
        // The && stops at the install check, so no start is tried when the package is missing.
        return SystemUtil.isAppInstalled(context, "com.taobao.taobao")
                && open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage("com.taobao.taobao"));
    }

    public static boolean redirectToBrowser(Context context, String link) {
        return open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    static boolean open(Context context, Intent intent) {
        try {
            // NEW_TASK lets a non-activity context, such as the application, start an activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
