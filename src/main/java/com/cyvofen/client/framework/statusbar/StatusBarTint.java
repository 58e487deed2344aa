/*
 * The constructor adds one hidden, full-width view, as tall as the status bar, to the top of the
 * activity's decor view. setTintEnabled shows or hides that view, and setTintColor sets its
 * background.
 */
package com.cyvofen.client.framework.statusbar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view of status-bar height laid over the top of an activity's window, coloured to tint a
 * translucent status bar.
 */
public class StatusBarTint {
    private final View tintView;

    public StatusBarTint(Activity activity) {
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        // Hidden until setTintEnabled(true), so building the tint changes nothing on screen.
        tintView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(tintView, params);
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
