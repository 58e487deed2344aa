/*
 * Backs a profile tab. It exposes the user's name, id, avatar, exam-entry flag and two achievement
 * counts as LiveData for data binding, and turns taps into one-shot events that the screen
 * observes. loadData pulls achievements over RPC and user info from UserManager, both through
 * UserStudyRepository. The exam flag is read from the local store unless a QR scan has happened
 * since the last load; in that case it is fetched from the server once and stored again. Each tap
 * handler fires its event first and then, where one is sent, logs a stats record.
 */
package com.cyvofen.main.activity.mytab;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.stats.events.PageEventTracker;
import com.cyvofen.client.business.util.ClickProtectedEvent;
import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.veldetro.andriod.care.R;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;


public class MyTabViewModel extends AndroidViewModel {

    public static final String TAG = "MyTabViewModel";

    /**
     * Counts are held as strings so that an RPC failure can show the placeholder text from
     * resources in place of a number.
     */
    public MutableLiveData<String> wordDoneCount = new MutableLiveData<>();

    public MutableLiveData<String> totalDakaDays = new MutableLiveData<>();

    public MutableLiveData<String> displayName = new MutableLiveData<>();

    /**
     * Kept as an Integer so that getBczIdText can format it and copyBczId can copy it.
     */
    public MutableLiveData<Integer> uniqueId = new MutableLiveData<>();

    public MutableLiveData<String> avatar = new MutableLiveData<>();

    // 是否显示考试入口
    public MutableLiveData<Boolean> showExam = new MutableLiveData<>();

    /**
     * Declared as ClickProtectedEvent but handed out through SingleLiveEvent getters, so observers
     * see only the SingleLiveEvent API.
     */
    private ClickProtectedEvent<Void> settingsEvent = new ClickProtectedEvent<>();

    private ClickProtectedEvent<Void> qrScanEvent = new ClickProtectedEvent<>();

    private ClickProtectedEvent<Void> userConfigEvent = new ClickProtectedEvent<>();

    private ClickProtectedEvent<Void> myScheduleEvent = new ClickProtectedEvent<>();

    private ClickProtectedEvent<Void> evaluationEvent = new ClickProtectedEvent<>();

    private ClickProtectedEvent<Void> ribbonEvent = new ClickProtectedEvent<>();

    private ClickProtectedEvent<Void> helpEvent = new ClickProtectedEvent<>();

    private ClickProtectedEvent<Void> aboutEvent = new ClickProtectedEvent<>();

    private ClickProtectedEvent<Void> feedbackEvent = new ClickProtectedEvent<>();

    private ClickProtectedEvent<Void> messageEvent = new ClickProtectedEvent<>();

    private ClickProtectedEvent<Void> logoutEvent = new ClickProtectedEvent<>();

    /**
     * Fires once per copy, carrying the confirmation text set in copyBczId.
     */
    private SingleLiveEvent<String> copiedMessage = new SingleLiveEvent<>();

    /**
     * Only the latest achievement request is held, so that loadAchievements and onCleared can
     * cancel it.
     */
    private Subscription achievementSubscription;

    // set after a QR scan so that the exam flag is fetched from the server on the next load
    private boolean needRefreshExam = false;

    private UserStudyRepository repository = new UserStudyRepository();

    public MyTabViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Calling it again cancels any pending achievement request and overwrites the user fields.
     */
    public void loadData() {
        loadAchievements();
        loadUserInfo();
    }

    public LiveData<String> getBczIdText() {
        // Each call wraps uniqueId in a new mapped LiveData; once observed, the text follows later
        // changes to uniqueId.
        return Transformations.map(uniqueId, this::formatBczId);
    }

    private String formatBczId(Integer id) {
        // The id is passed as the format argument of the my_tab_bcz_id string, so for example
        // 12345 is inserted into that template.
        return getApplication().getString(R.string.my_tab_bcz_id, id);
    }

    private void loadUserInfo() {
        // fetchUserRecord emits the current user synchronously, so the three fields are set on the
        // caller's thread before subscribe returns.
        repository.fetchUserRecord().subscribe(new Observer<UserRecord>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserRecord record) {
                updateUserInfo(record);
            }

            private void updateUserInfo(UserRecord record) {
                displayName.setValue(record.getDisplayName());
                uniqueId.setValue(record.getUniqueId());
                avatar.setValue(record.getImage());
            }
        });

        // The flag is cleared before the request starts, so only the first load after a scan goes
        // to the server, even if that request fails.
        if (needRefreshExam) {
            needRefreshExam = false;

            // fetchUserLimitInfo delivers on the main thread, which setValue needs, and also
            // writes the flag to the local store.
            repository.fetchUserLimitInfo().subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger2.error(TAG, "", e);
                }

                @Override
                public void onNext(Boolean showExamFlag) {
                    updateShowExam(showExamFlag);
                }

                private void updateShowExam(Boolean showExamFlag) {
                    showExam.setValue(showExamFlag);
                }
            });
        } else {
            // use cached value
            repository.fetchShowExamFlag().subscribe(showExam::setValue);
        }
    }

    private void loadAchievements() {
        // Dropping an unfinished earlier request stops it from writing older counts after a newer
        // load.
        if (achievementSubscription != null && !achievementSubscription.isUnsubscribed()) {
            achievementSubscription.unsubscribe();
        }

        achievementSubscription = repository.fetchAchievement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserStudyRepository.AchievementInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure both counts show the default number text, so earlier values
                        // do not stay on screen.
                        totalDakaDays.setValue(MyTabViewModel.this.getApplication().getString(R.string.my_tab_number_default));
                        wordDoneCount.setValue(MyTabViewModel.this.getApplication().getString(R.string.my_tab_number_default));
                        Logger2.error(TAG, "load achievement failed.", e);
                    }

                    @Override
                    public void onNext(UserStudyRepository.AchievementInfo achievementInfo) {
                        updateAchievements(achievementInfo);
                    }

                    private void updateAchievements(UserStudyRepository.AchievementInfo achievementInfo) {
                        totalDakaDays.setValue(String.valueOf(achievementInfo.totalDakaDays));
                        wordDoneCount.setValue(String.valueOf(achievementInfo.wordDoneCount));
                    }
                });
    }

    public SingleLiveEvent<String> getCopiedMessage() {
        return copiedMessage;
    }

    public SingleLiveEvent<Void> getSettingsEvent() {
        return settingsEvent;
    }

    public SingleLiveEvent<Void> getQrScanEvent() {
        return qrScanEvent;
    }

    public SingleLiveEvent<Void> getUserConfigEvent() {
        return userConfigEvent;
    }

    public SingleLiveEvent<Void> getMyScheduleEvent() {
        return myScheduleEvent;
    }

    public SingleLiveEvent<Void> getEvaluationEvent() {
        return evaluationEvent;
    }

    public SingleLiveEvent<Void> getRibbonEvent() {
        return ribbonEvent;
    }

    public SingleLiveEvent<Void> getHelpEvent() {
        return helpEvent;
    }

    public SingleLiveEvent<Void> getAboutEvent() {
        return aboutEvent;
    }

    public SingleLiveEvent<Void> getFeedbackEvent() {
        return feedbackEvent;
    }

    public SingleLiveEvent<Void> getMessageEvent() {
        return messageEvent;
    }

    public SingleLiveEvent<Void> getLogoutEvent() {
        return logoutEvent;
    }

    public void onSettingsClicked() {
        settingsEvent.call();

        StatsManager.getInstance().logButtonEvent(
                getApplication(),
                1,
                "drawer_settings_entry",
                "setting",
                "btn_click",
                "b_drawer_settings"
        );
    }

    public void onQrScanClicked() {
        qrScanEvent.call();
        // Takes effect only at the next loadUserInfo call; the current showExam value is left as
        // it is.
        needRefreshExam = true;

        StatsManager.getInstance().logButtonEvent(
                getApplication(),
                1,
                "drawer_qr_scan_entry",
                "main_study",
                "btn_click",
                "b_drawer_qr_scan"
        );
    }

    public void onUserConfigClicked() {
        userConfigEvent.call();

        StatsManager.getInstance().logButtonEvent(
                getApplication(),
                1,
                "drawer_user_config_entry",
                "main_study",
                "btn_click",
                "b_drawer_user_config"
        );

        // Besides the StatsManager record, this tap also sends a page event, the only handler here
        // that does both.
        PageEventTracker.track("main-study", "profile-click");
    }

    public void onMyScheduleClicked() {
        myScheduleEvent.call();

        StatsManager.getInstance().logButtonEvent(
                getApplication(),
                1,
                "drawer_my_schedule_entry",
                "main_study",
                "btn_click",
                "b_drawer_my_schedule"
        );
    }

    public void onEvaluationClicked() {
        evaluationEvent.call();

        StatsManager.getInstance().logButtonEvent(
                getApplication(),
                1,
                "drawer_settings_entry",
                "evaluation",
                "btn_click",
                "b_drawer_evaluation"
        );
    }

    /**
     * Ribbon, help, about, message and logout taps only fire their events and log no stats.
     */
    public void onRibbonClicked() {
        ribbonEvent.call();
    }

    public void onHelpClicked() {
        helpEvent.call();
    }

    public void onAboutClicked() {
        aboutEvent.call();
    }

    public void onFeedbackClicked() {
        feedbackEvent.call();

        StatsManager.getInstance().logButtonEvent(
                getApplication(),
                1,
                "drawer_feedback_entry",
                "feedback",
                "btn_click",
                "b_drawer_feedback"
        );
    }

    public void onMessageClicked() {
        messageEvent.call();
    }

    public void onLogoutClicked() {
        logoutEvent.call();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Cancelling here stops a late achievement result from writing into this cleared
        // ViewModel's LiveData.
        if (achievementSubscription != null && !achievementSubscription.isUnsubscribed()) {
            achievementSubscription.unsubscribe();
        }
    }

    public void copyBczId() {
        // The id is copied as its decimal text, so 12345 becomes "12345", and then a one-shot
        // confirmation message is posted.
        SystemUtil.copyToClipboard(getApplication(), String.valueOf(uniqueId.getValue()));
        copiedMessage.setValue(getApplication().getString(R.string.my_tab_study_copied_bcz_id));
    }

}
