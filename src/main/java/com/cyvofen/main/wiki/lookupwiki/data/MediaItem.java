/*
 * Base class for items that carry an optional audio URI together with a kind and a display mode.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

public class MediaItem extends BaseItem {

    public static final int KIND_NORMAL = 1;
    public static final int KIND_EXTRA = 2;

    public static final int MODE_NORMAL = 1;
    public static final int MODE_EXTRA = 2;

    /*
     * item kind
     */
    protected int kind;

    /**
     * Stays null until a caller sets it; the setter accepts any value.
     */
    private String audioUri = null;

    /**
     * New items start in MODE_EXTRA, not MODE_NORMAL, until setMode changes that.
     */
    private int mode = MODE_EXTRA;

    /**
     * Zero unless a subclass assigns it, because there is no setter; zero matches neither kind
     * constant.
     */
    public int getKind() {
        return kind;
    }

    public void setAudioUri(String audioUri) {
        this.audioUri = audioUri;
    }

    public String getAudioUri() {
        return audioUri;
    }

    public void setMode(int mode) { this.mode = mode; }

    public int getMode() {
        return mode;
    }
}
