/*
 * One static helper sets both the line cap and end ellipsizing, so callers never set one and
 * forget the other.
 */
package com.cyvofen.client.wordlock.lcs;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Small text-view styling the lock screen shares.
 */
public final class ViewStyler {
    private ViewStyler() {
    }

    /** At most maxLines lines, the rest cut off with an ellipsis at the end. */
    public static void setMaxLines(TextView textView, int maxLines) {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
