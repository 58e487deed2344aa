/*
 * Reports device facts from android.os.Build.
 */
package com.cyvofen.client.business.util;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * True on Duoqin phones (small keypad phones, where the word-friends entry is not offered).
     */
    public static boolean isDuoQin() {
        // Case-insensitive match on either manufacturer or brand; the literal comes first, so a
        // null field gives false instead of throwing.
        return "duoqin".equalsIgnoreCase(Build.MANUFACTURER) || "duoqin".equalsIgnoreCase(Build.BRAND);
    }
}
