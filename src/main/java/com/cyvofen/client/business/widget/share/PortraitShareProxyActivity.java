/*
 * Requests portrait before super.onCreate, so the orientation is fixed before the dialog is
 * created and shown.
 */
package com.cyvofen.client.business.widget.share;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.cyvofen.client.business.widget.DialogFragmentActivity;

/**
 * Shows a share dialog over a portrait screen, staying in portrait.
 */
public class PortraitShareProxyActivity extends DialogFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fixed portrait, which ignores how the device is turned.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }
}
