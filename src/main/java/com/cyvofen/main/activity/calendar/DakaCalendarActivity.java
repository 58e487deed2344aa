/*
 * Sets up the calendar screen: the view model comes from ViewModelProviders, the list gets a
 * DailyWordAdapter over it, and the layout binds to it. The view model drives everything after
 * that; the screen only finishes when closeEvent fires.
 */
package com.cyvofen.main.activity.calendar;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.cyvofen.base.BaseAppCompatActivity;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.DakaCalendarBinding2;

/**
 * The study (daka) calendar opened from the learn tab: a month with the days studied, and the
 * words learned on the day picked (DakaCalendarViewModel).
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
        // The view model outlives a recreate, which is why reload runs only on a first create.
        DakaCalendarViewModel viewModel = ViewModelProviders.of(this).get(DakaCalendarViewModel.class);
        DakaCalendarBinding2 binding = DataBindingUtil.setContentView(this, R.layout.activity_daka_calendar);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Set before the binding, because the dailyWords adapter only fills an adapter that is
        // already there.
        binding.recyclerView.setAdapter(new DailyWordAdapter(viewModel));
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // emitClose reaches the screen this way, since the view model has no hold on it.
        viewModel.closeEvent.observe(this, v -> finish());
        if (savedInstanceState == null) {
            viewModel.reload();
        }
    }
}
