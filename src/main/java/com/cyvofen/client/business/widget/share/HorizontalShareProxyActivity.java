/*
 * Requests sensor landscape before super.onCreate, so the orientation is set before the dialog is
 * created and shown.
 */
package com.cyvofen.client.business.widget.share;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.cyvofen.client.business.widget.DialogFragmentActivity;

/**
 * Shows a share dialog over a landscape screen, staying in landscape.
 */
public class HorizontalShareProxyActivity extends DialogFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sensor landscape follows whichever landscape side the device is held in.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
