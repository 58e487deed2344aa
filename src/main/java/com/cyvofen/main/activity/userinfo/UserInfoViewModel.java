/*
 * Presents the profile as separate LiveData fields that the layout binds. load refreshes them all
 * together from the current UserRecord (avatar), the repository's nickname and its Profile
 * (gender, birthday, location, school). Each setter reads the whole profile, changes one field,
 * saves it and calls load, so the page shows the save at once. Clicks only emit an EDIT_* code.
 * The host chooses the editor and feeds its result back through the setters.
 */
package com.cyvofen.main.activity.userinfo;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.ClickProtectedEvent;
import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.main.activity.userinfo.data.UserInfoRepository;
import com.veldetro.andriod.care.R;

/**
 * The user's profile page: avatar, nickname, gender, birthday, location and school as kept for
 * the user. A row's click asks the host to open its editor through editEvent (one of the EDIT_*
 * codes); setSex, setBirthday and uploadAvatar keep what the host's pickers return.
 */
public class UserInfoViewModel extends AndroidViewModel {

    /**
     * Row codes carried by editEvent. The host compares against these constants, so only their
     * being distinct matters.
     */
    public static final int EDIT_AVATAR = 0;
    public static final int EDIT_NICKNAME = 1;
    public static final int EDIT_SEX = 2;
    public static final int EDIT_BIRTHDAY = 3;
    public static final int EDIT_LOCATION = 4;
    public static final int EDIT_SCHOOL = 5;
    /**
     * Indexed by gender code minus one, so the order must stay male, female, secret to match codes
     * 1, 2 and 3.
     */
    private static final int[] SEX_NAMES = {R.string.label_male, R.string.label_female, R.string.label_secret};

    public final MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    public final MutableLiveData<String> nickname = new MutableLiveData<>();
    public final MutableLiveData<String> sexName = new MutableLiveData<>();
    /** Whether a gender is set. */
    public final SingleLiveEvent<Boolean> sex = new SingleLiveEvent<>();
    public final MutableLiveData<String> birthday = new MutableLiveData<>();
    public final MutableLiveData<String> location = new MutableLiveData<>();
    public final MutableLiveData<String> schoolName = new MutableLiveData<>();
    public final ClickProtectedEvent<Integer> editEvent = new ClickProtectedEvent<>();

    private final UserInfoRepository repository = new UserInfoRepository();

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /** Shows what the user keeps now. */
    public void load() {
        UserRecord user = UserManager.getInstance().getCurrentUser();
        UserInfoRepository.Profile profile = repository.getProfile();
        // With no current user, the avatar is null.
        avatarUrl.setValue(user == null ? null : user.getImage());
        nickname.setValue(repository.getNickname());
        // A code of 0 or below means no gender has been set.
        sex.setValue(profile.sex > 0);
        // An out-of-range code shows no name instead of failing. Code 2 reads SEX_NAMES[1],
        // female; code 4 gives null.
        sexName.setValue(profile.sex > 0 && profile.sex <= SEX_NAMES.length
                ? getApplication().getString(SEX_NAMES[profile.sex - 1]) : null);
        birthday.setValue(profile.birthday);
        location.setValue(profile.location);
        schoolName.setValue(profile.schoolName);
    }

    /** 1 male, 2 female, 3 secret. */
    public void setSex(int value) {
        UserInfoRepository.Profile profile = repository.getProfile();
        profile.sex = value;
        repository.saveProfile(profile);
        // Reloading after the save refreshes every field, not only the one that changed.
        load();
    }

    /** The date as yyyy-MM-dd. */
    public void setBirthday(String date) {
        UserInfoRepository.Profile profile = repository.getProfile();
        profile.birthday = date;
        repository.saveProfile(profile);
        load();
    }

    /** Makes the picked picture the user's avatar at the server, then shows it; a failure is told in a toast. */
    public void uploadAvatar(Uri picture) {
        // load uses setValue, which LiveData allows only on the main thread, so the repository's
        // Observable must deliver there. The emitted url goes unused, because load reads the
        // avatar from the current user.
        repository.uploadAvatar(getApplication(), picture).subscribe(url -> load(),
                error -> ToastUtil.showToast(ToastUtil.getErrorMessage(error), Toast.LENGTH_SHORT));
    }

    public void onAvatarClick() {
        // Each click handler only emits its row code. The host opens the editor.
        editEvent.setValue(EDIT_AVATAR);
    }

    public void onNicknameClick() {
        editEvent.setValue(EDIT_NICKNAME);
    }

    public void onSexClick() {
        editEvent.setValue(EDIT_SEX);
    }

    public void onBirthdayClick() {
        editEvent.setValue(EDIT_BIRTHDAY);
    }

    public void onLocationClick() {
        editEvent.setValue(EDIT_LOCATION);
    }

    public void onSchoolClick() {
        editEvent.setValue(EDIT_SCHOOL);
    }
}
