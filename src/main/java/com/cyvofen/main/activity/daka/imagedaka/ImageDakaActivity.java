/*
 * Reuses the classic daka screen's fetch and text, and restyles the text view as a blue card with
 * white text once the figures arrive.
 */
package com.cyvofen.main.activity.daka.imagedaka;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.cyvofen.main.activity.daka.dakapage.DakaActivity;
import com.cyvofen.online.user_study_api.UserAchievement;

/**
 * The image daka (check-in): the same day's figures as the classic page, shown as a poster card.
 */
public class ImageDakaActivity extends DakaActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ImageDakaActivity.class));
    }

    @Override
    protected void show(UserAchievement achievement) {
        // The base sets the text first and the colours are applied after it. This happens only on
        // success, so a failed fetch leaves the default look.
        super.show(achievement);
        text.setBackgroundColor(0xFF35B9E4);
        text.setTextColor(Color.WHITE);
    }
}
