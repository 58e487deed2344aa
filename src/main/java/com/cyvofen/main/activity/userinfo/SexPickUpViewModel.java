/*
 * Holds the gender picker's state. On creation it emits the stored gender through eventSelectedSex
 * so the picker can mark it. confirmSex writes the new value into the profile from
 * UserInfoRepository, emits it, then asks for the picker to close. The value is stored as given,
 * with no range check here.
 */
package com.cyvofen.main.activity.userinfo;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.main.activity.userinfo.data.UserInfoRepository;

/**
 * The gender picker: confirmSex keeps 1 male, 2 female or 3 secret for the user and marks it
 * picked; dismiss closes the picker.
 */
public class SexPickUpViewModel extends AndroidViewModel {

    public final SingleLiveEvent<Integer> eventSelectedSex = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();

    private final UserInfoRepository repository = new UserInfoRepository();

    public SexPickUpViewModel(@NonNull Application application) {
        super(application);
        // Fills the event with the stored value before any observer is attached.
        eventSelectedSex.setValue(repository.getProfile().sex);
    }

    public void confirmSex(int sex) {
        // Read, change one field, save: the rest of the profile is written back as it was read.
        UserInfoRepository.Profile profile = repository.getProfile();
        profile.sex = sex;
        repository.saveProfile(profile);
        eventSelectedSex.setValue(sex);
        // Closing comes after the save and the emit, so observers see the new selection first.
        dismiss();
    }

    public void dismiss() {
        dismissEvent.call();
    }
}
