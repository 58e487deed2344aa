/*
 * resolve returns null, empty and absolute URLs unchanged and puts a host from CdnHosts.randomHost
 * in front of anything else, so the same path may resolve to different hosts.
 */
package com.cyvofen.main.wiki;

import android.text.TextUtils;

import com.cyvofen.client.wordlock.data.CdnHosts;

/**
 * Turns the image paths of word data into URLs: a path the server gives relative to the media CDN
 * gets a CDN host in front; a full URL is kept as it is.
 */
public final class ImageUrls {
    private ImageUrls() {
    }

    public static String resolve(String uri) {
        if (TextUtils.isEmpty(uri) || uri.contains("://")) {
            return uri;
        }
        // A slash is added only when the path lacks one: "img/a.png" becomes the host followed by
        // "/img/a.png".
        return CdnHosts.randomHost() + (uri.startsWith("/") ? "" : "/") + uri;
    }
}
