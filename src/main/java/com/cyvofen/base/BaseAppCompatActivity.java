package com.cyvofen.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's AppCompat activities (sign-in screens, web page, user fetch, friends).
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
}
