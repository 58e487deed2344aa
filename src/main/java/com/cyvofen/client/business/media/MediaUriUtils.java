/*
 * Turns a media path into a Uri, treating anything with a scheme separator as a URL and anything
 * else as a local file path.
 */
package com.cyvofen.client.business.media;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * The Uri of a media path: a URL as it is, a file path as a file Uri; null for none.
 */
public final class MediaUriUtils {

    private MediaUriUtils() {
    }

    public static Uri toUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
