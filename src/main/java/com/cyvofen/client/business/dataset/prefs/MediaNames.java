/*
 * Builds the zip path of a media package from its type code. Other codes fall through as the
 * number itself, so type 7 gives "media/7.zip".
 */
package com.cyvofen.client.business.dataset.prefs;

import android.content.Context;

/**
 * Names of the media packages the app downloads, relative to the resource host and to
 * PathUtil.BCZ_HOME: 2 the promotion pictures, 3 the constant pictures.
 */
public final class MediaNames {

    private MediaNames() {
    }

    public static String fileName(Context context, int type) {
        return "media/" + (type == 2 ? "promotion" : type == 3 ? "constant" : String.valueOf(type)) + ".zip";
    }
}
