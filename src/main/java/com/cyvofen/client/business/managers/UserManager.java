/*
 * Derives everything about the signed-in user on demand, with no cache. Each call loads the user
 * through UserRecordLoader, and the plan, book and offline state through ScheduleDao. Only two
 * things live in memory: the launch flag and a today's-new-words override tagged with the day it
 * was set. Per-user values and counters go through PrefsDb.
 */
package com.cyvofen.client.business.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.models.OfflineStateRecord;
import com.cyvofen.client.business.dataset.models.ScheduleRecord;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.dataset.prefs.ScheduleDao;
import com.cyvofen.client.business.dataset.prefs.UserRecordLoader;
import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.learning_strategy.core.LearningStrategy;

/**
 * The signed-in user (kept by UserRecordLoader) and what follows from it:
 * the study plan and its book, today's learning state and a few per-user values.
 */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    /**
     * Held only in memory, so it starts false in every new process.
     */
    private boolean fromLaunch;
    private int todayNewCount;
    /**
     * The start of the day todayNewCount was set for. 0 means no override, since no day starts at
     * 0.
     */
    private long todayNewCountDay;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return AppModule.getContext();
    }

    /** The signed-in user, or null. */
    public UserRecord getCurrentUser() {
        return UserRecordLoader.load(context());
    }

    /** Signs the user in and keeps it (with its token) for later runs; null signs out. */
    public synchronized void setCurrentUser(UserRecord user) {
        // Clearing the day drops any override, so a newly signed-in or signed-out user never
        // inherits the previous user's count.
        todayNewCountDay = 0;
        UserRecordLoader.save(context(), user);
    }

    /** The signed-in user's server id, 0 when nobody is signed in. */
    public int getUserId() {
        UserRecord u = getCurrentUser();
        // A user without a unique id is treated like nobody signed in.
        return u == null || u.getUniqueId() == null ? 0 : u.getUniqueId();
    }

    /**
     * The launch guard of screens that need the app started: when the process came back into the
     * screen without the app's start chain, the app is launched afresh, the screen finishes, and
     * true tells the caller to stop.
     */
    public boolean checkAndFinish(Activity activity) {
        // A null application context means the app's start chain has not run in this process.
        if (AppModule.getContext() != null) {
            return false;
        }
        // getLaunchIntentForPackage can return null. The screen is then only finished, without a
        // relaunch.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch != null) {
            activity.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        activity.finish();
        return true;
    }

    /** The signed-in user's study plan, or null. */
    public ScheduleRecord getCurrentPlan() {
        // Each call loads the user again, and getUserId loads it once more.
        return getCurrentUser() == null ? null : ScheduleDao.queryRecord(getUserId());
    }

    public BookRecord getCurrentBook() {
        ScheduleRecord plan = getCurrentPlan();
        return plan == null ? null : ScheduleDao.getBookRecord(context(), plan.bookId);
    }

    /** Today's plan of the current book, or null without a study plan. */
    public LearningStrategy getLearningStrategy() {
        // The strategy is a shared singleton. It is handed out only while a plan exists.
        return getCurrentPlan() == null ? null : LearningStrategy.getInstance();
    }

    /** The dictionary the review counters belong to: the current book. */
    public int getDictId() {
        BookRecord book = getCurrentBook();
        return book == null ? 0 : book.bookId;
    }

    /** A per-user counter by key (0 when unset). */
    public int getInt(String key) {
        return PrefsDb.getInt(context(), key);
    }

    public OfflineStateRecord getOfflineState() {
        return getCurrentUser() == null ? null : ScheduleDao.getOfflineState(context(), getUserId());
    }

    /** Words of the current book whose data still has to be downloaded. */
    public int getOfflineWordCount() {
        BookRecord book = getCurrentBook();
        return book == null ? 0 : book.getRemainCountNotIncludeToday();
    }

    /** The day of the plan whose resources today needs, 1 on the plan's first day. */
    public int getResourceDay() {
        ScheduleRecord plan = getCurrentPlan();
        // The plan's first day counts as 1. For example, if TimeUtil counts one day between a plan
        // made yesterday and now, the resource day is 2.
        return plan == null ? 0 : TimeUtil.getBetweenDays(System.currentTimeMillis(), plan.createdAt) + 1;
    }

    /** New words for today: as set today, else the book's daily count plus the extra asked for. */
    public synchronized int getTodayNewCount() {
        // The override counts only on the day it was set. After midnight todayStart differs, and
        // the count is computed again. For example, with dailyCount 15 and wantMoreCount 5, the
        // result is 20.
        if (todayNewCountDay == TimeUtil.todayStart()) {
            return todayNewCount;
        }
        BookRecord book = getCurrentBook();
        OfflineStateRecord state = getOfflineState();
        return (book == null ? 0 : book.dailyCount) + (state == null ? 0 : state.wantMoreCount);
    }

    public synchronized void setTodayNewCount(int count) {
        // Both fields are set under the same lock, so a reader never sees a count paired with
        // another day.
        todayNewCount = count;
        todayNewCountDay = TimeUtil.todayStart();
    }

    /** Learn records waiting to be uploaded. */
    public int getWaitingCount() {
        return LearnRecordManager.countUnsynced(context(), getUserId());
    }

    /** Whether the word pages offer the companion download: only while the user studies a book. */
    public boolean shouldShowDownload() {
        return getCurrentPlan() != null;
    }

    /** True while the home screen shows right after the app's launch. */
    public boolean isFromLaunch() {
        return fromLaunch;
    }

    public void setFromLaunch(boolean fromLaunch) {
        this.fromLaunch = fromLaunch;
    }

    /** Remembers when the user last started learning. */
    public void markLearningStarted() {
        // The key embeds the user id, for example "user.7.learning_started_at", so each user keeps
        // a separate time.
        PrefsDb.putLong(context(), "user." + getUserId() + ".learning_started_at", System.currentTimeMillis());
    }
}
