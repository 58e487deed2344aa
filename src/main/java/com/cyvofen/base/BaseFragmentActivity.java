package com.cyvofen.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's activities that host support-library fragments (the vocabulary tests).
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
}
