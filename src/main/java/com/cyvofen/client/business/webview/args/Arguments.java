/*
 * Keeps a web-page screen's settings in one Bundle: serialize copies values in, deserialize reads
 * them into typed fields, and the getters read those fields or the Bundle directly. Call
 * deserialize after serialize, or title, share and left-in keep their defaults.
 */
package com.cyvofen.client.business.webview.args;

import android.os.Bundle;

/**
 * What a web page screen shows, kept in a Bundle (getArguments, filled in place): "title",
 * "default_url", "url_strategy" (0 the URL, 1 campaigns, 2 notices, 3 WeChat reminder),
 * "display_share", "left_in" and "user".
 */
public class Arguments {

    /**
     * The one store that every key is read from and written to; getArguments hands out this same
     * Bundle.
     */
    private final Bundle arguments = new Bundle();
    private String title;
    private boolean titleIgnored;
    private boolean displayShare;
    private boolean leftIn;

    public Bundle getArguments() {
        return arguments;
    }

    /** Copies the bundle in (nothing for null). */
    public void serialize(Bundle bundle) {
        if (bundle != null) {
            arguments.putAll(bundle);
        }
    }

    /**
     * Reads the typed values from the arguments, and copies the arguments into bundle when it is
     * another one (the state to save).
     */
    public void deserialize(Bundle bundle) {
        // Compared by reference, so passing getArguments() itself only reloads the fields.
        if (bundle != arguments) {
            bundle.putAll(arguments);
        }
        // A missing title counts as ignored, while a key present with a null value still counts as
        // given.
        titleIgnored = !arguments.containsKey("title");
        title = arguments.getString("title");
        displayShare = arguments.getBoolean("display_share");
        // When the key is missing, leftIn keeps its current value instead of resetting to false.
        leftIn = arguments.getBoolean("left_in", leftIn);
    }

    /** True when no title was given: the toolbar keeps its own. */
    public boolean isTitleIgnored() {
        return titleIgnored;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDisplayShare() {
        return displayShare;
    }

    /** Whether the page slides in from the left (and out to the right). */
    public boolean isLeftIn() {
        return leftIn;
    }

    public void setLeftIn(boolean leftIn) {
        this.leftIn = leftIn;
        // Writing the key too keeps the choice through the next deserialize.
        arguments.putBoolean("left_in", leftIn);
    }

    public String getUrl() {
        return arguments.getString("default_url");
    }

    public int getUrlStrategy() {
        // Returns 0, the plain URL, when the key is missing.
        return arguments.getInt("url_strategy");
    }
}
