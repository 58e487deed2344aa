/*
 * Keeps per-user learning state in the provider's learn_record table, one query or update per
 * call, always scoped to the current user id. Rows carry removed and synced flags. addLearned,
 * removeLearned and addWrong write them, the counters read them, and uploadRecords clears synced
 * once the server accepts a batch. Book-scoped counts join the learned rows with a comma-separated
 * topic id list that loadBookWords stores in PrefsDb. Until that list exists, the book counts are
 * zero.
 */
package com.cyvofen.client.business.managers;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftToken;
import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.client.wordlock.service.WordLockRemoteService;
import com.cyvofen.online.bs_studys.BSStudys;
import com.cyvofen.online.bs_studys.LearnRecord;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.WordMediaUpdateInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

/**
 * The words the signed-in user has learned (the provider's learn_record table): today's and the
 * total counts, and the changes not yet on the server, which uploadRecords sends to /rpc/studys.
 * The total, the words left and a start over follow the current book's words, which
 * loadBookWords keeps on the device.
 */
public final class LearnRecordManager {

    private static final LearnRecordManager INSTANCE = new LearnRecordManager();

    private LearnRecordManager() {
    }

    public static LearnRecordManager getInstance() {
        return INSTANCE;
    }

    public int getUserId() {
        return UserManager.getInstance().getUserId();
    }

    private static Context context() {
        return AppModule.getContext();
    }

    /**
     * The user id always fills the first placeholder, ahead of the caller's arguments. For
     * example, where "removed = 0 AND topic_id = ?" with "42" for user 7 runs with ["7", "42"].
     */
    private static int count(Context context, int userId, String where, String... args) {
        String[] all = new String[args.length + 1];
        all[0] = String.valueOf(userId);
        System.arraycopy(args, 0, all, 1, args.length);
        Cursor c = context.getContentResolver().query(StatLogProvider.LearnRecordTable.CONTENT_URI,
                new String[]{"count(*)"}, "user_id = ? AND " + where, all, null);
        try {
            // A null cursor or an empty result gives 0 rather than an exception.
            return c != null && c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    private int count(String where, String... args) {
        return count(context(), getUserId(), where, args);
    }

    public boolean isLearned(int topicId) {
        return count("removed = 0 AND topic_id = ?", String.valueOf(topicId)) > 0;
    }

    /**
     * Marks the word learned now (again, if it was); the change waits for upload.
     */
    public void addLearned(int topicId, long sessionId, int tagId) {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("user_id", getUserId());
        values.put("topic_id", topicId);
        values.put("session_id", sessionId);
        values.put("tag_id", tagId);
        // isLearned ignores removed rows. So a word learned again after removal gets a fresh
        // created_at and counts as learned today once more.
        values.put("created_at", isLearned(topicId) ? firstLearned(topicId) : now);
        values.put("learned_at", now);
        values.put("removed", 0);
        values.put("synced", 0);
        // The wrong count is read before the insert, so counts gathered by addWrong before the
        // word was learned carry over into the learned record.
        values.put("wrong", getWrongCount(topicId));
        context().getContentResolver().insert(StatLogProvider.LearnRecordTable.CONTENT_URI, values);
        // the word leaves the lock screen's review cards
        if (WordLockPrefs.isLockEnabled()) {
            // The lock-screen service gets the one topic id as a string list.
            WordLockRemoteService.start(context(), new ArrayList<>(Collections.singletonList(String.valueOf(topicId))));
        }
    }

    private long firstLearned(int topicId) {
        // A word with no record falls back to the current time.
        return recordValue(topicId, "created_at", System.currentTimeMillis());
    }

    /** A column of the word's learn record, or absent where the word has none. */
    private long recordValue(int topicId, String column, long absent) {
        // The query has no removed filter. A removed row or addWrong's placeholder row also
        // answers, and only the first row is read.
        Cursor c = context().getContentResolver().query(StatLogProvider.LearnRecordTable.CONTENT_URI,
                new String[]{column}, "user_id = ? AND topic_id = ?",
                new String[]{String.valueOf(getUserId()), String.valueOf(topicId)}, null);
        try {
            return c != null && c.moveToFirst() ? c.getLong(0) : absent;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** How often the word was answered wrong, learned or not yet. */
    public int getWrongCount(int topicId) {
        return (int) recordValue(topicId, "wrong", 0);
    }

    /**
     * Counts one more wrong answer for the word. A word not learned yet keeps its count in a row
     * that is neither learned nor waiting for upload, which addLearned takes over.
     */
    public void addWrong(int topicId) {
        ContentValues values = new ContentValues();
        // The new count is read then written in two steps, so two concurrent calls for one word
        // can both write the same value.
        values.put("wrong", getWrongCount(topicId) + 1);
        String[] args = {String.valueOf(getUserId()), String.valueOf(topicId)};
        // The update touches every row of this user and topic. The insert happens only when none
        // exists yet.
        if (context().getContentResolver().update(StatLogProvider.LearnRecordTable.CONTENT_URI, values,
                "user_id = ? AND topic_id = ?", args) == 0) {
            values.put("user_id", getUserId());
            values.put("topic_id", topicId);
            // The placeholder's removed=1 keeps it out of every learned count, and synced=1 keeps
            // it out of uploads. A word answered wrong twice before learning ends with one
            // placeholder row holding wrong=2.
            values.put("removed", 1);
            values.put("synced", 1);
            context().getContentResolver().insert(StatLogProvider.LearnRecordTable.CONTENT_URI, values);
        }
    }

    /** A learned word as the word list shows it. */
    public static final class LearnedWord {
        public final int topicId;
        /** When it was first learned. */
        public final long createdAt;
        public final int wrongCount;

        LearnedWord(int topicId, long createdAt, int wrongCount) {
            this.topicId = topicId;
            this.createdAt = createdAt;
            this.wrongCount = wrongCount;
        }
    }

    /** The words learned, with when they were first learned and their wrong counts. */
    public List<LearnedWord> getLearnedWords() {
        List<LearnedWord> words = new ArrayList<>();
        Cursor c = context().getContentResolver().query(StatLogProvider.LearnRecordTable.CONTENT_URI,
                new String[]{"topic_id", "created_at", "wrong"}, "user_id = ? AND removed = 0",
                new String[]{String.valueOf(getUserId())}, null);
        try {
            while (c != null && c.moveToNext()) {
                words.add(new LearnedWord(c.getInt(0), c.getLong(1), c.getInt(2)));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return words;
    }

    /** Takes the word off the learned words; the change waits for upload. */
    public void removeLearned(int topicId) {
        ContentValues values = new ContentValues();
        values.put("removed", 1);
        values.put("synced", 0);
        // learned_at is restamped so this removal is a new change. uploadRecords matches rows by
        // it when marking them synced.
        values.put("learned_at", System.currentTimeMillis());
        context().getContentResolver().update(StatLogProvider.LearnRecordTable.CONTENT_URI, values,
                "user_id = ? AND topic_id = ?", new String[]{String.valueOf(getUserId()), String.valueOf(topicId)});
    }

    /** Takes the current book's words off the learned words, as the book started over; the changes wait for upload. */
    public void removeAllLearned() {
        // Only words both learned and listed for the current book are removed. Learned words of
        // other books stay.
        for (int topicId : getBookLearned()) {
            removeLearned(topicId);
        }
    }

    /** Words of the current book learned. */
    public int getTotalLearnedCount() {
        return getBookLearned().size();
    }

    private List<Integer> getBookLearned() {
        // Before loadBookWords has run for the book, the stored list is null and the set is empty,
        // so nothing counts.
        String kept = PrefsDb.getString(context(), bookWordsKey(BookManager.getInstance().getCurrentBookId()));
        // Ids are compared as strings. With a stored "12,15,20" and learned words 15 and 30, the
        // result is [15]. An empty stored string splits to one empty id, which matches no word.
        Set<String> bookWords = new HashSet<>(kept == null ? Collections.emptyList() : Arrays.asList(kept.split(",")));
        List<Integer> learned = new ArrayList<>();
        for (LearnedWord word : getLearnedWords()) {
            if (bookWords.contains(String.valueOf(word.topicId))) {
                learned.add(word.topicId);
            }
        }
        return learned;
    }

    /**
     * Keeps the book's words on the device, as the resource service lists them, the first time it
     * can; run it off the main thread.
     */
    public void loadBookWords(int bookId) {
        // Any stored value, even an empty list, stops a refetch. A failed fetch stores nothing, so
        // the next call tries again.
        if (PrefsDb.getString(context(), bookWordsKey(bookId)) != null) {
            return;
        }
        try {
            List<String> words = new ArrayList<>();
            for (WordMediaUpdateInfo info : new RpcRequest<ResourceService.Client>("/rpc/resource_api").build()
                    .get_word_media_update_info(bookId)) {
                words.add(String.valueOf(info.topic_id));
            }
            // The list is stored only after the whole answer was read, never partly.
            PrefsDb.putString(context(), bookWordsKey(bookId), TextUtils.join(",", words));
        } catch (Exception e) {
            Logger2.error("LearnRecordManager", "book words", e);
        }
    }

    /** The PrefsDb key of the book's words, kept by loadBookWords. */
    private static String bookWordsKey(int bookId) {
        // For example, book 5 uses the key "book.5.words".
        return "book." + bookId + ".words";
    }

    /** Words learned for the first time today. */
    public int getTodayLearnedCount() {
        // created_at holds the first time a word was learned. This counts only words new today,
        // from the start of today onward.
        return count("removed = 0 AND created_at >= ?", String.valueOf(TimeUtil.todayStart()));
    }

    /** Words learned or gone over today. */
    public int getTodayTouchCount() {
        // learned_at moves on every addLearned, so this also counts words first learned on earlier
        // days and gone over today.
        return count("removed = 0 AND learned_at >= ?", String.valueOf(TimeUtil.todayStart()));
    }

    /** Words learned before and gone over again today. */
    public int getTodayReviewCount() {
        // For example, 30 words touched today, of which 12 were new, gives 18 reviews.
        return getTodayTouchCount() - getTodayLearnedCount();
    }

    /** Words of the current book not learned yet. */
    public int getRemainCount() {
        BookRecord book = UserManager.getInstance().getCurrentBook();
        // The result is clamped at 0 because learned words of the book can outnumber the book's
        // wordCount.
        return book == null ? 0 : Math.max(0, book.wordCount - getTotalLearnedCount());
    }

    /** The review strategy the user picked; 0 is the default one. */
    public int getReviewStrategy() {
        return PrefsDb.getInt(context(), "user.review_strategy");
    }

    public static int countUnsynced(Context context, int userId) {
        return count(context, userId, "synced = 0");
    }

    /**
     * Sends the changes not on the server yet and emits how many it stored; run it off the main
     * thread. Changes made meanwhile stay waiting.
     */
    public Observable<Integer> uploadRecords(Activity activity) {
        // The callable captures only the application context, not the activity.
        final Context context = activity.getApplicationContext();
        // Nothing is read or sent until the Observable is subscribed, and then on the subscribing
        // thread.
        return Observable.fromCallable(() -> {
            List<LearnRecord> records = new ArrayList<>();
            Cursor c = context.getContentResolver().query(StatLogProvider.LearnRecordTable.CONTENT_URI,
                    new String[]{"topic_id", "learned_at", "tag_id", "removed"}, "user_id = ? AND synced = 0",
                    new String[]{String.valueOf(getUserId())}, null);
            try {
                while (c.moveToNext()) {
                    records.add(new LearnRecord(c.getInt(0), c.getLong(1), c.getInt(2), c.getInt(3) != 0));
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            // With nothing waiting, no token is set and no server call is made.
            if (records.isEmpty()) {
                return 0;
            }
            ThriftToken.setToken(context);
            BSStudys.Client client = (BSStudys.Client) ThriftClientManager.getInstance().getClient("/rpc/studys");
            // This is the server's own count of stored records, which is what the Observable
            // emits. Rows are marked synced for the whole batch either way. If the call throws, no
            // row is marked and the error goes to the subscriber.
            int stored = client.upload_learn_records(records);
            ContentValues synced = new ContentValues();
            synced.put("synced", 1);
            for (LearnRecord r : records) {
                // Matching on learned_at leaves a row alone if it changed after being read. For
                // example, a record sent with learned_at 1000 and then removed (learned_at 2000)
                // matches nothing and stays waiting.
                context.getContentResolver().update(StatLogProvider.LearnRecordTable.CONTENT_URI, synced,
                        "user_id = ? AND topic_id = ? AND learned_at = ?", new String[]{String.valueOf(getUserId()),
                                String.valueOf(r.topic_id), String.valueOf(r.learned_at)});
            }
            return stored;
        });
    }
}
