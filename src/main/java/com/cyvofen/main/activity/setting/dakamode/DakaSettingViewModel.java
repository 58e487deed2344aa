/*
 * Holds the daka-mode state for the settings screen: dakaEnabled shows the stored mode, and
 * disableDaka and enableDaka write a new mode through DakaDataSource. The subscription field
 * blocks a second write while one is still running. A successful write fires closeEvent and a
 * success toast, and a failed one gives only an error toast. dakaEnabled is filled only by
 * toggleDaka and is not updated after a write.
 */
package com.cyvofen.main.activity.setting.dakamode;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.main.activity.daka.datasource.DakaDataSource;
import com.veldetro.andriod.care.R;
import rx.Subscriber;
import rx.Subscription;


public class DakaSettingViewModel extends AndroidViewModel {

    public static final String TAG = "DakaSettingViewModel";

    public MutableLiveData<Boolean> dakaEnabled = new MutableLiveData<>();

    public SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    /**
     * Subscription of the last write started by setDakaMode; while it is still subscribed, that
     * write is still running.
     */
    private Subscription subscription;

    public DakaSettingViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Despite the name this only reads the stored mode into dakaEnabled (true: the image daka,
     * the classic page turned off, as its row's check and disableDaka read it); it never changes
     * the setting.
     */
    public void toggleDaka() {
        dakaEnabled.setValue(DakaDataSource.isDakaDisabled());
    }

    public void disableDaka() {
        // A null value, before toggleDaka has run, passes both this check and the one in
        // enableDaka.
        if(dakaEnabled.getValue() != null && dakaEnabled.getValue()) {
            return;
        }

        if(subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        setDakaMode(false);
    }

    public void enableDaka() {
        // Goes on only when dakaEnabled is true or still null; false returns at once.
        if(dakaEnabled.getValue() != null && !dakaEnabled.getValue()) {
            return;
        }

        if(subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        setDakaMode(true);
    }

    private void setDakaMode(boolean enable) {
        subscription = DakaDataSource.updateDakaMode(enable).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Nothing is rolled back here; dakaEnabled keeps the value it had before the
                // write.
                toastMessage.setValue(ToastUtil.getErrorMessage(e, R.string.setting_study_operation_failed));
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Fired before the toast; the fragment answers it by finishing its activity.
                closeEvent.call();
                toastMessage.setValue(getApplication().getString(R.string.setting_operation_success));
            }
        });
    }
}
