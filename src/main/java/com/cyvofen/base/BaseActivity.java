package com.cyvofen.base;

import android.app.Activity;

/**
 * Base of the app's plain (framework) activities: the screens that need neither fragments of the
 * support library nor an AppCompat action bar.
 */
public abstract class BaseActivity extends Activity {
}
