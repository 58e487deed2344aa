/*
 * Thin static wrappers over the input-method, clipboard and package-manager system services; each
 * service is looked up from the given view's or context's Context on every call.
 */
package com.cyvofen.client.business.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard, the clipboard and installed apps.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    public static void showIME(View view) {
        // The keyboard is shown for the focused view, so focus is requested first.
        view.requestFocus();
        ime(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideIME(View view) {
        // Uses the view's window token, which a detached view does not have.
        ime(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager ime(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries only the plain text, with no label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
