/*
 * Plain public-field classes that hold the JSON messages web pages send to the app, one class per
 * message.
 */
package com.cyvofen.client.business.webview;

/**
 * JSON messages the web pages hand the app.
 */
public final class JsonParams {

    private JsonParams() {
    }

    /** A request to open a web page screen: its type ("little_class" or any), title and URL. */
    public static class WebActivityIntentI {
        public String type;
        public String title;
        public String url;
    }
}
