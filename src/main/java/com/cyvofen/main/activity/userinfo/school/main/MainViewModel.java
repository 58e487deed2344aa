/*
 * ViewModel behind the school page. load reads the stored Profile and pushes the school name,
 * university flag, major, enrollment year and education label into LiveData for the layout. The
 * row click methods only fire events and leave the pickers to the activity. Each setter reads the
 * whole Profile again, changes one field and goes through save, which writes it and calls load so
 * the rows show the new value.
 */
package com.cyvofen.main.activity.userinfo.school.main;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.util.ClickProtectedEvent;
import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.main.activity.userinfo.data.EducationLevel;
import com.cyvofen.main.activity.userinfo.data.UserInfoRepository;

/**
 * The school page: the user's school, and for a university also the education level, major and
 * enrollment year (toggle shows those rows). Each row's click asks the host for a picker through
 * its event; a value picked there is kept for the user and the rows reload.
 */
public class MainViewModel extends AndroidViewModel {

    public final SingleLiveEvent<Boolean> toggle = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> schoolName = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> majorName = new SingleLiveEvent<>();
    public final MutableLiveData<String> enrollmentName = new MutableLiveData<>();
    /**
     * Exposed read-only through getEducationName.
     */
    private final MutableLiveData<String> educationName = new MutableLiveData<>();

    /**
     * Click events the activity observes to open each picker.
     */
    public final ClickProtectedEvent<Void> pickSchoolEvent = new ClickProtectedEvent<>();
    public final ClickProtectedEvent<Void> educationEvent = new ClickProtectedEvent<>();
    public final ClickProtectedEvent<Void> majorEvent = new ClickProtectedEvent<>();
    public final ClickProtectedEvent<Void> enrollmentEvent = new ClickProtectedEvent<>();

    private final UserInfoRepository repository = new UserInfoRepository();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> getEducationName() {
        return educationName;
    }

    /** Shows what the user keeps. */
    public void load() {
        UserInfoRepository.Profile profile = repository.getProfile();
        toggle.setValue(profile.university);
        schoolName.setValue(profile.schoolName);
        majorName.setValue(profile.majorName);
        // A year of 0 means unset and shows as null rather than "0".
        enrollmentName.setValue(profile.enrollmentYear > 0 ? String.valueOf(profile.enrollmentYear) : null);
        // The label comes from EducationLevel for the stored level, including 0 when none was
        // chosen.
        educationName.setValue(EducationLevel.getLabel(getApplication(), profile.educationLevel));
    }

    public void pickSchool() {
        pickSchoolEvent.call();
    }

    public void editEducation() {
        educationEvent.call();
    }

    public void editMajor() {
        majorEvent.call();
    }

    public void pickEnrollment() {
        enrollmentEvent.call();
    }

    /** level: EducationLevel's COLLEGE_LEVEL .. PHD_LEVEL. */
    public void setEducation(int level) {
        UserInfoRepository.Profile profile = repository.getProfile();
        profile.educationLevel = level;
        save(profile);
    }

    public void setMajor(String major) {
        UserInfoRepository.Profile profile = repository.getProfile();
        // Blank or whitespace-only input clears the major to null; otherwise the surrounding
        // spaces are removed, so "  Math " is kept as "Math".
        profile.majorName = major == null || major.trim().isEmpty() ? null : major.trim();
        save(profile);
    }

    public void setEnrollmentYear(int year) {
        UserInfoRepository.Profile profile = repository.getProfile();
        profile.enrollmentYear = year;
        save(profile);
    }

    /**
     * Saving must come before load, because load reads the prefs; in the reverse order the rows
     * would show the old value.
     */
    private void save(UserInfoRepository.Profile profile) {
        repository.saveProfile(profile);
        load();
    }
}
