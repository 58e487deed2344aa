/*
 * An empty AndroidViewModel: it keeps only the Application it is given and adds no state, events
 * or methods.
 */
package com.cyvofen.main.activity.daka.dakapage;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

/**
 * The model of the daka page layout (activity_daka_page), whose binding reads none of its members.
 */
public class DakaViewModel extends AndroidViewModel {

    public DakaViewModel(@NonNull Application application) {
        super(application);
    }
}
