/*
 * A process-wide singleton whose synchronized methods share one cached LearningProgress. refresh
 * must run before getProgress or getTodayWords return a plan, and getTodayWords relies on the
 * counts and round that refresh cached. Due reviews are found by scanning the user's learn-record
 * rows through the content resolver. Each row's calendar day of creation is compared with the
 * start of today.
 */
package com.cyvofen.learning_strategy.core;

import android.content.Context;
import android.database.Cursor;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.main.progress.UserSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Works out today's plan from the current book and the learned words (learn_record): while the
 * book has words left (round 0), today's new words are the daily count less those learned today;
 * a learned word is due for review 1, 2, 4, 7 and 15 days after it was first learned, unless it
 * was gone over today. With the book done, round 1 reviews every learned word once.
 */
public class LearningStrategy {

    /** Days after first learning on which a word comes back for review. */
    static final int[] REVIEW_DAYS = {1, 2, 4, 7, 15};
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static final LearningStrategy INSTANCE = new LearningStrategy();

    private LearningProgress progress;
    /**
     * -1 means no count was set, so refresh falls back to UserManager's new-word count for today.
     * Any value of 0 or more overrides that count.
     */
    private int dailyCount = -1;

    public static LearningStrategy getInstance() {
        return INSTANCE;
    }

    /** Null until refresh has run. */
    public synchronized LearningProgress getProgress() {
        return progress;
    }

    public synchronized boolean isReady() {
        return progress != null;
    }

    /** Sets today's number of new words (the settings are not read); refresh works the plan out. */
    public synchronized void setDailyCount(int count, UserSettings settings) {
        // The count stays in place for every later refresh. Setting it does not run refresh.
        dailyCount = count;
    }

    /** Works today's plan out again (the argument is unused). */
    public synchronized void refresh(Object unused) {
        LearnRecordManager records = LearnRecordManager.getInstance();
        BookRecord book = UserManager.getInstance().getCurrentBook();
        // With no current book, no book words are loaded and the round stays 0, whatever
        // getRemainCount returns.
        if (book != null) {
            records.loadBookWords(book.bookId);
        }
        int remain = records.getRemainCount();
        // Round 1 needs both a book and nothing left to learn. For example, remain 0 gives round 1
        // and remain 3 gives round 0.
        int round = book != null && remain <= 0 ? 1 : 0;
        int daily = dailyCount >= 0 ? dailyCount : UserManager.getInstance().getTodayNewCount();
        // The daily count less the words learned today, capped at the words remaining and floored
        // at 0. For example, daily 20, learned 15 and remain 3 give min(5, 3) = 3. Learned 25
        // gives max(0, -5) = 0.
        int newWords = round == 0 ? Math.max(0, Math.min(daily - records.getTodayLearnedCount(), remain)) : 0;
        int total = round > 0 ? records.getTotalLearnedCount() : 0;
        int current = round > 0 ? records.getTodayTouchCount() : 0;
        // In round 1 the due count is worked out without a query, e.g. total 300 and 120 gone over
        // today give 180. In round 0 the records are scanned for words on a review day.
        int due = round > 0 ? Math.max(0, total - current) : countDue(AppModule.getContext(), records.getUserId());
        progress = new LearningProgress(newWords, due, current, total, round);
    }

    /** Learned words due for review today and not gone over yet today. */
    static int countDue(Context context, int userId) {
        // Called only by refresh in round 0. It runs the same query as the review part of
        // getTodayWords in that round.
        return dueWords(context, userId, false).size();
    }

    /**
     * Today's words in the order a session goes through them: the book's first words not learned
     * yet, as many as today's new words, then the words due for review (in round 1 on, every
     * learned word not gone over today). bookWords: the book's words in its order.
     */
    public synchronized List<Integer> getTodayWords(List<Integer> bookWords) {
        List<Integer> words = new ArrayList<>();
        // Before the first refresh there is no plan, so an empty list is returned.
        if (progress == null) {
            return words;
        }
        LearnRecordManager records = LearnRecordManager.getInstance();
        // Walks the book in order, skips learned words, and stops once newLearnCount words are
        // taken or the book ends. Because newLearnCount is 0 in round 1, no new words are taken
        // then.
        for (int i = 0; i < bookWords.size() && words.size() < progress.getNewLearnCount(); i++) {
            if (!records.isLearned(bookWords.get(i))) {
                words.add(bookWords.get(i));
            }
        }
        // The review words come after the new words. They come from a fresh query, so their number
        // may differ from the cached reviewCount if the records changed since refresh.
        words.addAll(dueWords(AppModule.getContext(), records.getUserId(), progress.getRound() > 0));
        return words;
    }

    /** Learned words not gone over today that are due for review today (all of them: every one). */
    private static List<Integer> dueWords(Context context, int userId, boolean all) {
        long today = TimeUtil.todayStart();
        List<Integer> due = new ArrayList<>();
        // Only this user's rows with removed = 0 are read. The column indexes 0, 1 and 2 used
        // below follow the projection order topic_id, created_at, learned_at.
        Cursor c = context.getContentResolver().query(StatLogProvider.LearnRecordTable.CONTENT_URI,
                new String[]{"topic_id", "created_at", "learned_at"}, "user_id = ? AND removed = 0",
                new String[]{String.valueOf(userId)}, null);
        try {
            // A null cursor counts as no rows. The finally block closes the cursor even if reading
            // throws.
            while (c != null && c.moveToNext()) {
                // Days are counted between calendar midnights, not between raw times. A word
                // created yesterday at 23:50 gives 1 even when checked at 00:10 today.
                long days = (today - startOfDay(c.getLong(1))) / DAY_MS;
                // A row whose learned_at is at or after today's start counts as gone over today
                // and is left out. A word created 4 days ago and last learned yesterday is
                // therefore due.
                if (c.getLong(2) < today && (all || isReviewDay(days))) {
                    due.add(c.getInt(0));
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return due;
    }

    /**
     * Needs an exact match with REVIEW_DAYS. Day 3 or day 16 is not a review day, nor is any
     * negative day count.
     */
    static boolean isReviewDay(long days) {
        for (int d : REVIEW_DAYS) {
            if (d == days) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local midnight of the given instant in Calendar's default time zone. The day counts in
     * dueWords therefore follow the device's zone.
     */
    private static long startOfDay(long time) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
