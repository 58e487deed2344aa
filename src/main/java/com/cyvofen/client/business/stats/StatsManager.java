/*
 * Builds statistics events, times how long pages stay open, and stores each event through a single
 * background thread. Callers get a StatLogBuilder from createEvent or use the log helpers. send
 * reaches saveRecord, which queues a SaveRecordTask and may start an upload. The task either
 * merges the event into today's newest row with the same tag or inserts it as a new row. Page
 * timing pairs startPageTimer with recordPageView by view name through activeTimers.
 */
package com.cyvofen.client.business.stats;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyvofen.client.business.dataset.provider.ContentQuery;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.client.business.stats.merger.CountMerger;
import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.learning_strategy.util.KeyValue;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 创建统计事件并保存日志数据、统计界面展示时长；
 * <p>
 * 使用只有一个线程的线程池异步地保存日志数据，减少应用占有资源过多的问题。
 */
public class StatsManager {

    public static final String LOG_TAG = "BczStats";

    /**
     * Levels go into the record's level column as plain ints; page-time records always use
     * LEVEL_ACTIVITY.
     */
    public static final int LEVEL_DEFAULT = 0;
    public static final int LEVEL_PAGE = 1;
    /**
     * Level2 KV log
     */
    public static final int LEVEL_ACTIVITY = 2;

    /**
     * 上传的阀值，达到这个值会尝试上传日志
     */
    private final static int UPLOAD_THRESHOLD = 50;

    /**
     * Measures wall-clock milliseconds between start and stop. If stop has not run, endTime is 0,
     * the difference is negative and getAliveTime returns 0. It also returns 0 when the clock
     * moves back.
     */
    private static class PageTimer {
        private long startTime;
        private long endTime;

        public void start() {
            startTime = System.currentTimeMillis();
        }

        public void stop() {
            endTime = System.currentTimeMillis();
        }

        public long getAliveTime() {
            long duration = endTime - startTime;
            return duration <= 0 ? 0 : duration;
        }

    }

    /**
     * 已保存但未要求立即上传的日志数目，达到阀值则尝试上传日志
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);

    /**
     * 记录页面打开的信息，用于统计页面展示时间
     */
    private Map<String, PageTimer> activeTimers = new HashMap<>();

    /**
     * 开启异步保存日志，避免阻塞UI线程
     */
    private ExecutorService executor;

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile StatsManager instance = null;

    // launch the save record task
    private class SaveRecordTask implements Runnable {

        private Context context;

        private StatLogRecord record;

        private StatLogMerger merger;

        private boolean uploadAfter = false;

        SaveRecordTask(Context context, StatLogRecord record, StatLogMerger merger, boolean uploadAfter) {
            this.context = context;
            this.record = record;
            this.merger = merger;
            this.uploadAfter = uploadAfter;
        }

        @Override
        public void run() {
            try {
                if (merger != null) {
                    // Finds the newest row with the same tag. readFirstRecord closes the cursor
                    // and returns null when there is no row or the query fails.
                    StatLogRecord lastRecord = StatLogHelper.readFirstRecord(ContentQuery.from(StatLogProvider.StatLogTable.CONTENT_URI)
                            .where("tag = ?", new String[] { record.getTag() })
                            .orderBy("timestamp DESC")
                            .limit(1)
                            .query(context) );
                    // Merges only when getBetweenDays reports zero or fewer days between now and
                    // that row. The merger updates lastRecord in place and that row is re-inserted
                    // with its own id, while the new record is not stored. Otherwise the new
                    // record becomes a row of its own.
                    if (lastRecord != null && TimeUtil.getBetweenDays(System.currentTimeMillis(), lastRecord.getTimestamp()) <= 0) {
                        merger.merge(record, lastRecord);
                        StatLogHelper.insertRecord(context, lastRecord);
                    } else {
                        StatLogHelper.insertRecord(context, record);
                    }
                } else {
                    StatLogHelper.insertRecord(context, record);
                }
                // The upload runs only after the insert above, so an immediate record is already
                // in the table. An exception from the lookup or the insert skips the upload and is
                // only logged.
                if (uploadAfter) {
                    uploadLogs(context);
                }
            } catch (Throwable t) {
                Logger2.warn(LOG_TAG, "", t);
            }
        }

    }

    public static StatsManager getInstance() {
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager();
                }
            }
        }
        return instance;
    }

    private StatsManager() {
        // Core size 0, at most one thread and an unbounded queue mean tasks run one at a time in
        // submission order. That keeps each read-then-insert merge from interleaving with another.
        // The idle thread ends after 60 seconds.
        executor = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Each button event starts with count 1 and carries CountMerger. A same-day event with the
     * same tag is therefore folded into the existing row instead of adding one.
     */
    public void logButtonEvent(Context context, int level, String tag, String page, String action, String buttonId) {
        final StatLogBuilder builder = createEvent(level, tag, page, action)
                .addString(KeyNames.BTN_ID, buttonId)
                .addNumber(KeyNames.COUNT, 1)
                .setListener(CountMerger.getInstance());
        builder.send(context);
    }

    public void logAdEvent(Context context, String tag, String page, String action, String adId) {
        final StatLogBuilder builder = createEvent(LEVEL_ACTIVITY, tag, page, action)
                .addString(KeyNames.AD_ID, adId)
                .addNumber(KeyNames.COUNT, 1)
                .setListener(CountMerger.getInstance());
        builder.send(context);
    }

    /**
     * 添加了来源信息和页面信息的统计事件
     * @param context
     * @param level
     * @param tag
     * @param page
     * @param product
     * @param action
     * @param buttonId
     * @param source
     */
    public void logEventWithSource(Context context, int level, String tag, String page, String product, String action, String buttonId, String source) {
        Logger2.info(LOG_TAG, "[level , tag, page, product, action, btnId, source] [%d, %s, %s, %s, %s, %s, %s]", level, tag, page, product, action, buttonId, source);
        // The record's product comes from the product argument; page is stored only as a content
        // field.
        final StatLogBuilder builder = createEvent(level, tag, product, action)
                .addString(KeyNames.BTN_ID, buttonId)
                .addNumber(KeyNames.COUNT, 1)
                .addString(KeyNames.SOURCE, source)
                .addString(KeyNames.PAGE, page)
                .setListener(CountMerger.getInstance());
        builder.send(context);
    }

    public StatLogBuilder createEvent(int level, String tag, String product, String action) {
        return new StatLogBuilder(level, tag, product, action);
    }

    /**
     * Insert the record to db asynchronously, and upload the logs after the specify {@code record} was added
     * or when the threshold is reached.
     */
    void saveRecord(Context context, StatLogRecord record, StatLogMerger merger, boolean uploadAfter) {
        // 这里因为使用了异步线程执行，使用applicationContext比较合适
        context = context.getApplicationContext();
        // Submitting returns at once and the insert or merge happens later on the executor thread,
        // so the record must not be changed after send.
        executor.submit(new SaveRecordTask(context, record, merger, uploadAfter));
        // The counter counts only non-immediate saves and fires on each 50th.
        if (!uploadAfter && pendingCount.incrementAndGet() % UPLOAD_THRESHOLD == 0) {
            // The upload starts on the caller's thread right after the submit, so it can begin
            // before this record's queued insert has run.
            uploadLogs(context);
        }
    }

    public static void uploadLogs(Context context) {
        StatLogUploadService.start(context);
    }

    private static String getActivityName(Activity activity) {
        return activity.getClass().getName();
    }

    /**
     * Starting again with the same name replaces the earlier timer, so the duration counts from
     * the latest start.
     */
    public void startPageTimer(String pageName) {
        PageTimer timer = new PageTimer();
        timer.start();
        activeTimers.put(pageName, timer);
    }

    /**
     * 相对于{@link #endPageView(Context, String, String)}，该函数使用activity的类名作为唯一标识一次的页面，即页面/view_name
     */
    public void onPageStart(Activity activity) {
        // The key is the activity's class name, so two live instances of one activity class share
        // a single timer slot.
        startPageTimer(getActivityName(activity));
    }

    /**
     * @see #onPageStart(Activity)
     */
    public void onPageEnd(Activity activity) {
        // Any activity ended here is recorded with MAIN_STUDY as its product.
        endMainStudyPage(activity, getActivityName(activity));
    }

    public void onPageEndWithParams(Activity activity, KeyValue<String, Object> params) {
        endMainStudyPageWithParams(activity, getActivityName(activity), params);
    }

    /**
     * 统计进入主页时长的信息
     */
    public void endMainStudyPage(Context context, String pageName) {
        endPageView(context, PageNames.MAIN_STUDY, pageName);
    }

    /**
     * 统计主页时长，带一个额外的kv参数
     * @param context
     * @param pageName
     * @param param
     */
    public void endMainStudyPageWithParams(Context context, String pageName, KeyValue<String, Object> param) {
        recordPageView(context, PageNames.MAIN_STUDY, pageName, param);
    }

    /**
     * 统计落地页使用时长的信息
     * <p>
     * 调用此函数前需要尽量调用
     * {@link StatsManager#startPageTimer(String)}
     *
     * @param context 用于保存日志
     */
    public void endPageView(Context context, String product, String viewName) {
        recordPageView(context, product, viewName, null);
    }

    private static class AliveTimeMerger implements StatLogMerger {

        @Override
        public void merge(StatLogRecord current, StatLogRecord last) {
            // Example: a row from earlier today holds alive_time 3000 and count 2, and a new event
            // brings 1500 and 1. The row is left at 4500 and 3; a missing field counts as 0.
            long currentTime = current.getLongOr(KeyNames.ALIVE_TIME, 0L) + last.getLongOr(KeyNames.ALIVE_TIME, 0L);
            int currentCount = current.getIntOr(KeyNames.COUNT, 0) + last.getIntOr(KeyNames.COUNT, 0);
            last.getContentObject().addProperty(KeyNames.ALIVE_TIME, currentTime);
            last.getContentObject().addProperty(KeyNames.COUNT, currentCount);
        }

    }

    /**
     * 记录页面展示时长，可带一个额外的kv参数用于筛选日志
     */
    public void recordPageView(Context context, String product, String viewName, KeyValue<String, Object> param) {
        // Removing the timer ends each start at most once. A second end for the same name finds
        // nothing, logs a warning and writes no record.
        PageTimer timer = activeTimers.remove(viewName);
        if (timer == null) {
            Logger2.warn(LOG_TAG, "unmatched destroy event by activity " + viewName);
            return;
        }

        timer.stop();
        // The view name is both the tag and a view_name field, so same-day merges group durations
        // per view.
        StatLogBuilder builder = createEvent(LEVEL_ACTIVITY, viewName, product, ActionNames.VIEW_TIME)
            .addNumber(KeyNames.ALIVE_TIME, timer.getAliveTime())
            .addNumber(KeyNames.COUNT, 1)
            .addString("view_name", viewName);

        // The extra field is added only with a non-empty key and a String, Number or Boolean
        // value. Otherwise it is dropped and the duration is still sent.
        if (param != null && !TextUtils.isEmpty(param.getKey()) && StatLogBuilder.isSupportedValue(param.getValue()))
            builder.addValue(param.getKey(), param.getValue())
                    .setListener(new AliveTimeMerger()).send(context);
        else
            builder.setListener(new AliveTimeMerger()).send(context);
    }
}
