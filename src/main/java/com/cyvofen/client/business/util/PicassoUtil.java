/*
 * Shows an account avatar in an ImageView, either setting the placeholder resource directly or
 * starting a PicParser load.
 */
package com.cyvofen.client.business.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cyvofen.common.picparser.PicParser;

/**
 * Loads account pictures into image views.
 */
public final class PicassoUtil {

    private PicassoUtil() {
    }

    /**
     * The user's avatar, or the placeholder when there is none or it fails.
     */
    public static void loadAccountUserImage(Context context, String url, ImageView view, int placeholder) {
        // TextUtils.isEmpty covers both null and "", so neither one starts a load.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
        } else {
            // The same resource shows while loading and after a failed load.
            PicParser.load(url).placeholder(placeholder).error(placeholder).into(view);
        }
    }
}
