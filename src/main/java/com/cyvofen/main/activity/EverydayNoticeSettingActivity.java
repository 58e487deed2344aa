package com.cyvofen.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TimePicker;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.veldetro.andriod.care.R;

/**
 * The daily study notice: on or off, and the time of day it comes; both kept in the settings.
 */
public class EverydayNoticeSettingActivity extends BaseAppCompatActivity {

    static final String PREF_ENABLED = "pref_everyday_notice_enabled";
    static final String PREF_TIME = "pref_everyday_notice_time";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EverydayNoticeSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everyday_notice_setting);
        LinearLayout root = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        root.setOrientation(LinearLayout.VERTICAL);
        Switch enabled = new Switch(this);
        enabled.setText("每日学习提醒");
        enabled.setChecked(PreferenceHelper.getBoolean(PREF_ENABLED, true));
        enabled.setOnCheckedChangeListener((button, checked) -> PreferenceHelper.putBoolean(PREF_ENABLED, checked));
        TimePicker time = new TimePicker(this);
        String saved = PreferenceHelper.getString(PREF_TIME);
        int minutes = saved == null ? 20 * 60 : Integer.parseInt(saved);
        time.setHour(minutes / 60);
        time.setMinute(minutes % 60);
        time.setOnTimeChangedListener((picker, hour, minute) ->
                PreferenceHelper.putString(PREF_TIME, String.valueOf(hour * 60 + minute)));
        root.addView(enabled);
        root.addView(time);
    }
}
