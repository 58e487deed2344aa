/*
 * Callers fill a Builder, pass its bundle to start as intent extras, and onCreate reads the same
 * keys back to create and show the named DialogFragment. The dialog's dismiss handling has to call
 * onDialogDismissed with its activity so this screen closes along with it. Subclasses can set
 * things up before calling super.onCreate, as the share proxies do with orientation.
 */
package com.cyvofen.client.business.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that only shows one dialog fragment over the previous screen and closes with it; the
 * dialog (class, arguments, tag, cancelable) comes from a Builder bundle.
 */
public class DialogFragmentActivity extends AppCompatActivity {

    /**
     * These keys are shared by Builder, which writes them, and onCreate, which reads them.
     */
    private static final String KEY_CLASS = "dialog_class";
    private static final String KEY_ARGS = "dialog_args";
    private static final String KEY_TAG = "dialog_tag";
    private static final String KEY_CANCELABLE = "dialog_cancelable";

    /** The bundle that names the dialog to show. */
    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder setArgs(Bundle args) {
            bundle.putBundle(KEY_ARGS, args);
            return this;
        }

        public Builder setDialogClass(Class<? extends DialogFragment> dialogClass) {
            // Only the class name is stored. Fragment.instantiate later creates the dialog by
            // reflection, so the class needs a public no-argument constructor.
            bundle.putString(KEY_CLASS, dialogClass.getName());
            return this;
        }

        public Builder setTag(String tag) {
            bundle.putString(KEY_TAG, tag);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            bundle.putBoolean(KEY_CANCELABLE, cancelable);
            return this;
        }

        public Bundle build() {
            return bundle;
        }
    }

    public static void start(Context context, Class<? extends DialogFragmentActivity> activity, Bundle dialog) {
        context.startActivity(new Intent(context, activity).putExtras(dialog));
    }

    /** Closes the host screen when a dialog shown by one goes away. */
    public static void onDialogDismissed(Activity activity, DialogInterface dialog) {
        // The check leaves other activities alone and avoids calling finish on a screen that is
        // already finishing.
        if (activity instanceof DialogFragmentActivity && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // After recreation, the fragment manager restores the dialog itself, so showing it again
        // would stack a second copy. With no class name there is nothing to show, so the screen
        // closes.
        if (savedInstanceState != null || extras == null || extras.getString(KEY_CLASS) == null) {
            if (extras == null || extras.getString(KEY_CLASS) == null) {
                finish();
            }
            return;
        }
        DialogFragment dialog = (DialogFragment) Fragment.instantiate(this, extras.getString(KEY_CLASS),
                extras.getBundle(KEY_ARGS));
        // The dialog is cancelable unless the Builder set false.
        dialog.setCancelable(extras.getBoolean(KEY_CANCELABLE, true));
        dialog.show(getSupportFragmentManager(), extras.getString(KEY_TAG));
    }
}
