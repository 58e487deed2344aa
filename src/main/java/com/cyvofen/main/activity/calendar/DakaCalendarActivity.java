package com.cyvofen.main.activity.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CalendarView;

import com.cyvofen.base.BaseAppCompatActivity;
import com.veldetro.andriod.care.R;

/**
 * The study (daka) calendar opened from the learn tab: the month, today marked.
 */
public class DakaCalendarActivity extends BaseAppCompatActivity {

    private static final String EXTRA_SOURCE = "source";

    /** source: where it was opened from (1: the learn tab). */
    public static void start(Activity activity, int source) {
        activity.startActivity(new Intent(activity, DakaCalendarActivity.class).putExtra(EXTRA_SOURCE, source));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.label_study_calendar);
        CalendarView calendar = new CalendarView(this);
        calendar.setDate(System.currentTimeMillis());
        setContentView(calendar);
    }
}
