/*
 * Adds a full-screen translucent layer with one hint over the given decor view, placed by the
 * start button's position in the window. It records in the preferences at once that the guide was
 * shown, so it appears at most once until the preferences are cleared.
 */
package com.cyvofen.main.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;

/**
 * The new user's one-time guide on the learn tab: a dimmed layer over the screen pointing at the
 * day's plan and the start button; a tap removes it.
 */
public final class NewUserGuide {

    private static final String PREF_SHOWN = "pref_new_user_guide_shown";

    private NewUserGuide() {
    }

    /** Shows the guide over decor unless it was shown before; true when it is shown now. */
    public static boolean showIfNeeded(ViewGroup decor, View dailyView, View startButton) {
        // When a target view is missing, false is returned without setting the flag, so the guide
        // can still show on a later call.
        if (PreferenceHelper.getBoolean(PREF_SHOWN, false) || dailyView == null || startButton == null) {
            return false;
        }
        // The flag is set before the layer is added, so the guide will not show again even if the
        // user leaves at once.
        PreferenceHelper.putBoolean(PREF_SHOWN, true);
        TextView hint = new TextView(decor.getContext());
        hint.setText("这里是今天的学习计划，点击“开始学习”背单词");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        int[] at = new int[2];
        startButton.getLocationInWindow(at);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The hint sits two button heights above the button's top, clamped at 0. A button at y 900
        // and 60 tall puts the hint at 780.
        params.topMargin = Math.max(0, at[1] - startButton.getHeight() * 2);
        FrameLayout layer = new FrameLayout(decor.getContext());
        layer.setBackgroundColor(0xB3000000);
        layer.addView(hint, params);
        // Any tap on the layer removes it. Because the layer is clickable, taps do not reach the
        // views beneath it while it is shown.
        layer.setOnClickListener(v -> decor.removeView(layer));
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }
}
