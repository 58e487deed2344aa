/*
 * Carries one share's content; WeChat shares read title, content and url, and the gallery gets the
 * whole object.
 */
package com.cyvofen.client.business.auth.share;

/**
 * What a share sends: a link with title, text and icon, or a picture (imagePath, a URL or file).
 */
public class ShareParams {

    public String url;
    public String title;
    public String content;
    public int iconResId;
    public String imagePath;
}
