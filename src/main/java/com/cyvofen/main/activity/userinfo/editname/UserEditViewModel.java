/*
 * Holds the state of the nickname editor: the current text, whether saving is allowed, and
 * one-shot events that the screen reacts to. loadNickname fills the text from the repository and
 * starts observing it, so every later change to nameText re-runs the comparison that sets
 * saveEnabled. saveNickname checks the text again and sends the trimmed name through the
 * repository only while saveEnabled is true. On success it hides loading, fires finishEvent and
 * posts a success toast; on failure it logs the error and shows it as a toast.
 */
package com.cyvofen.main.activity.userinfo.editname;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.activity.userinfo.data.UserInfoRepository;
import com.veldetro.andriod.care.R;
import rx.Subscriber;


public class UserEditViewModel extends AndroidViewModel {

    public static final String TAG = "UserEditViewModel";

    /**
     * Text of the name field; once loadNickname has run, each value set here recomputes
     * saveEnabled.
     */
    public MutableLiveData<String> nameText = new MutableLiveData<>();
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> showLoading = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> readyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>();

    public static final int MAX_NAME_LENGTH = 24;

    private UserInfoRepository repository;

    public UserEditViewModel(@NonNull Application application) {
        super(application);
        repository = new UserInfoRepository();
    }

    public void loadNickname() {

        // The value is set before the observer is attached, and observeForever then delivers it at
        // once. saveEnabled therefore starts out false, because the text is either blank or equal
        // to the stored name.
        nameText.setValue(repository.getNickname());
        nameText.observeForever(this::checkNameChanged);

        readyEvent.call();
        showLoading.setValue(true);
    }

    private void checkNameChanged(String name) {

        // Empty, blank or null text always disables save.
        if (name == null || TextUtils.isEmpty(name.trim())) {
            saveEnabled.setValue(false);
        } else {
            // The stored name is read again on every change. Example: with "Amy" stored, " Amy "
            // keeps save off and "Amy2" turns it on; when no name is stored (null), any non-blank
            // text turns it on.
            String old = repository.getNickname();
            // Both names are trimmed, so only a change beyond surrounding spaces enables save.
            saveEnabled.setValue(!name.trim().equals(old == null ? null : old.trim()));
        }
    }

    public void onCancel() {
        closeEvent.call();
    }

    public void saveNickname() {

        String name = nameText.getValue();
        // Repeats the blank check even though saveEnabled would already be false, so a blank name
        // gives a warning toast instead of doing nothing.
        if (name == null || TextUtils.isEmpty(name.trim())) {
            toastEvent.setValue(getApplication().getString(R.string.user_center_nickname_empty_warn));
            return;
        }

        // A saveEnabled that was never computed (null) counts as disabled, so an unchanged name is
        // not sent.
        if (saveEnabled.getValue() != null && saveEnabled.getValue()) {

            repository.updateNickname(getApplication(), name.trim())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger2.error(TAG, "", e);
                            toastEvent.setValue(ToastUtil.getErrorMessage(e));
                        }

                        @Override
                        public void onNext(Object o) {
                            // The emitted value is cast to Boolean, but handleSaved does not read
                            // it, so any emission takes the success path.
                            handleSaved((Boolean)o);
                        }

                        public void handleSaved(Boolean success) {
                            showLoading.setValue(false);
                            finishEvent.call();
                            toastEvent.setValue(getApplication().getString(R.string.userinfo_edit_success));
                        }
                    });
        }
    }

    public void clearNickname() {
        // Setting the empty string makes the observer turn saveEnabled off.
        nameText.setValue("");
        showLoading.setValue(true);
    }
}
