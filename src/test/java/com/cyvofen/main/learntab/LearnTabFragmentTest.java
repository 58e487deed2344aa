/*
 * Robolectric tests of the learn tab, the first fragment of MainTabActivity, driven through its
 * own views and the screens it starts, with the Backend rule answering requests. setUp clears a
 * cached view-model factory by reflection, re-enables the reminder prompt and installs a local
 * user. Each test then optionally signs an account in, seeds learn records through
 * LearnRecordManager and marks them synced through the content provider. start then builds the
 * activity and waits for loading to end. The helpers find views by text or content description.
 * open clicks a learn-tab view, checks the intent it starts, pauses the main tab and builds that
 * screen through Screens; resuming the controller afterwards brings the card back to be re-read.
 * Results are checked on views, dialogs, toasts, alarms, notifications and the backend's log, and
 * tearDown destroys the screens before the main tab.
 */
package com.cyvofen.main.learntab;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.ContentValues;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.TempStatus;
import com.cyvofen.client.framework.config.ConfigManager;
import com.cyvofen.learning_strategy.core.LearningStrategy;
import com.cyvofen.main.activity.EverydayNoticeSettingActivity;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.main.activity.PrepareLearningActivity;
import com.cyvofen.main.activity.cake.CakeWebActivity;
import com.cyvofen.main.activity.schedule.newbookpickup.NewBookPickupActivity;
import com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementActivity;
import com.cyvofen.main.progress.OfflineResourceManager;
import com.cyvofen.main.rx.TopicObservables;
import com.cyvofen.main.utils.school.SchoolModeUtils;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.server.Screens;
import com.cyvofen.online.server.StubServer;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentScheduleManagementBookBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;


/** The learn tab (home) over local data: the catalogue's first book (12 words) at 20 new words a day. */
@RunWith(RobolectricTestRunner.class)
public class LearnTabFragmentTest {

    /**
     * A JUnit rule, so the backend is set up before each test method and torn down after it.
     */
    @Rule
    public final Backend backend = new Backend(true);
    /**
     * Set by start; a test that destroys the main tab itself sets it to null, so tearDown only
     * destroys a live one.
     */
    private ActivityController<MainTabActivity> controller;
    /** The screens the test opened over the main tab, destroyed with it. */
    private final Screens screens = new Screens();
    private MainTabActivity activity;
    private LearnTabFragment tab;

    @Before
    public void setUp() throws Exception {
        // the view models' factory keeps the application it was first given; each test has its own
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The field is private and static, hence setAccessible and a null target; with it null,
        // the next factory request builds a fresh one for this test's application.
        factory.setAccessible(true);
        factory.set(null, null);
        // the first finished day's prompt is offered once a run; each test is a new run
        TempStatus.sRemindStudyDialogEnabled = true;
        // a user the stand-in does not know; the daily count as the book has it
        UserRecord user = new UserRecord();
        // Installed before start, so the main tab has a current user even in a test that never
        // signs in; refusedUploadIsTriedOnceAndOffersRefresh relies on it.
        user.setUser("learner");
        user.setUniqueId(7);
        user.setToken("token");
        UserManager.getInstance().setCurrentUser(user);
        LearningStrategy.getInstance().setDailyCount(-1, null);
    }

    /** Opens the main tab, whose learn tab prepares the day's card. */
    private void start() throws InterruptedException {
        // setup() runs the activity through create, start and resume, so its fragments exist once
        // it returns.
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        activity = controller.get();
        // Assumes the learn tab is the first fragment; any other fragment there throws
        // ClassCastException.
        tab = (LearnTabFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await(10, () -> !activity.findViewById(R.id.loadingIcon).isShown());
    }

    /** Taps the shown view that reads the text (or has it as its description), or the row holding it. */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches ignoring case and by containment, so a longer label holding
        // the text is also a candidate; the flags add views whose content description matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            // Climbs from a found view to its first clickable ancestor, itself included; hidden
            // matches are skipped, and the climb stops when a parent is not a View.
            for (View v = view; view.isShown() && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    v.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap: " + text);
    }

    /** Taps the learn tab's view, and opens the screen it starts while the main tab pauses. */
    private <T extends Activity> T open(int id, Class<T> screen) {
        activity.findViewById(id).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Paused the way another screen covering it would pause it, so a later controller.resume
        // makes the card refresh.
        controller.pause();
        return screens.setup(screen, started).get();
    }

    /** The shown view of the screen that reads the text (or has it as its description). */
    private static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            // The first shown match wins, and null means none is shown, which callers use as "not
            // yet" while polling.
            if (view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Destroys the screens and the main tab, so that no late answer reaches the next test. */
    @After
    public void tearDown() {
        // The screens opened over the main tab go first, then the main tab itself.
        screens.destroy();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        UserManager.getInstance().setCurrentUser(null);
        // the learning mode read, forgotten with the app's data
        SchoolModeUtils.reload();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsTodaysPlanThenTheFinishedDay() throws Exception {
        // two words learned today, already on the server (so no upload runs)
        backend.signIn("13700000093", true);
        // Words 101 and 102, the book's first two, are recorded on the device.
        LearnRecordManager.getInstance().addLearned(101, 1, 0);
        LearnRecordManager.getInstance().addLearned(102, 1, 0);
        ContentValues synced = new ContentValues();
        synced.put("synced", 1);
        // A null selection updates every row of the learn-record table.
        RuntimeEnvironment.getApplication().getContentResolver().update(StatLogProvider.LearnRecordTable.CONTENT_URI, synced, null, null);
        start();

        // 10 words left, 18 more planned today: 10 new words to learn, none to review
        assertEquals("基础词汇", text(R.id.book_name).getText().toString());
        assertEquals(activity.getString(R.string.learn_tab_star_learning), text(R.id.start_study).getText().toString());
        // The 12-word book less the 2 learned leaves 10, which is below the 18 still planned on a
        // 20-word day, so 10 is the first argument; the second is the 20-word daily count.
        assertEquals(activity.getString(R.string.learn_tab_button_area_learning, 10, 20, 0),
                text(R.id.schedule_instruction).getText().toString());

        // today's plan cut to the 2 words learned: the day is done, more words can be asked for
        UserManager.getInstance().setTodayNewCount(2);
        UserManager.getInstance().getLearningStrategy().setDailyCount(2, null);
        // Called directly, so the card is worked out again from the counts just changed.
        tab.onSchedulePrepared();
        await(10, () -> activity.findViewById(R.id.finish_buttons).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, text(R.id.start_study).getVisibility());
        assertEquals(activity.getString(R.string.learn_tab_button_area_want_more), text(R.id.want_more_button).getText().toString());
        // the first finished day offers the study reminder: set at 7:30, its alarm posts the notice
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind.isShowing());
        tap(remind.getWindow().getDecorView(), activity.getString(R.string.remind_study_dialog_ok));
        Intent started = shadowOf(activity).getNextStartedActivity();
        Activity notice = screens.setup(EverydayNoticeSettingActivity.class, started).get();
        // The time picker is found by position, as the second child of the content's first child;
        // a change to that layout breaks this line.
        TimePicker time = (TimePicker) ((ViewGroup) ((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        time.setHour(7);
        time.setMinute(30);
        AlarmManager alarms = (AlarmManager) notice.getSystemService(Context.ALARM_SERVICE);
        // Setting the time is what schedules the alarm; only its hour and minute are compared, so
        // the day it falls on does not matter.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // 7 × 60 + 30 = 450 minutes past midnight.
        assertEquals(7 * 60 + 30, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        // Firing the alarm's PendingIntent and idling the main looper lets its receiver post the
        // notice before the notifications are read.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) notice.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(notice.getString(R.string.everyday_notice_title),
                shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // switched off: no alarm, and the account's setting at the stand-in says so
        tap(notice.getWindow().getDecorView(), "每日学习提醒");
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
        assertEquals("off", backend.logged("daily notice (\\w+)"));
    }

    @Test
    public void schoolModeFromTheServerEndsWhenTheServerNoLongerSendsIt() throws Exception {
        // the book's twelve words learned, on the server already; the account in the primary-school mode
        backend.signIn("13700000095", true);
        // Set before start, so the school mode is in the first answer the main tab gets.
        StubServer.schoolMode(true);
        // Ids 101 to 112 inclusive are twelve words, the whole book.
        for (int id = 101; id <= 112; id++) {
            LearnRecordManager.getInstance().addLearned(id, 1, 0);
        }
        ContentValues synced = new ContentValues();
        synced.put("synced", 1);
        RuntimeEnvironment.getApplication().getContentResolver().update(StatLogProvider.LearnRecordTable.CONTENT_URI, synced, null, null);
        start();
        // The switch below needs the school_mode key to have reached the config first.
        await(10, () -> ConfigManager.getInstance().hasKey("school_mode"));

        // the plan's mode row switches to the new mode at the server and reads it; its finished day offers the quiz: it opens the cake page
        String classic = activity.getString(R.string.schedule_manager_pick_learning_mode_old);
        String fresh = activity.getString(R.string.schedule_manager_pick_learning_mode_new);
        Activity schedule = switchMode(classic, fresh,
                activity.getString(R.string.schedule_manager_pick_mode_change_success, fresh));
        assertEquals("1", backend.logged("account \\d+ learning mode (\\d)"));
        schedule.finish();
        // Resuming the main tab makes it read the new mode and the finished day's buttons.
        controller.resume();
        String quiz = activity.getString(R.string.learn_tab_button_area_quiz);
        await(10, () -> quiz.equals(text(R.id.daka_button).getText().toString()));
        text(R.id.daka_button).performClick();
        Intent cake = shadowOf(activity).getNextStartedActivity();
        assertEquals(CakeWebActivity.class.getName(), cake.getComponent().getClassName());
        // The cake page receives its URL in the default_url extra.
        assertEquals(backend.url() + "/school/exam", cake.getStringExtra("default_url"));

        // started again, the row reads the mode that the server's answer keeps; with the mode ended there, a switch is refused
        backend.clearLog();
        controller.pause().stop().destroy();
        start();
        // The get_static_configs request of this start, looked up in the log that was just
        // cleared.
        backend.logged("(get_static_configs)");
        StubServer.schoolMode(false);
        // With the mode ended at the server, the switch back is refused and the row keeps reading
        // the new mode.
        switchMode(fresh, classic, activity.getString(R.string.schedule_manager_pick_mode_change_failed)).finish();

        // the server no longer sends the mode: once the start has its answer, the learn tab is the usual one
        controller.pause().stop().destroy();
        start();
        await(10, () -> !ConfigManager.getInstance().hasKey("school_mode"));
        // Pausing and resuming makes the card read the config again now that school_mode is gone.
        controller.pause().resume();
        await(10, () -> activity.getString(R.string.learn_tab_button_area_daka).equals(text(R.id.daka_button).getText().toString()));
        // destroyed (and forgotten) here, so that no late answer to it reaches the next test, and the
        // plan worked out for nobody, so that the next test's card does not start from this finished book
        controller.pause().stop().destroy();
        controller = null;
        UserManager.getInstance().setCurrentUser(null);
        LearningStrategy.getInstance().refresh(null);
    }

    /** Opens the plan's screen once its mode row reads from, picks the mode to there and waits for the toast; the row reads from after a refusal. */
    private Activity switchMode(String from, String to, String toast) throws InterruptedException {
        Activity schedule = open(R.id.continue_to_others, ScheduleManagementActivity.class);
        View root = schedule.getWindow().getDecorView();
        await(10, () -> shown(root, from) != null);
        tap(root, from);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the mode row opens a dialog listing the modes; the main looper is idled first,
        // so it is showing.
        View modes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(modes, to);
        // The confirm button of the dialog sends the switch to the server; the toast then tells
        // the outcome.
        tap(modes, schedule.getString(R.string.label_change_mode));
        await(10, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // The failure toast means the row still reads from; any other toast means it now reads to.
        String shows = toast.equals(schedule.getString(R.string.schedule_manager_pick_mode_change_failed)) ? from : to;
        await(10, () -> shown(root, shows) != null);
        return schedule;
    }

    @Test
    public void offlineDownloadOnMobileDataAsksFirst() throws Exception {
        // the book's 12 words to download, at 0.08 days a word
        backend.signIn("13700000097", true);
        start();
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected HSPA mobile network, so the download has to ask before using mobile data.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA, true, NetworkInfo.State.CONNECTED));
        await(10, () -> activity.findViewById(R.id.offline_download_view).isShown());
        assertEquals(1, OfflineResourceManager.getInstance().getStatus().state);
        activity.findViewById(R.id.offline_download_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The size shown is the 12 words at 0.08 each, 0.96, written with one decimal as 1.0.
        assertNotNull(shown(prompt, activity.getString(R.string.main_alert_message_download_problem, "基础词汇", "1.0")));
        tap(prompt, activity.getString(R.string.main_alert_positive_wealthy));
        await(10, () -> OfflineResourceManager.getInstance().getStatus().state == 6);
    }

    @Test
    public void learningSessionGoesThroughTodaysWordsAndTheCardCountsThem() throws Exception {
        backend.signIn("13700000091", true);
        // Two new words today, so the session asks for exactly two.
        UserManager.getInstance().setTodayNewCount(2);
        start();
        Activity session = open(R.id.start_study, PrepareLearningActivity.class);
        TextView meaning = session.findViewById(R.id.topic_word_mean_cn);
        // today's words are the book's first two: apple (101), then apply (102)
        String[] words = {"apple", "apply"};
        for (int i = 0; i < words.length; i++) {
            int topicId = 101 + i;
            // The meaning is loaded as the screen loads it, with double spaces turned into line
            // breaks as the question shows it.
            String asked = TopicObservables.loadTopic(null, 1, topicId).toBlocking().single().wordMean.replace("  ", "\n");
            await(10, () -> meaning.isShown() && asked.equals(meaning.getText().toString()));
            // The label's parent is the answer's row, the view that takes the click.
            View answer = (View) shown(session.getWindow().getDecorView(), words[i]).getParent();
            if (i == 0) {
                // a wrong pick leaves the question open for another try
                tap(session.getWindow().getDecorView(), words[1]);
                // The wrong pick's feedback first takes the click listeners away; waiting for them
                // to return shows the question is open again.
                await(10, answer::hasOnClickListeners);
                assertEquals(asked, meaning.getText().toString());
            }
            answer.performClick();
            // the word's page, over the exercise: its learned button records the word and goes on
            View page = session.getWindow().getDecorView();
            String word = words[i];
            // The meaning hidden and the word shown means the word's page has replaced the
            // exercise.
            await(10, () -> !meaning.isShown() && shown(page, word) != null);
            tap(page, session.getString(R.string.wiki_mark_learned));
            assertTrue(LearnRecordManager.getInstance().isLearned(topicId));
            // the wrong pick stays with the word's learn record, for the word list's learned tab
            assertEquals(i == 0 ? 1 : 0, LearnRecordManager.getInstance().getWrongCount(topicId));
        }
        // After the last word the session finishes itself, and the main tab is resumed to count.
        await(10, session::isFinishing);
        controller.resume();
        // 2 of the book's 12 words learned.
        await(10, () -> activity.getString(R.string.learn_tab_progress_tag, 2, 12).equals(text(R.id.progress_tag).getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.finish_buttons).getVisibility());
        assertEquals("2", backend.logged("learn records: (\\d+) \\(2 words learned\\)"));
    }

    @Test
    public void refusedUploadIsTriedOnceAndOffersRefresh() throws Exception {
        // a word learned on the device by a user whose token the stand-in refuses
        LearnRecordManager.getInstance().addLearned(101, 1, 0);
        start();
        await(10, () -> activity.findViewById(R.id.refresh).isShown());
        // Waits a second, then runs what the looper holds, so any retry of the upload would have
        // been sent before the requests are counted.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is exactly the
        // number of upload requests in the log.
        assertEquals(1, backend.log().split("/rpc/studys upload_learn_records", -1).length - 1);
        assertEquals(activity.getString(R.string.main_tab_update_failed_text), text(R.id.sync_tip).getText().toString());
    }

    @Test
    public void scheduleSetsTheDailyCountAndResetEmptiesTheProgress() throws Exception {
        backend.signIn("13700000092", true);
        LearnRecordManager.getInstance().addLearned(101, 1, 0);
        LearnRecordManager.getInstance().addLearned(102, 1, 0);
        start();
        // ten words a day on the plan's word wheel, committed
        Activity schedule = open(R.id.plan_adjust, ScheduleManagementActivity.class);
        View root = schedule.getWindow().getDecorView();
        String ten = schedule.getString(R.string.schedule_manager_pick_item_word, 10);
        String commit = schedule.getString(R.string.schedule_manager_continue_study);
        await(10, () -> shown(root, ten) != null);
        tap(root, ten);
        // The continue button enables once a count is picked; only then is Done tapped.
        await(10, () -> shown(root, commit).isEnabled());
        tap(root, schedule.getString(R.string.label_done));
        await(10, schedule::isFinishing);
        controller.resume();
        // 12 words less the 2 learned leaves 10, and 10 a day less the 2 learned today leaves 8,
        // so 8 new words today out of a daily 10, with none to review.
        await(10, () -> activity.getString(R.string.learn_tab_button_area_learning, 8, 10, 0)
                .equals(text(R.id.schedule_instruction).getText().toString()));

        // starting the book over: the dialog counts the two words, and the card starts from none
        Activity reset = open(R.id.plan_adjust, ScheduleManagementActivity.class);
        View again = reset.getWindow().getDecorView();
        String startOver = reset.getString(R.string.schedule_manager_reset_book);
        await(10, () -> shown(again, startOver) != null);
        tap(again, startOver);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The reset dialog's message names the two learned words.
        assertTrue(shown(dialog.getWindow().getDecorView(), reset.getString(R.string.main_alert_message_reset_schedule, 2)) != null);
        tap(dialog.getWindow().getDecorView(), reset.getString(R.string.main_alert_positive_reset_schedule));
        // Reset runs in the background, so the test waits until no learned word is left.
        await(10, () -> LearnRecordManager.getInstance().getTotalLearnedCount() == 0);
        reset.finish();
        controller.resume();
        // 0 of the book's 12 words learned.
        await(10, () -> activity.getString(R.string.learn_tab_progress_tag, 0, 12).equals(text(R.id.progress_tag).getText().toString()));
    }

    @Test
    public void scheduleScreenBuiltAgainShowsItsBooksOnceAndTheEmbeddedPlan() throws Exception {
        backend.signIn("13700000098", true);
        start();
        activity.findViewById(R.id.plan_adjust).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        controller.pause();
        ActivityController<ScheduleManagementActivity> schedule = screens.setup(ScheduleManagementActivity.class, started);
        await(10, () -> books(schedule.get()) > 0);
        int shown = books(schedule.get());

        // Built again with the same intent; the book list must come back at its first size rather
        // than hold the books twice.
        schedule.recreate();
        await(10, () -> books(schedule.get()) > 0);
        assertEquals(shown, books(schedule.get()));
        // The mode row is absent from the embedded plan.
        assertNull(schedule.get().findViewById(R.id.noproguard_cur_learning_mode));
    }

    private static int books(ScheduleManagementActivity schedule) {
        // The book list lives in the fragment held in content_bar, and is reached through its data
        // binding; it throws if that fragment has no view or a different binding.
        View view = schedule.getSupportFragmentManager().findFragmentById(R.id.content_bar).getView();
        return ((FragmentScheduleManagementBookBinding) DataBindingUtil.getBinding(view)).bookList.getAdapter().getItemCount();
    }

    @Test
    public void scheduleTakesAnotherBookWithItsOwnCount() throws Exception {
        backend.signIn("13700000094", true);
        LearnRecordManager.getInstance().addLearned(101, 1, 0);
        LearnRecordManager.getInstance().addLearned(102, 1, 0);
        start();
        // the book title picks a book: the second one (6 words), its plan started, then Done
        Activity schedule = open(R.id.plan_adjust, ScheduleManagementActivity.class);
        View root = schedule.getWindow().getDecorView();
        String title = schedule.getString(R.string.schedule_manager_continue_study);
        await(10, () -> shown(root, title) != null);
        tap(root, title);
        // The picker was started for a result, so it is built from that intent and its result is
        // handed back by hand with receiveResult.
        Intent pick = shadowOf(schedule).getNextStartedActivityForResult().intent;
        Activity picker = screens.setup(NewBookPickupActivity.class, pick).get();
        View books = picker.getWindow().getDecorView();
        await(10, () -> shown(books, "四级词汇") != null);
        tap(books, "四级词汇");
        tap(picker.getWindow().getDecorView(), picker.getString(R.string.label_start));
        shadowOf(schedule).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String learn = schedule.getString(R.string.schedule_manager_study);
        await(10, () -> shown(root, learn) != null);
        tap(root, schedule.getString(R.string.label_done));
        await(10, schedule::isFinishing);
        controller.resume();
        // the card shows the new book, with none of its words learned
        await(10, () -> "四级词汇".equals(text(R.id.book_name).getText().toString()));
        // 0 of the new book's 6 words learned, since its progress is counted on its own.
        await(10, () -> activity.getString(R.string.learn_tab_progress_tag, 0, 6).equals(text(R.id.progress_tag).getText().toString()));
    }
}
