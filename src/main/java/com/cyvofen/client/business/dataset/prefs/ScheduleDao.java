/*
 * Reads and writes per-user and per-book records as Gson JSON strings in PrefsDb, supplying
 * defaults when nothing is stored. The default schedule is written back at once. The default book
 * record and day state exist only in the returned object until a save. updateBookRecord merges
 * chosen fields into the stored book record by reflection, so a caller can change one setting
 * without overwriting the others.
 */
package com.cyvofen.client.business.dataset.prefs;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.models.OfflineStateRecord;
import com.cyvofen.client.business.dataset.models.ScheduleRecord;
import com.cyvofen.client.business.managers.booklist.BookListInfo;
import com.cyvofen.client.business.managers.booklist.BookListManager;
import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.client.framework.module.AppModule;
import com.google.gson.Gson;

/**
 * Each user's study schedule (the book being learned), the books as studied, and the learning
 * state of the day, kept as JSON rows in PrefsDb ("user.<id>.schedule", "book.<id>",
 * "user.<id>.offline_state").
 */
public final class ScheduleDao {

    private static final Gson GSON = new Gson();

    private ScheduleDao() {
    }

    private static <T> T read(Context context, String key, Class<T> type) {
        String json = PrefsDb.getString(context, key);
        // An empty string counts as missing, just like an absent key.
        return json == null || json.isEmpty() ? null : GSON.fromJson(json, type);
    }

    /**
     * The user's schedule; a user without one studies the catalogue's first book.
     */
    public static ScheduleRecord queryRecord(int userId) {
        Context context = AppModule.getContext();
        ScheduleRecord record = read(context, "user." + userId + ".schedule", ScheduleRecord.class);
        // The catalogue is consulted on each call. With neither a stored record nor a first book,
        // null is returned and nothing is written.
        BookListInfo.BookInfo first = BookListManager.getInstance().getFirstBook();
        if (record == null && first != null) {
            record = new ScheduleRecord();
            record.userId = userId;
            record.bookId = first.id;
            // createdAt is today's start from TimeUtil. The default is persisted so later calls
            // find it instead of building a new one.
            record.createdAt = TimeUtil.todayStart();
            PrefsDb.putString(context, "user." + userId + ".schedule", GSON.toJson(record));
        }
        return record;
    }

    /** Makes the record the user's schedule (e.g. another book to learn). */
    public static void saveRecord(Context context, ScheduleRecord record) {
        PrefsDb.putString(context, "user." + record.userId + ".schedule", GSON.toJson(record));
    }

    /**
     * The book as studied; one not studied yet starts from the catalogue at 20 new words a day.
     */
    public static BookRecord getBookRecord(Context context, int bookId) {
        BookRecord record = read(context, "book." + bookId, BookRecord.class);
        // A fresh record is not saved here; it reaches storage only through updateBookRecord. A
        // book missing from the catalogue gets an empty name and zero words.
        if (record == null) {
            BookListInfo.BookInfo info = BookListManager.getInstance().getBook(bookId);
            record = new BookRecord();
            record.bookId = bookId;
            record.bookName = info == null ? "" : info.name;
            record.wordCount = info == null ? 0 : info.total_words_count;
            record.dailyCount = 20;
            record.reviewCount = 40;
        }
        return record;
    }

    /**
     * Saves the named fields of the record, leaving the stored values of the others.
     */
    public static void updateBookRecord(Context context, BookRecord record, String... fields) {
        // Starting from the stored record (or the default) means only the named fields change. For
        // example, passing "dailyCount" copies that one value and keeps the stored reviewCount.
        BookRecord stored = getBookRecord(context, record.bookId);
        try {
            for (String field : fields) {
                // getField finds only public fields, declared or inherited. A misspelled name
                // raises NoSuchFieldException, which becomes IllegalArgumentException, and nothing
                // is saved because the write comes after the loop.
                BookRecord.class.getField(field).set(stored, BookRecord.class.getField(field).get(record));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no book field " + e.getMessage(), e);
        }
        PrefsDb.putString(context, "book." + record.bookId, GSON.toJson(stored));
    }

    /** The user's state of today; a new day starts a fresh one. */
    public static OfflineStateRecord getOfflineState(Context context, int userId) {
        OfflineStateRecord state = read(context, "user." + userId + ".offline_state", OfflineStateRecord.class);
        // The state is compared against todayStart, so one saved yesterday is replaced by a blank
        // one for today. The blank state is not stored until saveOfflineState is called.
        if (state == null || state.day != TimeUtil.todayStart()) {
            state = new OfflineStateRecord();
            state.userId = userId;
            state.day = TimeUtil.todayStart();
        }
        return state;
    }

    public static void saveOfflineState(Context context, OfflineStateRecord state) {
        PrefsDb.putString(context, "user." + state.userId + ".offline_state", GSON.toJson(state));
    }
}
