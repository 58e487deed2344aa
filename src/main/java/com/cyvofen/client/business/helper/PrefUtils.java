/*
 * Base64-encodes account keys from their UTF-8 bytes, with NO_WRAP keeping the result on one line;
 * for example, "ab" becomes "YWI=".
 */
package com.cyvofen.client.business.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Account keys in the form the server's friend data carries them.
 */
public final class PrefUtils {

    private PrefUtils() {
    }

    /** The key Base64-encoded (no line breaks); null stays null. */
    public static String encode(String key) {
        return key == null ? null : Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
