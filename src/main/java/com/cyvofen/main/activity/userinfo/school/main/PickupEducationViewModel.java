/*
 * An AndroidViewModel that only passes the Application to its parent and holds no state of its
 * own.
 */
package com.cyvofen.main.activity.userinfo.school.main;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

/**
 * The model of the education picker layout (fragment_userinfo_edit_education), which reads none
 * of its members; the school page picks the education level through MainViewModel.setEducation.
 */
public class PickupEducationViewModel extends AndroidViewModel {

    public PickupEducationViewModel(@NonNull Application application) {
        super(application);
    }
}
