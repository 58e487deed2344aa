package com.cyvofen.main.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.managers.UserManager;

/**
 * The start of a day's learning, opened from the learn tab: shows how many new words today's plan
 * holds. (The word-by-word learning session itself is not part of this tree.)
 */
public class PrepareLearningActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(20);
        text.setText("今日新词 " + UserManager.getInstance().getTodayNewCount() + " 个");
        setContentView(text);
    }
}
