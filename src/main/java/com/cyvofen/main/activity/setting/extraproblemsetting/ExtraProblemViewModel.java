/*
 * Backs the three extra-problem toggles with LiveData that feeds the bound view and, through
 * observeForever observers, saves each change via ExtraProblemRepository. A new value reaches its
 * observer, which calls the matching update. True shows a success toast, false means nothing
 * changed and shows nothing, and an error sets the option back and shows an error toast. Setting
 * it back re-enters the same observer. As long as the failed write left the stored value as it
 * was, the repository then emits false, so no second write or toast follows.
 */
package com.cyvofen.main.activity.setting.extraproblemsetting;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.veldetro.andriod.care.R;


public class ExtraProblemViewModel extends AndroidViewModel {

    public static final String TAG = "ExtraProblemViewModel";

    /**
     * Public so the binding can read and set it; once the observers run, any non-null value set
     * here is saved.
     */
    public MutableLiveData<Boolean> firstOption = new MutableLiveData<>();

    public MutableLiveData<Boolean> secondOption = new MutableLiveData<>();

    public MutableLiveData<Boolean> thirdOption = new MutableLiveData<>();

    public SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();

    private ExtraProblemRepository repository = new ExtraProblemRepository();

    /** True once the options are observed; the observers last as long as the view model. */
    private boolean observing;

    public ExtraProblemViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The observers get the stored values, when added or on a later load; the repository finds
     * each one stored already and emits false, so loading writes nothing and shows no toast.
     */
    public void loadOptions() {
        // setValue needs the main thread; the three values are read synchronously from
        // UserSettings.
        firstOption.setValue(repository.isFirstOptionEnabled());
        secondOption.setValue(repository.isSecondOptionEnabled());
        thirdOption.setValue(repository.isThirdOptionEnabled());

        if (!observing) {
            observing = true;
            observeOptions();
        }
    }

    /**
     * observeForever is used so saves happen without a lifecycle owner. Each call adds another set
     * of observers, so loadOptions makes it once per view model, however often the view is built.
     */
    private void observeOptions() {
        firstOption.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean newValue) {
                // Skips null, since the unboxing in !newValue and in the update call would throw
                // on it.
                if(newValue == null) {
                    return;
                }

                repository.updateFirstOption(newValue).subscribe(new rx.Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: turning the option on fails, so it goes back to false. The
                        // observer then calls updateFirstOption(false), which finds false stored
                        // and emits false, with no toast.
                        firstOption.setValue(!newValue);
                        toastMessage.setValue(ToastUtil.getErrorMessage(e, R.string.setting_study_operation_failed));
                        Logger2.error(TAG, "", e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // False comes from the repository's no-change path, such as a value put
                        // back after an error.
                        if(aBoolean) {
                            toastMessage.setValue(getApplication().getString(R.string.setting_study_operation_success));
                        }
                    }
                });
            }
        });

        // Registration order does not matter, since each observer works only on its own option.
        thirdOption.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean newValue) {
                if(newValue == null) {
                    return;
                }

                repository.updateThirdOption(newValue).subscribe(new rx.Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastMessage.setValue(ToastUtil.getErrorMessage(e, R.string.setting_study_operation_failed));
                        // Here the toast is set before the revert. The re-entered save emits
                        // false, so the error toast stays the last message.
                        thirdOption.setValue(!newValue);
                        Logger2.error(TAG, "", e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean) {
                            toastMessage.setValue(getApplication().getString(R.string.setting_study_operation_success));
                        }
                    }
                });
            }
        });

        secondOption.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean newValue) {
                if(newValue == null) {
                    return;
                }

                repository.updateSecondOption(newValue).subscribe(new rx.Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        secondOption.setValue(!newValue);
                        toastMessage.setValue(ToastUtil.getErrorMessage(e, R.string.setting_study_operation_failed));
                        Logger2.error(TAG, "", e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean) {
                            toastMessage.setValue(getApplication().getString(R.string.setting_study_operation_success));
                        }
                    }
                });
            }
        });
    }
}
