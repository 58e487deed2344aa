/*
 * Opens the given URL in the app's common web screen, passing an empty title, the URL as
 * default_url and url_strategy 0 as extras.
 */
package com.cyvofen.main.activity.cake;

import android.content.Context;
import android.content.Intent;

import com.cyvofen.client.business.webview.ui.BczWebActivity;

/**
 * The web page of the "cake" learning mode (its final exam and the exam's result), shown like
 * every app web page.
 */
public class CakeWebActivity extends BczWebActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CakeWebActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("default_url", url);
        intent.putExtra("url_strategy", 0);
        context.startActivity(intent);
    }
}
