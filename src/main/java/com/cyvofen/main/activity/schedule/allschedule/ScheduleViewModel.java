/*
 * An empty AndroidViewModel: it keeps only the Application given to its constructor and adds no
 * state, events or methods of its own.
 */
package com.cyvofen.main.activity.schedule.allschedule;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

/**
 * The model of the all-schedules layout (activity_all_schedule), whose binding reads none of its
 * members.
 */
public class ScheduleViewModel extends AndroidViewModel {

    public ScheduleViewModel(@NonNull Application application) {
        super(application);
    }
}
