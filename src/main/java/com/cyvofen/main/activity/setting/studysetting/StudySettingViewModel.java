/*
 * Backs four study switches (auto next, auto play, sentence, hint) with LiveData that the layout
 * binds to, and saves each change through StudySettingRepository. load() fills the switches from
 * the repository and attaches forever-observers once. Each observer subscribes to a save: a true
 * result shows the success toast, while an error sets the switch to the opposite value and shows
 * an error toast. Toasts and the answer sound reach the fragment as one-shot SingleLiveEvents.
 */
package com.cyvofen.main.activity.setting.studysetting;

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
import rx.Subscriber;


public class StudySettingViewModel extends AndroidViewModel {

    public static final String TAG = "StudySettingViewModel";

    /**
     * Fired by onExtraProblemClick; the fragment observes it and opens the extra-problem page.
     */
    public SingleLiveEvent<Void> extraProblemEvent = new SingleLiveEvent<>();

    /**
     * Each switch starts unset, and its observer ignores null, so nothing is saved until load()
     * gives it a value.
     */
    public MutableLiveData<Boolean> autoNext = new MutableLiveData<>();
    public MutableLiveData<Boolean> autoPlay = new MutableLiveData<>();
    public MutableLiveData<Boolean> sentence = new MutableLiveData<>();
    public MutableLiveData<Boolean> hint = new MutableLiveData<>();

    /**
     * Carries either the success string or the text ToastUtil.getErrorMessage builds from a failed
     * save.
     */
    public SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();
    // sound fx
    public SingleLiveEvent<Void> answerRightEvent = new SingleLiveEvent<>();

    /**
     * Created directly, so each view model owns its own repository object.
     */
    private StudySettingRepository repository = new StudySettingRepository();

    /** True once the switches are observed; the observers last as long as the view model. */
    private boolean observing;

    public StudySettingViewModel(@NonNull Application application) {
        super(application);

    }

    public void load() {
        // On a second or later load the observers already exist, so each of these four calls
        // immediately reaches its observer and goes through a save of the value just read.
        autoNext.setValue(repository.isAutoNext());
        autoPlay.setValue(repository.isAutoPlay());
        sentence.setValue(repository.isSentence());
        hint.setValue(repository.isHint());

        // observeForever hands each observer the value just set, so every switch is saved once
        // here; the repository finds that value already stored and emits false, so nothing is
        // written and no toast shows. The observers are added once per view model, however often
        // the view is built: each set would save every change again.
        if (!observing) {
            observing = true;
            observeSwitches();
        }
    }

    public void onExtraProblemClick() {
        extraProblemEvent.call();
    }

    private void observeSwitches() {
        // Auto next and hint save through helper methods that pass the Application to the
        // repository; auto play and sentence call the repository inline without it.
        autoNext.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean enabled) {
                onAutoNextChanged(enabled);
            }

            private void onAutoNextChanged(@Nullable Boolean enabled) {
                if (enabled == null) {
                    return;
                }

                saveAutoNext(enabled);
            }
        });

        autoPlay.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean enabled) {
                onAutoPlayChanged(enabled);
            }

            private void onAutoPlayChanged(@Nullable Boolean enabled) {
                if (enabled == null) {
                    return;
                }

                repository.setAutoPlay(enabled)
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Example: turning auto play on fails. setValue(false) re-enters
                                // this observer with false, which asks the repository to store
                                // false and shows the success toast only if that save returns
                                // true.
                                autoPlay.setValue(!enabled);
                                Logger2.error(TAG, "", e);
                                toastMessage.setValue(ToastUtil.getErrorMessage(e, R.string.setting_study_operation_failed));
                            }

                            @Override
                            public void onNext(Boolean saved) {
                                onSaved(saved);
                            }

                            private void onSaved(Boolean saved) {
                                // A false result shows nothing.
                                if (saved) {
                                    toastMessage.setValue(getApplication().getString(R.string.setting_study_operation_success));
                                }
                            }
                        });
            }
        });

        sentence.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean enabled) {
                onSentenceChanged(enabled);
            }

            private void onSentenceChanged(@Nullable Boolean enabled) {
                if (enabled == null) {
                    return;
                }

                repository.setSentence(enabled)
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                sentence.setValue(!enabled);

                                Logger2.error(TAG, "", e);
                                toastMessage.setValue(ToastUtil.getErrorMessage(e, R.string.setting_study_operation_failed));
                            }

                            @Override
                            public void onNext(Boolean saved) {
                                onSaved(saved);
                            }

                            private void onSaved(Boolean saved) {
                                if (saved) {
                                    toastMessage.setValue(getApplication().getString(R.string.setting_study_operation_success));
                                }

                                // Example: sentence turned on and saved gives both the success
                                // toast and the answer-right sound. Turned off and saved, it gives
                                // only the toast, and a false result gives neither.
                                if (saved && enabled) {
                                    answerRightEvent.call();
                                }
                            }
                        });
            }
        });

        hint.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean enabled) {
                onHintChanged(enabled);
            }

            private void onHintChanged(@Nullable Boolean enabled) {
                if (enabled == null) {
                    return;
                }

                saveHint(enabled);
            }
        });
    }

    /**
     * Apart from passing the Application, this follows the same result and error handling as the
     * inline auto play and sentence saves.
     */
    private void saveAutoNext(boolean enabled)  {
        repository.setAutoNext(getApplication(), enabled)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // enabled is the value that failed to save, so !enabled puts the switch
                        // back in its other state. That setValue runs the observer again and saves
                        // the restored value.
                        autoNext.setValue(!enabled);
                        Logger2.error(TAG, "", e);
                        toastMessage.setValue(ToastUtil.getErrorMessage(e, R.string.setting_study_operation_failed));
                    }

                    @Override
                    public void onNext(Boolean saved) {
                        onSaved(saved);
                    }

                    private void onSaved(Boolean saved) {
                        if (saved) {
                            toastMessage.setValue(getApplication().getString(R.string.setting_study_operation_success));
                        }
                    }
                });
    }


    /**
     * Same pattern for the hint switch: success toast on a true result, and on failure the switch
     * is reverted and an error toast is shown.
     */
    private void saveHint(boolean enabled)  {
        repository.setHint(getApplication(), enabled)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hint.setValue(!enabled);
                        Logger2.error(TAG, "", e);
                        toastMessage.setValue(ToastUtil.getErrorMessage(e, R.string.setting_study_operation_failed));
                    }

                    @Override
                    public void onNext(Boolean saved) {
                        onSaved(saved);
                    }

                    private void onSaved(Boolean saved) {
                        if (saved) {
                            toastMessage.setValue(getApplication().getString(R.string.setting_study_operation_success));
                        }
                    }
                });

    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
