/*
 * Runs the study tab: it shows the current book's plan in a card area that swaps between a
 * learn-info card and a done card, and hosts the buttons that start learning, reviewing, clock-in,
 * offline download and the other entries. Bit flags in lifeCycleFlags gate nearly all refresh
 * work, which runs only once onResume has set FLAG_RESUMED and onSchedulePrepared has set
 * FLAG_PREPARED. onSchedulePrepared waits for SchedulePrepareObservables, then refreshIfReady
 * reloads the resource day, picks the card and buttons from the learning counts, and subscribes to
 * offline download status. If the schedule has data, it also starts uploadLearnRecord, whose
 * successful completion asks MainTabActivity to refresh its data. Rx work started per view goes
 * into one CompositeSubscription that onDestroyView unsubscribes, together with the audio player,
 * loading dialog and book list lock.
 */
package com.cyvofen.main.learntab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.models.OfflineStateRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.dataset.prefs.ScheduleDao;
import com.cyvofen.client.business.debug.DebugConfig;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.managers.booklist.BookListManager;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.stats.EntryStats;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.stats.events.PageEventTracker;
import com.cyvofen.client.business.util.JumpUtils;
import com.cyvofen.client.business.util.TempStatus;
import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.client.business.view.ThrottledClickListener;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.client.business.widget.AlertDialogs;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.client.framework.statusbar.StatusBarUtil;
import com.cyvofen.client.wordtesting.activity.VocabularyTestGuideActivity;
import com.cyvofen.learning_strategy.core.LearningProgress;
import com.cyvofen.learning_strategy.core.LearningStrategy;
import com.cyvofen.main.activity.EverydayNoticeSettingActivity;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.main.activity.NewUserGuide;
import com.cyvofen.main.activity.PrepareLearningActivity;
import com.cyvofen.main.activity.ShowOffActivity;
import com.cyvofen.main.activity.cake.CakeWebActivity;
import com.cyvofen.main.activity.calendar.DakaCalendarActivity;
import com.cyvofen.main.activity.daka.dakapage.DakaActivity;
import com.cyvofen.main.activity.daka.datasource.DakaDataSource;
import com.cyvofen.main.activity.daka.imagedaka.ImageDakaActivity;
import com.cyvofen.main.activity.lookup.LookupWordActivity;
import com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementActivity;
import com.cyvofen.main.customview.MainPopdownMessageView;
import com.cyvofen.main.learntab.iread.IReadButton;
import com.cyvofen.main.progress.OfflineResourceManager;
import com.cyvofen.main.progress.ResourceCache;
import com.cyvofen.client.business.loader.ResourceLoader;
import com.cyvofen.main.progress.UserSettings;
import com.cyvofen.main.learntab.view.ButtonArea;
import com.cyvofen.main.learntab.view.LearnInfoView;
import com.cyvofen.main.learntab.view.LearningStatus;
import com.cyvofen.main.learntab.view.WordsLearnDoneView;
import com.cyvofen.main.model.live.MainNotificationViewModel;
import com.cyvofen.main.rx.BookAdObservables;
import com.cyvofen.main.rx.SchedulePrepareObservables;
import com.cyvofen.main.temporary.NewUserGuideOrderMgr;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.main.utils.DialogTracker;
import com.cyvofen.main.utils.FeatureFlags;
import com.cyvofen.main.utils.SyncEvents;
import com.cyvofen.main.utils.cake.CakeModeHelper;
import com.cyvofen.main.utils.school.SchoolModeUtils;
import com.cyvofen.main.wordlist.activity.WordListActivity;
import com.cyvofen.online.notify.NotifyResult;
import com.cyvofen.online.user_study_api.PrimarySchoolModeConfig;
import com.google.gson.Gson;
import android.support.v4.view.ViewCompat;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WordsLearnBinding;

import java.util.Locale;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 学习页面
 */

public class LearnTabFragment extends Fragment
        implements ButtonArea.ButtonAreaPresenter,
        LearnInfoView.LearnInfoPresenter,
        WordsLearnDoneView.DoneListener {
    public static final String TAG = "LearnTabFragment";

    /**
     * Bundle key under which onSaveInstanceState stores the lifecycle bits; onCreateView reads it
     * back before any refresh can run.
     */
    private static final String LIFE_CYCLE_FLAG_KEY = "life_cycle_flag";

    /**
     * Bits kept in lifeCycleFlags. FLAG_PREPARED is set by onSchedulePrepared; FLAG_RESUMED is set
     * in onResume and cleared in onPause and onDestroyView. refreshBookInfo, refreshIfReady and
     * uploadLearnRecord return early unless both are set, so flags 0x0003 pass while 0x0001
     * (prepared but paused) does not.
     */
    private static final int FLAG_PREPARED = 0x0001;
    private static final int FLAG_RESUMED = 0x0002;
    /**
     * FLAG_PENDING_UPLOAD follows onUploadCountChanged; FLAG_SKIP_RESUME makes the next onResume
     * clear it instead of setting FLAG_RESUMED.
     */
    private static final int FLAG_PENDING_UPLOAD = 0x0004;
    private static final int FLAG_SKIP_RESUME = 0x0008;

    /**
     * Keys under which dialogTracker records the offline and want-more dialogs it is handed.
     */
    private static final int DIALOG_OFFLINE_NO_NETWORK = 1;
    private static final int DIALOG_OFFLINE_MOBILE = 2;
    private static final int DIALOG_WANT_MORE = 3;
    private static final int DIALOG_WANT_MORE_V2 = 4;

    /**
     * Inflated in onCreateView; nearly every view update goes through it, so those paths need the
     * view to exist.
     */
    private WordsLearnBinding binding;
    /**
     * Scoped to the host activity through ViewModelProviders.of, so it is the same instance any
     * other caller with that activity receives.
     */
    private MainNotificationViewModel notificationViewModel;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Combination of the FLAG_ bits; only FLAG_PREPARED is carried through a saved instance state.
     */
    private int lifeCycleFlags;
    /** Set by a pause, so that only a return to the tab, not its first resume, prepares it again. */
    private boolean paused;

    /**
     * Set by setupIreadButton. Empty makes onIRead use the reading app's launch intent; any other
     * value is opened as an ad web page.
     */
    private String iReadUrl ="";

    /**
     * The current wait for the schedule; onSchedulePrepared unsubscribes any earlier one first, so
     * only the latest wait delivers a result.
     */
    @Nullable
    private Subscription scheduleSubscription;

    /**
     * Non-null and still subscribed while an upload runs, which makes uploadLearnRecord return
     * instead of starting a second upload.
     */
    @Nullable
    private Subscription uploadSubscription;

    @Nullable
    private Subscription pendingSubscription;

    /**
     * Replaced by subscribeOfflineStatus and unsubscribed and nulled in onPause, so status updates
     * reach the card only between a refresh and the next pause.
     */
    private Subscription offlineStatusSubscription;

    /**
     * Created in onCreateView and unsubscribed in onDestroyView. An RxJava CompositeSubscription
     * that has been unsubscribed unsubscribes anything added later at once, so each new view needs
     * a fresh one, which onCreateView makes.
     */
    private CompositeSubscription subscriptions;

    private DialogTracker dialogTracker = new DialogTracker();

    /**
     * Last value from SchedulePrepareObservables.waitForPrepared, reset to false on an error;
     * refreshLearnCard shows the cards only while it is true.
     */
    private boolean schedulePrepared = false;

    /**
     * Set by onPageRefresh and consumed by checkResource, forcing the resource day to load again
     * even when it is the day already loaded.
     */
    private boolean needsResourceRefresh;

    /**
     * True only while this fragment holds the book list modify lock for an upload, so
     * doAfterTerminate releases a lock only it took.
     */
    private boolean uploadLockTaken;

    /**
     * Passed to the pop-down message view in onViewCreated, so setNotificationListener must be
     * called before the view is created to take effect.
     */
    private MainPopdownMessageView.OnNotificationListener notificationListener;

    /**
     * Created per view in onCreateView and released in onDestroyView; startPrepareLearning plays
     * the start sound through it.
     */
    private AudioPlayer audioPlayer;

    public static final String AUTO_SHOW_OFF_KEY_FORMAT = "key_auto_show_off_%s_%d"; // date, bookId

    /**
     * Non-cancelable. uploadLearnRecord shows it when users are waiting, and it is dismissed when
     * the upload terminates or the view is destroyed.
     */
    private LoadingDialog loadingDialog;

    private LearnInfoView learnInfoView;
    private WordsLearnDoneView wordsLearnDoneView;
    private View currentCardView; //当前中间的main_card

    /**
     * One listener shared by the search, calendar and messages views; it dispatches on the view id
     * and logs a stats event for each, after super.onClick has run.
     */
    private ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onClick(View view) {
            super.onClick(view);
            int id = view.getId();
            if (id == R.id.calendar) {
                DakaCalendarActivity.start(getActivity(), 1);
                StatsManager.getInstance().logButtonEvent(getActivity(), 1,
                        "main_study_calendar", "cyvofen", "btn_click", "b_calendar_info_enter");
                PageEventTracker.track("main-study", "calendar-click");
            } else if (id == R.id.messages) {
                BczWebActivityIntentFactory.Notification.go(getContext());
                StatsManager.getInstance().logButtonEvent(getContext(), 1,
                        "drawer_open_sys_notification", "feedback", "btn_click", "b_drawer_open_sys_notification");
            } else if (id == R.id.words_search) {
                LookupWordActivity.start(getActivity());
                StatsManager.getInstance().logButtonEvent(getActivity(), 1,
                        "main_study_lookup", "lookup", "btn_click", "b_main_lookup");
                PageEventTracker.track("main-study", "search-word-click");
            }
        }
    };

    // shows the new user guide on the learn tab, otherwise lets the activity go on with its guides
    private Runnable guideCheckRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.debug(TAG, "mGuideCheckRunnable");
            // The progress animation can end after the fragment is detached, and without an
            // activity there is nothing to show a guide on.
            if (getActivity() == null) {
                return;
            }

            boolean guideShown = false;
            // The guide is tried only when the host is MainTabActivity and tab 0 is selected; if
            // it did not show, the activity runs its own guide checks.
            if (getDecorView() != null && getActivity() instanceof MainTabActivity
                    && ((MainTabActivity) getActivity()).getCurrentTab() == 0) {
                guideShown = NewUserGuide.showIfNeeded(getDecorView(), learnInfoView.getDaylyView(),
                        binding.buttonArea.getStartStudyButton());
            }

            if (!guideShown) {
                ((MainTabActivity) getActivity()).checkGuides();
            }
        }
    };

    /**
     * Registers the notification observer with the activity as lifecycle owner; every NotifyResult
     * updates the messages red dot through handleNotifyResult.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationViewModel = ViewModelProviders.of(getActivity()).get(MainNotificationViewModel.class);
        notificationViewModel.notifyResult.observe(getActivity(), notifyResult -> handleNotifyResult(notifyResult));
    }

    private void handleNotifyResult(NotifyResult notifyResult) {
        // A null result or any reddot other than 1 hides the dot.
        showMessagesUnread(notifyResult != null && notifyResult.reddot == 1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again the status bar goes back to dark mode, as onResume does
        // for a visible tab.
        if (!hidden) {
            StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without FLAG_SKIP_RESUME this resume marks the fragment resumed. With it, the skip bit
        // is cleared and FLAG_RESUMED stays unset, so the guarded refresh and upload paths keep
        // returning until a later resume.
        if ((lifeCycleFlags & FLAG_SKIP_RESUME) == 0) {
            lifeCycleFlags |= FLAG_RESUMED;
        } else {
            lifeCycleFlags &= ~FLAG_SKIP_RESUME;
        }

        if (!isHidden()) {
            StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
        }

        // This must come after FLAG_RESUMED is set, because refreshBookInfo returns early without
        // it. A tab prepared before and come back to works today's plan out again, as a learning
        // session or the schedule screen may have changed it.
        if ((lifeCycleFlags & FLAG_PREPARED) != 0 && paused) {
            paused = false;
            onSchedulePrepared();
        } else {
            refreshBookInfo();
        }
        // The unread state is asked for again on each resume; the observer registered in onCreate
        // applies the answer.
        notificationViewModel.refresh();

        applyMainTabColor();
    }

    /**
     * Replaces any earlier status subscription: the old one is unsubscribed and removed from the
     * composite before the new one is added, so repeated refreshes keep one live subscription.
     * Statuses arrive on the main thread and go to updateOfflineStatus; errors and completion are
     * ignored.
     */
    private void subscribeOfflineStatus() {

        if (offlineStatusSubscription != null) {
            offlineStatusSubscription.unsubscribe();
        }
        subscriptions.remove(offlineStatusSubscription);
        offlineStatusSubscription = OfflineResourceManager.getInstance().observeStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The stream is typed as Object, so each item must be an
                        // OfflineResourceManager.Status or the cast throws.
                        handleStatus((OfflineResourceManager.Status) o);
                    }

                    public void handleStatus(OfflineResourceManager.Status status) {
                        LearnTabFragment.this.updateOfflineStatus(status);
                    }
                });
        subscriptions.add(offlineStatusSubscription);
    }

    /**
     * Sets the pager background to this tab's common background colour; under any activity other
     * than MainTabActivity it does nothing.
     */
    private void applyMainTabColor() {
        Activity activity = getActivity();
        if (activity instanceof MainTabActivity) {
            ((MainTabActivity) activity).setPagerBackgroundColor(
                    getResources().getColor(R.color.main_color_common_background));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing FLAG_RESUMED makes refreshes that arrive while paused return early, and paused
        // lets the next onResume prepare the schedule again.
        lifeCycleFlags &= ~FLAG_RESUMED;
        paused = true;

        // Offline status updates stop while the tab is paused; refreshIfReady subscribes again
        // after the next resume.
        if (offlineStatusSubscription != null) {
            offlineStatusSubscription.unsubscribe();
            offlineStatusSubscription = null;
        }
        learnInfoView.resetProgress();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_words_learn, container, false);
        binding.setLifecycleOwner(this);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.rootLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        bindClickListeners();
        // setupLearnInfo creates both cards and puts the learn-info card into planArea, so the
        // cards exist before any refresh can switch them.
        setupLearnInfo();
        setupIreadButton();
        // Only FLAG_PREPARED can be restored here, because onSaveInstanceState writes that bit and
        // nothing else.
        if (savedInstanceState != null) {
            lifeCycleFlags = savedInstanceState.getInt(LIFE_CYCLE_FLAG_KEY);
        }
        // A fresh composite per view, since the previous one was unsubscribed in onDestroyView.
        subscriptions = new CompositeSubscription();

        audioPlayer = new AudioPlayer(getActivity());
        // Playback errors are only logged; learning still starts without the sound.
        audioPlayer.setOnPlayErrorListener(new AudioPlayer.OnPlayErrorListener() {
            @Override
            public void onPlayError(int status, int code) {
                Logger2.error(TAG, "audip error %d, %d", status, code);
            }

        });

        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCancelable(false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainPopdownMessageView) binding.popDownMessage).setOnNotificationListener(notificationListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any message or callback still queued on the main-thread handler.
        handler.removeCallbacksAndMessages(null);
        // Cancels the offline status, upload and resource-check subscriptions held in the
        // composite.
        subscriptions.unsubscribe();

        audioPlayer.release();

        lifeCycleFlags &= ~FLAG_RESUMED;

        learnInfoView.clear();

        loadingDialog.dismiss();

        // Clears the book list modify lock regardless of uploadLockTaken, so a lock taken for an
        // upload does not outlive the view.
        BookListManager.getInstance().setLockModify(false, "destroy");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Only FLAG_PREPARED is written; FLAG_RESUMED and FLAG_PENDING_UPLOAD are dropped, and
            // a restored fragment sets FLAG_RESUMED again in onResume.
            if ((lifeCycleFlags & FLAG_PREPARED) > 0) {
                outState.putInt(LIFE_CYCLE_FLAG_KEY, FLAG_PREPARED);
            }
        }
    }

    private void bindClickListeners() {
        binding.wordsSearch.setOnClickListener(clickListener);//单词搜索
        binding.calendar.setOnClickListener(clickListener);//日历数据
        binding.messages.setOnClickListener(clickListener);//消息主页的messages
    }

    /**
     * Both cards are built once per view and share this fragment as presenter; they are swapped in
     * and out of planArea by switchCard.
     */
    private void setupLearnInfo() {
        final Context context = getActivity();

        ViewCompat.setBackground(
                binding.planArea,
                ContextCompat.getDrawable(context, R.drawable.bg_white_small_corner));

        learnInfoView = new LearnInfoView(getContext());
        learnInfoView.setPresenter(this);

        wordsLearnDoneView = new WordsLearnDoneView(getContext());
        wordsLearnDoneView.setPresenter(this);

        // 默认切换到planCard的卡片上
        switchCard(learnInfoView);
    }

    /**
     * A null card hides the current one but leaves it attached. The same card is only made visible
     * again. Any other card is made visible, the old card is detached from its parent, and the new
     * one is added to planArea, so planArea holds at most one card added here.
     */
    private void switchCard(View newCard) {

        if (newCard == null) {
            if (currentCardView != null) {
                currentCardView.setVisibility(View.INVISIBLE);
            }
            return;
        }

        if (currentCardView == newCard) {
            currentCardView.setVisibility(View.VISIBLE);
            return;
        }

        newCard.setVisibility(View.VISIBLE);

        if (currentCardView != null) {
            ViewGroup oldParent = (ViewGroup) currentCardView.getParent();
            if (oldParent != null) {
                oldParent.removeView(currentCardView);
            }
        }

        currentCardView = newCard;
        binding.planArea.addView(currentCardView);
    }

    /**
     * The title and url come from IReadButton. If either is empty both are blanked, e.g. title "x"
     * with an empty url gives an empty title and url, and onIRead then takes its launch-intent
     * branch.
     */
    private void setupIreadButton() {
        binding.buttonArea.setPresenter(this);

        String title = IReadButton.getTitle();
        String url = IReadButton.getUrl();

        Logger2.info(TAG, "ireadButton %s , %s", title, url);

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            title = ""; //为了隐藏
            url = "";
        }

        iReadUrl = url;
        binding.buttonArea.updateIreadButtonTitle(title);
    }

    /**
     * Null when the fragment is detached; guideCheckRunnable checks that before showing a guide.
     */
    private ViewGroup getDecorView() {
        if (getActivity() != null) {
            return (ViewGroup) getActivity().getWindow().getDecorView();
        }
        return null;
    }

    public void openScheduleManagement(boolean introRequired) {
        ScheduleManagementActivity.start(getActivity(), introRequired);
    }

    /**
     * A tap in status state 3 pauses the download, state 2 shows a wait toast, and any other state
     * goes through checkMobileDownload before starting.
     */
    @Override
    public void onOfflineDownloadClick() {
        OfflineResourceManager.Status status = OfflineResourceManager.getInstance().getStatus();
        if (status.state == 3) {
            OfflineResourceManager.getInstance().pauseDownload();
        } else if (status.state == 2) {
            ToastUtil.showToast("准备下载中，请稍后", Toast.LENGTH_SHORT);
        } else {
            checkMobileDownload();
        }
    }

    @Override
    public void onWordListClick() {
        WordListActivity.start(getActivity());
        StatsManager.getInstance().logButtonEvent(getActivity(), 1,
                "word_list_entry", "word_list", "btn_click", "b_word_list");
    }

    /**
     * Runs the guide check directly on the caller's thread once the progress animation has
     * finished, so the guide points at the settled views.
     */
    @Override
    public void onProgressAnimationEnd() {
        guideCheckRunnable.run();
    }

    @Override
    public void onPlanAdjustClick() {
        openScheduleManagement(false);
    }

    /**
     * Assumes the host is MainTabActivity; it shows the activity's loading view and asks it to
     * reload its data.
     */
    @Override
    public void onRefreshClick() {
        ((MainTabActivity) getActivity()).showLoading(null);
        ((MainTabActivity) getActivity()).refreshData();
    }

    /**
     * Network types 1, 2 and 3 ask for confirmation first, type 0 starts the download at once, and
     * any other value shows a no-network dialog.
     */
    private void checkMobileDownload() {
        int networkType = NetworkUtil.getNetworkType(getActivity());
        Logger2.debug(TAG, "checkMobileOfflineDownloadEnabled " + networkType);
        if (networkType == 3 || networkType == 2 || networkType == 1) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        confirmOfflineDownload();
                    }
                }
            };

            // The days estimate is 0.08 times the offline word count. Under 10 it keeps one
            // rounded decimal, e.g. 37 words give 2.96, rounded to "3.0"; from 10 up it is
            // truncated to an integer, e.g. 500 words give 40.0 and "40".
            float days = 0.08f * UserManager.getInstance().getOfflineWordCount();
            String daysString;
            if (days < 10) {
                daysString = Float.toString(Math.round(days * 10) / 10f);
            } else {
                daysString = Integer.toString(((int) (days * 10)) / 10);
            }

            Dialog messageDialog = new AlertDialogs.Builder(getActivity())
                    .setMessage(getString(R.string.main_alert_message_download_problem,
                            UserManager.getInstance().getCurrentBook().bookName, daysString))
                    .setPositiveButton(R.string.main_alert_positive_wealthy, listener)
                    .setNegativeButton(R.string.main_alert_negative_giveup, listener)
                    .setCancelable(false).create();

            // Cancelable is set both on the builder and on the built dialog, so the user has to
            // pick one of the two buttons.
            messageDialog.setCancelable(false);
            messageDialog.show();
            dialogTracker.track(DIALOG_OFFLINE_MOBILE, messageDialog);
        } else if (networkType == 0) {
            confirmOfflineDownload();
        } else {
            Dialog networkErrorDialog = new AlertDialogs.Builder(getActivity())
                    .setTitle(R.string.attention)
                    .setMessage("检测不到网络，请联网后重试")
                    .setPositiveButton(R.string.main_alert_positive_confirm, null)
                    .setCancelable(true).create();

            networkErrorDialog.show();
            dialogTracker.track(DIALOG_OFFLINE_NO_NETWORK, networkErrorDialog);
        }
    }

    private void confirmOfflineDownload() {
        Logger2.debug(TAG, "confirmOfflineDownload ");
        OfflineResourceManager.getInstance().startDownload();
    }

    // 打卡部分的start
    private void startDaka() {

        // Does nothing unless AppUtils reports clock-in as enabled for this activity.
        if (!AppUtils.checkDakaEnabled(getActivity())) {
            return;
        }

        // Opens the clock-in page unless the data source has it disabled, then the image clock-in
        // page instead; both casts need the fragment's context to be an Activity.
        if (!DakaDataSource.isDakaDisabled()) {
            DakaActivity.start((Activity) getContext(), true);
        } else {
            ImageDakaActivity.start((Activity) getContext());
        }
    }

    private void startFinalExam() {
        // When the final exam is open, a user who has not done it gets the exam link and anyone
        // else gets the result link; otherwise an error toast is shown.
        if (SchoolModeUtils.isFinalExamOpen(getContext())) {
            PrimarySchoolModeConfig config = SchoolModeUtils.getConfig(getContext());
            CakeWebActivity.start(getContext(),
                    config.has_done_final_exam == 0 ? config.final_exam_link_button : config.final_exam_result_link);
        } else {
            ToastUtil.showToast(ToastUtil.getErrorMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Needs a current plan; without one no dialog is shown and nothing is tracked.
     */
    private void showMorePlanDialog() {
        if (UserManager.getInstance().getCurrentPlan() == null) {
            return;
        }

        PageEventTracker.track("main-study", "more-plan");

        DialogInterface.OnClickListener clickWantMore = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // A positive answer adds the debug config's count when debugging is enabled,
                    // otherwise 25 words.
                    if (DebugConfig.getsIntance().enable) {
                        addMoreLearn(DebugConfig.getsIntance().wantMoreCount);
                    } else {
                        addMoreLearn(25);
                    }

                    PageEventTracker.track("main-study", "more-plan-confirm");
                }
            }
        };

        Dialog wantMoreDialog = new AlertDialogs.Builder(getActivity())
                .setMessage(getString(R.string.main_want_more_message))
                .setPositiveButton("确定", clickWantMore)
                .setNegativeButton("取消", null).create();

        wantMoreDialog.show();
        dialogTracker.track(DIALOG_WANT_MORE_V2, wantMoreDialog);
    }

    /**
     * Raises today's new-word target by up to wantCount words and starts learning at once. The
     * offline state record is needed to store the extra count, so without it nothing changes.
     */
    private void addMoreLearn(int wantCount) {
        OfflineStateRecord offlineStateRecord = UserManager.getInstance().getOfflineState();
        if (offlineStateRecord == null) {
            return;
        }

        int todayAlreadyLearnCount = LearnRecordManager.getInstance().getTodayLearnedCount();
        int dailyPlanCount = UserManager.getInstance().getCurrentBook().dailyCount;
        int wordsLeftSize = LearnRecordManager.getInstance().getRemainCount();

        // The new target is today's learned count plus wantCount capped by the words left, e.g. 20
        // learned, 100 left and 25 wanted give 45, and a daily plan of 20 gives an extra of 25;
        // with only 10 left the target is 30 and the extra 10.
        int newLearnCount = todayAlreadyLearnCount
                + Math.min(wordsLeftSize, wantCount); //想要今天学习的个数
        int diff = newLearnCount - dailyPlanCount; //实际加量个数
        Logger2.debug(TAG, "wantMore compute: 今日已新学 " + todayAlreadyLearnCount
                + ", 计划新学 " + dailyPlanCount + ", 想要今天新学 " + newLearnCount
                + ", 剩余 " + wordsLeftSize + ", 实际加量个数 " + diff);

        // The order matters: the target is stored on UserManager, the extra is saved with the
        // offline state, the strategy gets the new daily count and refreshes, then
        // onSchedulePrepared redraws the card before PrepareLearningActivity starts.
        UserManager.getInstance().setTodayNewCount(newLearnCount);

        offlineStateRecord.wantMoreCount = diff;
        ScheduleDao.saveOfflineState(getActivity(), offlineStateRecord);

        LearningStrategy learningStrategy = UserManager.getInstance().getLearningStrategy();
        learningStrategy.setDailyCount(newLearnCount, UserSettings.getInstance());
        learningStrategy.refresh(null);

        onSchedulePrepared();

        startPrepareLearning();
    }

    /**
     * Entry point once the schedule is ready. It marks the fragment prepared, updates the book
     * info at once, and waits for the prepare observable before refreshing the rest; onResume and
     * addMoreLearn call it too.
     */
    public void onSchedulePrepared() {
        Logger2.debug(TAG, "onPrepared " + lifeCycleFlags);
        lifeCycleFlags |= FLAG_PREPARED;

        // 1. refresh book info immediately
        refreshBookInfo();

        // 2. refresh other views when the data is ready
        if (scheduleSubscription != null && !scheduleSubscription.isUnsubscribed()) {
            scheduleSubscription.unsubscribe();
        }

        // Results are handled on the main thread, as they update views and start the upload.
        scheduleSubscription = SchedulePrepareObservables.waitForPrepared().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        schedulePrepared = false;
                    }

                    @Override
                    public void onNext(Boolean o) {
                        handleScheduleReady(o);
                    }

                    // The upload starts only when the schedule reports data; with false the cards
                    // are refreshed into the loading state and nothing is uploaded.
                    public void handleScheduleReady(Boolean availableData) {
                        schedulePrepared = availableData;
                        refreshIfReady();

                        if (availableData) {
                            uploadLearnRecord();
                        }
                    }
                });
    }

    /**
     * Needs FLAG_RESUMED, FLAG_PREPARED and a current plan, and otherwise returns without touching
     * the views.
     */
    private void refreshIfReady() {
        if ((lifeCycleFlags & FLAG_RESUMED) == 0) {
            return;
        }

        if ((lifeCycleFlags & FLAG_PREPARED) == 0) {
            return;
        }

        if (UserManager.getInstance().getCurrentPlan() == null) {
            return;
        }

        // The resource day is checked before the card is redrawn, and offline status is subscribed
        // last so its first update lands on the card just shown.
        checkResource(UserManager.getInstance().getResourceDay());
        refreshLearnCard();
        onStudyDataChanged();

        subscribeOfflineStatus();
    }

    /**
     * Forwards the error state to the learn-info card; uploadLearnRecord sets it on a failed
     * upload and refreshLearnCard clears it.
     */
    public void setErrorState(boolean error) {
        learnInfoView.setError(error);
    }

    /**
     * Needs a current book and a learning strategy. It shows the cards only when the progress
     * exists, the schedule is prepared and the strategy is ready; otherwise the buttons show
     * loading and the current card is hidden.
     */
    private void refreshLearnCard() {
        UserManager userManager = UserManager.getInstance();
        BookRecord bookRecord = userManager.getCurrentBook();
        LearningStrategy learningStrategy = userManager.getLearningStrategy();
        if (bookRecord == null || learningStrategy == null) {
            return;
        }

        setErrorState(false);
        binding.planStateTag.setVisibility(View.GONE);

        LearningProgress handledLearning = learningStrategy.getProgress();
        // Writes the total learned count into the shared BookRecord, so other readers of the
        // current book see the updated finish count.
        bookRecord.finishCount = LearnRecordManager.getInstance().getTotalLearnedCount();

        if (handledLearning != null && schedulePrepared && learningStrategy.isReady()) {
            boolean doneToday;
            // School new mode uses the simpler four-state selection in updateCardWithCake; every
            // other user gets the full selection in updateCard.
            if (SchoolModeUtils.isNewModeEnabled(getActivity())) {
                doneToday = updateCardWithCake(bookRecord, handledLearning);
            } else {
                doneToday = updateCard(bookRecord, handledLearning);
            }

            CakeModeHelper.update();

            // The done flag from the chosen branch decides whether the launch-time show-off page
            // or the vocabulary test check runs.
            checkAutoStrategies(doneToday);
        } else {

            // Logs which of the three conditions kept the cards from showing.
            Logger2.info(TAG, "%b %b %b",
                    handledLearning == null, !schedulePrepared, !learningStrategy.isReady());

            binding.buttonArea.setLoading();

            switchCard(null);
        }
    }

    // returns true when all of today's tasks are done
    private boolean updateCard(BookRecord bookRecord,
                               LearningProgress handledLearning) {
        // Counts come from two places: total, plan, left, learned and touched from the record and
        // user managers, new, review and round from the strategy's progress.
        int finishWordsSize = LearnRecordManager.getInstance().getTotalLearnedCount();
        int planCount = UserManager.getInstance().getTodayNewCount();
        int leftCount = LearnRecordManager.getInstance().getRemainCount();
        int todayAlreadyLearn = LearnRecordManager.getInstance().getTodayLearnedCount();
        int todayTouchCount = LearnRecordManager.getInstance().getTodayTouchCount();

        int newLearnCount = handledLearning.getNewLearnCount(); //今天已有学习计划的新词个数
        int reviewTodayCount = handledLearning.getReviewCount();
        int currentReviewCount = handledLearning.getCurrentReviewCount(); //已复习个数
        int totalReviewCount = handledLearning.getTotalReviewCount(); //复习总数
        int theRound = handledLearning.getRound();

        Logger2.info(TAG,
                "[totalLearnedSize,todayNewCount,remainCount,todayAlreadyLearn,todayTouchCount,todayNewLearnCount,todayReviewCount,currentReviewCount,reviewTotalCount,round, cake]"
                        + " [%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d]",
                finishWordsSize, planCount, leftCount, todayAlreadyLearn,
                todayTouchCount, newLearnCount, reviewTodayCount,
                currentReviewCount, totalReviewCount, theRound,
                SchoolModeUtils.getCakeState());

        // Branches are tested in order and the first match wins. Branch 3 catches every finished
        // case with round zero or below, so branches 5 and 6 are reached only while the round is
        // above zero.
        if (newLearnCount > 0 || (theRound <= 0 && reviewTodayCount > 0)) { // 1 需要学习
            learnInfoView.setExtraTopPadding(false);

            switchCard(learnInfoView);
            learnInfoView.refreshCardView(bookRecord.bookName, planCount, bookRecord.dailyCount, finishWordsSize, todayAlreadyLearn, bookRecord.wordCount, true);
            binding.buttonArea.learning(newLearnCount, planCount, reviewTodayCount);

            Logger2.info(TAG, "1 learning");
        } else if (newLearnCount <= 0 && reviewTodayCount <= 0 && leftCount > 0) { // 2
            learnInfoView.setExtraTopPadding(false);

            switchCard(learnInfoView);
            learnInfoView.refreshCardView(bookRecord.bookName, planCount, bookRecord.dailyCount, finishWordsSize, todayAlreadyLearn, bookRecord.wordCount, true);
            binding.buttonArea.finishLearning();
            showRemindDialog();

            Logger2.info(TAG, "2 learning finish today");
        } else if (leftCount <= 0 && theRound <= 0 && totalReviewCount > 0 && reviewTodayCount <= 0) { // 3
            learnInfoView.setExtraTopPadding(false);

            wordsLearnDoneView.showFinished(bookRecord.bookName);

            ((MainTabActivity) getActivity()).checkGuides();
            switchCard(wordsLearnDoneView);
            binding.buttonArea.finishWithShowOff();

            Logger2.info(TAG, "3 all learning finish today");
            return true;
        } else if (leftCount <= 0 && todayAlreadyLearn <= 0 && reviewTodayCount > 0) { // 复习 4.2
            showRound(theRound);
            int planCountForHeader = Math.min(todayTouchCount + reviewTodayCount, planCount); // 不要超过每日单词上限
            learnInfoView.refreshCardView(bookRecord.bookName, planCountForHeader, bookRecord.reviewCount, currentReviewCount, totalReviewCount, false);

            switchCard(learnInfoView);
            binding.buttonArea.reviewing(reviewTodayCount, planCountForHeader);

            Logger2.info(TAG, "4.2 reviewing [planCount] [%d]", planCountForHeader);
        } else if (leftCount <= 0 && reviewTodayCount <= 0 && totalReviewCount > 0 && currentReviewCount < totalReviewCount) { // 5
            showRound(theRound);
            int planCountForHeader = Math.min(todayTouchCount + reviewTodayCount, planCount);
            learnInfoView.refreshCardView(bookRecord.bookName, planCountForHeader, bookRecord.reviewCount, currentReviewCount, totalReviewCount, false);

            switchCard(learnInfoView);
            binding.buttonArea.finishReviewing();

            Logger2.info(TAG, "5 review finish today [planCount] [%d]", planCountForHeader);
        } else if (leftCount <= 0 && reviewTodayCount <= 0 && totalReviewCount > 0 && currentReviewCount >= totalReviewCount && todayTouchCount > 0) {//复习完毕
            learnInfoView.setExtraTopPadding(false);

            wordsLearnDoneView.showReviewFinished(bookRecord.bookName, theRound);

            ((MainTabActivity) getActivity()).checkGuides();
            switchCard(wordsLearnDoneView);
            binding.buttonArea.finishWithShowOff(true);

            Logger2.info(TAG, "6 all review finish today(not kill)");
            return true;
        } else if (leftCount <= 0 && reviewTodayCount <= 0 && totalReviewCount <= 0 && todayTouchCount > 0) {//完成单词
            learnInfoView.setExtraTopPadding(false);

            wordsLearnDoneView.showAllKilled(bookRecord.bookName);

            ((MainTabActivity) getActivity()).checkGuides();
            switchCard(wordsLearnDoneView);

            binding.buttonArea.finishWithShowOff(true);

            Logger2.info(TAG, "7 all kill today");
            return true;
        } else if (leftCount <= 0 && totalReviewCount <= 0) { //所有单词完成
            learnInfoView.setExtraTopPadding(false);

            wordsLearnDoneView.showAllKilledNoAction(bookRecord.bookName);

            ((MainTabActivity) getActivity()).checkGuides();
            switchCard(wordsLearnDoneView);

            binding.buttonArea.finishAll();
            Logger2.info(TAG, "8 all kill next day");
        } else {
            learnInfoView.setExtraTopPadding(false);

            switchCard(learnInfoView);
            learnInfoView.refreshCardView(bookRecord.bookName, planCount, bookRecord.dailyCount, finishWordsSize, todayAlreadyLearn, bookRecord.wordCount, true);
            binding.buttonArea.learning(newLearnCount, planCount, reviewTodayCount);

            Logger2.info(TAG, "9 nothing hit");
        }

        return false;
    }

    // returns true when all of today's tasks are done
    private boolean updateCardWithCake(BookRecord bookRecord,
                                       LearningProgress handledLearning) {
        int finishWordsSize = LearnRecordManager.getInstance().getTotalLearnedCount();
        int planCount = UserManager.getInstance().getTodayNewCount();
        int leftCount = LearnRecordManager.getInstance().getRemainCount();
        int todayAlreadyLearn = LearnRecordManager.getInstance().getTodayLearnedCount();
        int todayTouchCount = LearnRecordManager.getInstance().getTodayTouchCount();

        int newLearnCount = handledLearning.getNewLearnCount(); //今天已有学习计划的新词个数
        // In this mode the due review count comes from LearnRecordManager rather than from the
        // progress.
        int reviewTodayCount = LearnRecordManager.getInstance().getTodayReviewCount();
        int currentReviewCount = handledLearning.getCurrentReviewCount(); //已复习个数
        int totalReviewCount = handledLearning.getTotalReviewCount(); //复习总数
        int theRound = handledLearning.getRound();

        Logger2.info(TAG,
                "[totalLearnedSize,todayNewCount,remainCount,todayAlreadyLearn,todayTouchCount,todayNewLearnCount,todayReviewCount,currentReviewCount,reviewTotalCount,round, cake]"
                        + " [%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d]",
                finishWordsSize, planCount, leftCount, todayAlreadyLearn,
                todayTouchCount, newLearnCount, reviewTodayCount,
                currentReviewCount, totalReviewCount, theRound,
                SchoolModeUtils.getCakeState());

        // Only four states here: learning, today's plan done, the whole book done, and any other
        // state treated as finished for today.
        if (newLearnCount > 0 || (theRound <= 0 && reviewTodayCount > 0)) {
            learnInfoView.setExtraTopPadding(false);

            switchCard(learnInfoView);
            learnInfoView.refreshCardView(bookRecord.bookName, planCount, bookRecord.dailyCount, finishWordsSize, todayAlreadyLearn, bookRecord.wordCount, true);
            binding.buttonArea.learning(newLearnCount, planCount, reviewTodayCount);

            Logger2.info(TAG, "1 learning");
        } else if (newLearnCount <= 0 && reviewTodayCount <= 0 && leftCount > 0) {
            learnInfoView.setExtraTopPadding(false);

            switchCard(learnInfoView);
            learnInfoView.refreshCardView(bookRecord.bookName, planCount, bookRecord.dailyCount, finishWordsSize, todayAlreadyLearn, bookRecord.wordCount, true);

            binding.buttonArea.finishLearning();
            showRemindDialog();
            Logger2.info(TAG, "2 learning finish today");
        } else if (leftCount <= 0 && totalReviewCount <= 0) {
            learnInfoView.setExtraTopPadding(false);

            wordsLearnDoneView.showAllKilled(bookRecord.bookName);

            ((MainTabActivity) getActivity()).checkGuides();
            switchCard(wordsLearnDoneView);

            binding.buttonArea.finishWithShowOff();
            Logger2.info(TAG, "7 all kill today");
            return true;
        } else {
            learnInfoView.setExtraTopPadding(false);

            wordsLearnDoneView.showFinished(bookRecord.bookName);

            ((MainTabActivity) getActivity()).checkGuides();
            switchCard(wordsLearnDoneView);

            binding.buttonArea.finishWithShowOff();
            Logger2.info(TAG, "3 all learning finish today");
            return true;
        }

        // Reached only from the first two branches.
        return false;
    }

    private void showRound(int round) {
        String headerTitleRound = getResources()
                .getString(R.string.learn_tab_header_round_title, round);

        Spannable spannableTitle = new SpannableString(headerTitleRound);
        // The first three characters of the formatted title are made bold, so the string resource
        // must produce at least three characters or setSpan throws.
        spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);

        binding.planStateTag.setVisibility(View.VISIBLE);
        binding.planStateTag.setText(spannableTitle);
        // The extra top padding leaves room for the round tag; the other branches turn it off
        // again.
        learnInfoView.setExtraTopPadding(true);
    }

    /**
     * Kept per fragment instance and not persisted, so each instance shows the hint dialog at most
     * once.
     */
    private boolean firstFinishHintShown = false;

    private void showRemindDialog() {
        NewUserGuideOrderMgr.ShowType orderType = NewUserGuideOrderMgr.getInstance().getShowType();
        // The show type picks a rating dialog or a reminder dialog. Any button in the rating
        // dialog clears feature flag 8192 and logs its choice; either reminder button writes
        // pref_remind_study_dialog as false.
        if (NewUserGuideOrderMgr.ShowType.Praise.equals(orderType)) {//点赞
            if (!firstFinishHintShown) {
                new AlertDialogs.Builder(getContext()).setImage(R.drawable.score_img_normal_default)
                        .setTitle(R.string.raise_select_dialog_title)
                        .setContent(R.string.raise_select_dialog_content)
                        .setPositiveButton(R.string.raise_select_dialog_give_praise,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (getActivity() instanceof MainTabActivity) {
                                            ((MainTabActivity) getActivity()).openRating();
                                        }
                                        FeatureFlags.clearFlag(8192);

                                        StatsManager.getInstance().logButtonEvent(getActivity(), 1, "praise_option_praise",
                                                "main_study", "btn_click", "b_praise_option_praise");
                                    }
                                })
                        .setNeutralButton(R.string.raise_select_dialog_give_criticism,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        BczWebActivityIntentFactory.CyvofenFeedback.go(getActivity());
                                        FeatureFlags.clearFlag(8192);

                                        StatsManager.getInstance()
                                                .logButtonEvent(getActivity(), 1, "praise_option_criticism",
                                                        "main_study", "btn_click", "b_praise_option_criticism");
                                    }
                                })
                        .setNegativeButton(R.string.raise_select_dialog_give_refuse,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        FeatureFlags.clearFlag(8192);

                                        StatsManager.getInstance().logButtonEvent(getActivity(), 1,
                                                "praise_option_refuse", "main_study", "btn_click",
                                                "b_praise_option_refuse");
                                    }
                                }).setCancelable(false).create().show();
                TempStatus.sRemindStudyDialogEnabled = false;
                firstFinishHintShown = true;
                PageEventTracker.track("new-user-hint", "first-finish-hint", null);
            }
        } else if (NewUserGuideOrderMgr.ShowType.Remind.equals(orderType) && !firstFinishHintShown
                && !TempStatus.isRemindStudyOpened()) {//提醒
            new AlertDialogs.Builder(getContext()).setImage(R.drawable.remind_img_normal_default)
                    .setTitle(R.string.remind_study_dialog_title)
                    .setContent(R.string.remind_study_dialog_content)
                    .setPositiveButton(R.string.remind_study_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            EverydayNoticeSettingActivity.start(getActivity());
                            PreferenceHelper.putBoolean("pref_remind_study_dialog", false);
                        }
                    }).setNegativeButton(R.string.remind_study_dialog_give_refuse,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PreferenceHelper.putBoolean("pref_remind_study_dialog", false);
                        }
                    }).setCancelable(false).create().show();
            TempStatus.sRemindStudyDialogEnabled = false;
            firstFinishHintShown = true;
            PageEventTracker.track("new-user-hint", "first-finish-hint", null);
        }
    }

    public void onFloatUpdate(float lastProgress) {
        if ((lifeCycleFlags & FLAG_RESUMED) == 0) {
            return;
        }

        if ((lifeCycleFlags & FLAG_PREPARED) == 0) {
            return;
        }
    }

    /**
     * Not cancelable: the negative button switches the learning mode to 0 and the positive one to
     * 1, with the link kept for opening the page afterwards.
     */
    private void showNewModeDialog(String link) {
        new AlertDialogs.Builder(getContext())
                .setImage(R.drawable.ic_cake_dialog_pop_newmode)
                .setTitle(R.string.learn_tab_new_mode_dialog_title)
                .setContent(R.string.learn_tab_new_mode_dialog_message)
                .setNegativeButton(R.string.learn_tab_new_mode_dialog_negative,
                        (dialog, which) -> onNewModeCancel(dialog, which))
                .setPositiveButton(R.string.learn_tab_new_mode_dialog_positive,
                        (dialog, which) -> onNewModeConfirm(link, dialog, which))
                .setCancelable(false)
                .create()
                .show();
    }

    private void onNewModeCancel(DialogInterface dialog, int which) {
        SchedulePrepareObservables.switchLearningMode(getContext(), 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewModeSubscriber(0));
    }

    private void onNewModeConfirm(String link, DialogInterface dialog, int which) {
        SchedulePrepareObservables.switchLearningMode(getContext(), 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewModeSubscriber(1, link));
    }

    /**
     * Handles the result of a learning mode switch. Mode 1 opens the mode's web page on success
     * and otherwise shows a failure toast and starts normal learning; mode 0 starts normal
     * learning on any result or error.
     */
    private class NewModeSubscriber extends Subscriber<Boolean> {
        private int mode;
        private String cakeLink;

        public NewModeSubscriber(int mode) {
            this.mode = mode;
        }

        public NewModeSubscriber(int mode, String cakeLink) {
            this.mode = mode;
            this.cakeLink = cakeLink;
        }

        /**
         * Runs when subscribed, before the switch starts, and assumes the host is MainTabActivity;
         * onNext and onError hide the loading again.
         */
        @Override
        public void onStart() {
            ((MainTabActivity) getActivity()).showLoading("");
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            Logger2.error(TAG, "StateSubscriber: " + e);

            ((MainTabActivity) getActivity()).hideLoading();

            // On an error, mode 1 reports the failure before falling back to normal learning, and
            // mode 0 simply starts it.
            if (mode == 1) {
                showSetFailedToast();
            } else {
                startPrepareLearning();
            }
        }

        @Override
        public void onNext(Boolean result) {
            handleResult(result);
        }

        public void handleResult(Boolean success) {

            ((MainTabActivity) getActivity()).hideLoading();

            if (mode == 1) {
                if (success) {
                    startCakeWeb(cakeLink);
                } else {
                    showSetFailedToast();
                }
            } else {
                startPrepareLearning();
            }
        }

        /**
         * The toast is followed by normal learning, so a failed switch still lets the user study.
         */
        private void showSetFailedToast() {
            ToastUtil.showToast(R.string.learn_tab_new_mode_dialog_set_failed, Toast.LENGTH_SHORT);
            startPrepareLearning();
        }
    }

    /**
     * Without a config or with an empty h5 link learning starts normally. States 0 and 4 start
     * normal learning, 1 and 5 open the h5 link, 3 asks about the new mode first, and any other
     * state does nothing.
     */
    private void startLearningByMode() {

        PrimarySchoolModeConfig config = SchoolModeUtils.getConfig(getContext());

        if (config == null || TextUtils.isEmpty(config.h5_link)) {
            startPrepareLearning();
            return;
        }

        switch (config.state) {
            case 0:
            case 4:
                startPrepareLearning();
                break;
            case 1:
            case 5:
                startCakeWeb(config.h5_link);
                break;
            case 3:
                showNewModeDialog(config.h5_link);
                break;
            default:
                break;
        }
    }

    private void startCakeWeb(String link) {
        CakeWebActivity.start(getActivity(), link);
    }

    /**
     * Opens the prepare-learning screen and plays the start sound when the sound_effect preference
     * is true, which it is when unset.
     */
    private void startPrepareLearning() {
        Intent intent = new Intent(getActivity(), PrepareLearningActivity.class);
        startActivity(intent);

        if (PreferenceHelper.getBoolean("sound_effect", true)) {
            audioPlayer.play(R.raw.chop);
        }
    }

    /**
     * A round other than 0 is tracked as a general review, any other case as the normal plan; it
     * reads the progress through the learning strategy, so a strategy must exist.
     */
    private void logStartLearning() {
        EntryStats.recordStudyEntry(getActivity());

        LearningProgress handledLearning = UserManager.getInstance().getLearningStrategy().getProgress();

        boolean reviewing = handledLearning != null && handledLearning.getRound() != 0;

        PageEventTracker.track("main-study", reviewing ? "begin-general-review" : "begin-normal-plan");

        StatsManager.getInstance().logButtonEvent(getActivity(), 2,
                "bcz_recite", "main_study", "btn_click", "b_recite");
    }

    /**
     * A stored time of 0 or one later than now is just reset to now. Otherwise, 5 or more days
     * since the last test, e.g. a time stored 6 days ago, store now and open the test guide; fewer
     * days do nothing.
     */
    private void checkVocabTest() {
        long lastTestTime = PrefsDb.getLong(getActivity(), "user.last_vocab_test_time");
        long nowTime = System.currentTimeMillis();

        Logger2.debug(TAG, "checkPopupVocabTest " + lastTestTime + ", "
                + nowTime + ", " + (TimeUtil.getBetweenDays(nowTime, lastTestTime)));

        if (lastTestTime == 0 || lastTestTime > nowTime) {//上次测试时间为0，或者上一次测试时间大于当前时间
            PrefsDb.putLong(getActivity(), "user.last_vocab_test_time", nowTime);//更新上次测试时间为现在
        } else if (TimeUtil.getBetweenDays(nowTime, lastTestTime) >= 5) {
            PrefsDb.putLong(getActivity(), "user.last_vocab_test_time", nowTime);
            VocabularyTestGuideActivity.start(getActivity());
        }
    }

    /**
     * Both sync views fade out after a 1000 ms delay and share one end listener.
     */
    private void hideSyncViews() {
        binding.syncTip.animate().alpha(0).setStartDelay(1000).setListener(hideSyncViewsListener).start();
        binding.syncIcon.animate().alpha(0).setStartDelay(1000).setListener(hideSyncViewsListener).start();
    }

    /**
     * After the fade the views are hidden and their alpha goes back to 1, so the next upload shows
     * them fully opaque; nothing is touched once the activity is finishing or gone.
     */
    private AnimatorListenerAdapter hideSyncViewsListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (getActivity() != null && !getActivity().isFinishing()) {
                binding.syncTip.setVisibility(View.GONE);
                binding.syncIcon.setVisibility(View.GONE);
                binding.syncTip.setAlpha(1.0f);
                binding.syncIcon.setAlpha(1.0f);
            }
        }
    };

    /**
     * Uploads unsynced learning records while the tab is resumed and prepared. Returning while an
     * upload runs keeps one upload at a time.
     */
    private void uploadLearnRecord() {
        if ((lifeCycleFlags & FLAG_RESUMED) == 0) {
            return;
        }

        if ((lifeCycleFlags & FLAG_PREPARED) == 0) {
            return;
        }

        // an upload is still running
        if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
            return;
        }

        // Cancels any fade still pending from an earlier upload before the sync views are reused.
        binding.syncTip.animate().cancel();
        binding.syncIcon.animate().cancel();

        // Drops the finished earlier upload from the composite before it is replaced.
        subscriptions.remove(uploadSubscription);

        // With nothing unsynced for the current user no upload starts and the sync views stay
        // hidden.
        if (LearnRecordManager.countUnsynced(getContext(), LearnRecordManager.getInstance().getUserId()) <= 0) {
            Logger2.info(TAG, "uploadLearnRecord cancel");
            return;
        }

        Logger2.info(TAG, "uploadLearnRecord");
        // The upload runs on the io scheduler and results come back on the main thread.
        // doAfterTerminate runs after completion or error, releasing the lock only if it was taken
        // here and dismissing the loading dialog.
        uploadSubscription = LearnRecordManager.getInstance().uploadRecords(getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (uploadLockTaken) {
                            uploadLockTaken = false;
                            BookListManager.getInstance().setLockModify(false, null);
                        }
                        loadingDialog.dismiss();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Success swaps the spinner for the finished icon and fades the sync views
                        // out.
                        binding.syncIcon.clearAnimation();
                        binding.syncTip.setText(R.string.main_tab_updated_text);
                        binding.syncIcon.setImageResource(R.drawable.ic_sync_finished);
                        hideSyncViews();
                        // only a stored upload reloads the tab, which prepares its schedule again
                        ((MainTabActivity) getActivity()).refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.error(TAG, e.getMessage());
                        binding.syncIcon.clearAnimation();
                        binding.syncTip.setText(R.string.main_tab_update_failed_text);
                        binding.syncIcon.setImageResource(R.drawable.ic_sync_failed);
                        setErrorState(true);
                    }

                    @Override
                    public void onNext(Integer count) {
                        handleSyncCount(count);
                    }

                    @Override
                    public void onStart() {
                        binding.syncTip.setText(R.string.main_tab_updating_text);
                        binding.syncTip.setVisibility(View.VISIBLE);

                        binding.syncIcon.setVisibility(View.VISIBLE);
                        binding.syncIcon.setImageResource(R.drawable.ic_sync_loading);
                        binding.syncIcon.startAnimation(
                                AnimationUtils.loadAnimation(getActivity(), R.anim.main_infinite_rotate));
                    }

                    public void handleSyncCount(Integer count) {
                        // The last sync time is stored only when records were really uploaded; the
                        // event is posted every time, with 0 for a null count.
                        if (count != null && count > 0) {
                            PreferenceHelper.putLong("pref_learn_record_last_sync_time", System.currentTimeMillis());
                        }

                        // eventbus for who want to consume...
                        SyncEvents.LearnRecordSyncEvent event = new SyncEvents.LearnRecordSyncEvent();
                        event.count = count != null ? count : 0;
                        EventBus.getDefault().post(event);
                    }
                });
        subscriptions.add(uploadSubscription);

        // The lock is taken only with a network. Results are posted to the main thread, which is
        // running this method, so doAfterTerminate cannot run before uploadLockTaken is set.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            BookListManager.getInstance().setLockModify(true,
                    getString(R.string.lock_schedule_modify_reason_upload));
            uploadLockTaken = true;

            // The blocking loading dialog is shown only when UserManager reports a waiting count
            // above zero.
            if (UserManager.getInstance().getWaitingCount() > 0) {
                loadingDialog.show();
            }
        }
    }

    // 资源文件重新加载

    private void checkResource(int dayIndex) {
        // Runs on the io thread and is added to the composite, so a destroyed view cancels it.
        Logger2.debug(TAG, "checkResource " + dayIndex);
        subscriptions.add(
                rx.Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        // Every check resets the loader and empties the cache. The day loads again
                        // only if it differs from the loaded one or a refresh was asked for, e.g.
                        // day 3 loaded and asked for again with no refresh flag loads nothing.
                        ResourceLoader.getInstance().reset();
                        ResourceCache.getInstance().evictAll();

                        if (OfflineResourceManager.getInstance().getLoadedDay() != dayIndex || needsResourceRefresh) {
                            needsResourceRefresh = false;
                            OfflineResourceManager.getInstance().loadDay(getActivity(), dayIndex);
                        }
                        return true;
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .subscribe()
        );
    }

    /**
     * A status carrying a message also shows it as a toast; the card gets the status together with
     * the manager's remaining count.
     */
    private void updateOfflineStatus(OfflineResourceManager.Status status) {
        float remainCount = OfflineResourceManager.getInstance().getRemainCount();

        Logger2.info(TAG, "updateOfflineStatus %s", status.toString());

        if (!TextUtils.isEmpty(status.message)) {
            ToastUtil.showToast(status.message, Toast.LENGTH_SHORT);
        }

        learnInfoView.updateOfflineStatus(status, remainCount);
    }

    /**
     * Keeps FLAG_PENDING_UPLOAD in step with the pending upload count: set for a count above zero,
     * cleared for zero or below.
     */
    public void onUploadCountChanged(int uploadCount) {
        if (uploadCount > 0) {
            lifeCycleFlags |= FLAG_PENDING_UPLOAD;
        } else {
            lifeCycleFlags &= ~FLAG_PENDING_UPLOAD;
        }

        onStudyDataChanged();
    }

    /**
     * Shows the current book's ad on the learn-info card. Without a current book, or when the ad
     * request fails, the card gets null.
     */
    private void refreshBookInfo() {

        if ((lifeCycleFlags & FLAG_RESUMED) == 0) {
            return;
        }

        if ((lifeCycleFlags & FLAG_PREPARED) == 0) {
            return;
        }

        BookRecord bookRecord = UserManager.getInstance().getCurrentBook();
        if (bookRecord == null) {
            learnInfoView.setBookInfo(null);
            return;
        }

        // The ad is fetched for the current book id and handed to the card on the main thread.
        BookAdObservables.getBookAd(bookRecord.bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BookAdObservables.BookAdInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.info(TAG, "", e);
                        learnInfoView.setBookInfo(null);
                    }

                    @Override
                    public void onNext(BookAdObservables.BookAdInfo info) {
                        showBookInfo(info);
                    }

                    public void showBookInfo(BookAdObservables.BookAdInfo info) {
                        Logger2.info(TAG, "%s", new Gson().toJson(info));
                        learnInfoView.setBookInfo(info);
                    }
                });
    }

    /**
     * Jump type 2 first tries the JumpUtils redirect with the store link and falls back to the
     * local link when that fails; type 1 goes straight to the local link; other types or a missing
     * tag do nothing.
     */
    @Override
    public void onBookAdClick() {
        PageEventTracker.track("main-study", "physical-book-click");
        BookAdObservables.BookAdInfo tag = learnInfoView.getBookTag();
        if (tag != null) {
            if (tag.jump_type == 2) {
                if (!JumpUtils.redirectToTaobaoApp(getContext(), tag.taobao_link)) {
                    BczWebActivityIntentFactory.AdWeb.go(getContext(), tag.local_link);
                }
            } else if (tag.jump_type == 1) {
                BczWebActivityIntentFactory.AdWeb.go(getContext(), tag.local_link);
            }
        }
    }

    /**
     * LEARNING goes through the school mode checks in startLearningByMode and any other status
     * starts normal learning; in both cases the start is marked and logged.
     */
    @Override
    public void startLearning(LearningStatus status) {
        if (status == LearningStatus.LEARNING) {
            startLearningByMode();
        } else {
            startPrepareLearning();
        }
        UserManager.getInstance().markLearningStarted();
        logStartLearning();
    }

    @Override
    public void onWantMoreLearning() {
        showMorePlanDialog();
    }

    @Override
    public void onClockIn() {
        startDaka();
    }

    @Override
    public void onQuiz() {
        startFinalExam();
    }

    @Override
    public void onStartOtherStudy() {
        openScheduleManagement(false);
    }

    /**
     * Opens the show-off page directly, without the once-per-day key that maybeShowOffToday uses.
     */
    @Override
    public void onWantMoreReview() {
        showOffPage();
    }

    /**
     * Builds a key from today's date string and the book id, e.g. book 12 gives
     * "key_auto_show_off_" plus today's date plus "_12", so each book gets one flag per day.
     */
    private static String autoShowOffKey(int bookId) {
        return String.format(Locale.getDefault(), AUTO_SHOW_OFF_KEY_FORMAT,
                TimeUtil.getTodayDateString(), bookId);
    }

    /**
     * Without a current book the key uses book id 0.
     */
    private static String todayAutoShowOffKey() {
        BookRecord bookRecord = UserManager.getInstance().getCurrentBook();
        int bookId = bookRecord != null ? bookRecord.bookId : 0;

        return autoShowOffKey(bookId);
    }

    /**
     * Clears today's flag for the given book, so the show-off page can auto-show again today; keys
     * for other days are untouched.
     */
    public static void resetAutoShowOff(Context context, int bookId) {
        PrefsDb.putBoolean(context, autoShowOffKey(bookId), false);
    }

    /**
     * The flag is set before the page is opened, so a second call on the same day does nothing
     * even if showOffPage returned early.
     */
    private void maybeShowOffToday() {
        String key = todayAutoShowOffKey();
        if (!PrefsDb.getBoolean(getContext(), key)) {
            PrefsDb.putBoolean(getContext(), key, true);
            showOffPage();
        }
    }

    /**
     * Needs both the current book and a learning progress; with either missing no page opens.
     */
    private void showOffPage() {
        BookRecord bookRecord = UserManager.getInstance().getCurrentBook();
        LearningProgress learnProgress = UserManager.getInstance().getLearningStrategy().getProgress();
        if (learnProgress == null || bookRecord == null) {
            return;
        }

        ShowOffActivity.start(getActivity(),
                bookRecord.bookName, bookRecord.wordCount, learnProgress.getRound(), bookRecord.bookId);
    }

    /**
     * Runs once after app launch: the launch flag is cleared first, so later refreshes skip it.
     * Without an activity the flag stays set for a later call.
     */
    private void checkAutoStrategies(boolean doneToday) {
        Logger2.debug(TAG, "checkAutoStrategies: doneFlag = " + doneToday
                + ", from = " + UserManager.getInstance().isFromLaunch());
        if (UserManager.getInstance().isFromLaunch() && getActivity() != null) {
            UserManager.getInstance().setFromLaunch(false);

            if (doneToday) {
                maybeShowOffToday();
            } else {
                checkVocabTest();
            }
        }
    }

    /**
     * Needs the view to exist, since it reaches the pop-down view through the binding.
     */
    public void showPopdownMessage(Context context, NotifyResult notifyResult) {
        ((MainPopdownMessageView) binding.popDownMessage).showNotification(context, notifyResult);
    }

    public void setNotificationListener(MainPopdownMessageView.OnNotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    /**
     * Only sets the flag; the reload happens in the next checkResource.
     */
    public void onPageRefresh() {
        this.needsResourceRefresh = true;
    }

    private void showMessagesUnread(boolean messagesUnread) {
        Logger2.debug(TAG, "showMessagesUnread: " + messagesUnread);
        binding.messages.setShowRedDot(messagesUnread);
    }

    /**
     * With no configured url, the reading app's launch intent is started in a new task, and a
     * missing intent or any exception from starting it opens the reading web page instead; a
     * configured url opens as an ad web page and is not tracked.
     */
    @Override
    public void onIRead() {
        if (TextUtils.isEmpty(iReadUrl)) {
            Intent intent = IReadButton.getLaunchIntent(getContext());
            if (intent != null) {
                try {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception ex) {
                    Logger2.error(TAG, "onIreading: " + ex);
                    BczWebActivityIntentFactory.BcziRead.go(getActivity());
                }
            } else {
                BczWebActivityIntentFactory.BcziRead.go(getActivity());
            }

            PageEventTracker.track("main-study", "ireading-click");

        } else {
            BczWebActivityIntentFactory.AdWeb.go(getContext(), iReadUrl);
        }
    }

    private void onStudyDataChanged() {
    }
}
