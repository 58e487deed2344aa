/*
 * Mutable holder for one push payload. All fields stay null until set. PushManager2.start passes
 * it unchanged through the composite to every channel's push.
 */
package com.cyvofen.framework.push;

public class PushMessage {
    private String title;
    private String content;
    private String imageUrl;
    private String targetUrl;
    /**
     * extra and type are kept as opaque strings; this class does no parsing or validation.
     */
    private String extra;
    private String type;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
