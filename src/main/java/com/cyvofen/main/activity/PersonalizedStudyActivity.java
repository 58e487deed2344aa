/*
 * Starts the schedule screen, passing true, and closes itself in the same onCreate, so nothing of
 * this screen is ever laid out.
 */
package com.cyvofen.main.activity;

import android.os.Bundle;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementActivity;

/**
 * "A study plan for me", opened after the vocabulary test: leads on to choosing the book and the
 * daily plan (ScheduleManagementActivity, with its introduction).
 */
public class PersonalizedStudyActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScheduleManagementActivity.start(this, true);
        // Finishing here keeps it off the back stack.
        finish();
    }
}
