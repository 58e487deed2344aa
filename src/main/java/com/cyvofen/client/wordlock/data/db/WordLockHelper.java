/*
 * Wraps one SQLite database behind static methods that all go through db(), which keeps a single
 * OpenHelper and rebuilds it when a different application context arrives. WordMediaRecord values
 * go in through toValues and come out through query, and both use the same column order. The
 * update table is always rewritten as a whole, and queryTopnNeedUpdatePosterIds joins it with
 * word_media to find stale posters. Only the bulk insert and the update-table rewrite run in
 * transactions; the per-row update and delete loops each write one statement at a time.
 */
package com.cyvofen.client.wordlock.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyvofen.client.business.dataset.DatasetOpenHelper;
import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.online.resource_api.WordMediaUpdateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The word lock's database (wordlock.db): word_media holds a row per word as WordMediaRecord maps
 * it, poster_update the server's tv and poster versions per word of the current book. The column
 * names of word_media are WordMediaRecord.COLUMN_MAP's, the rest named after the server's fields.
 */
public final class WordLockHelper {
    private static final String MEDIA = "word_media";
    private static final String UPDATE = "poster_update";
    /**
     * This order must match the value array in toValues index for index, because the two are
     * paired by position.
     */
    private static final String[] COLUMNS = {"topic_id", "word", "word_type", "word_mean_cn", "word_sentence",
            "amr_audio_path", "m4a_audio_path", "tv_path", "tv_snapshot_path", "poster_zpk", "fm_updated_at",
            "tv_updated_at", "poster_updated_at"};

    /**
     * A single helper is shared by all callers; db() is synchronized so two threads never build it
     * twice.
     */
    private static OpenHelper helper;

    private WordLockHelper() {
    }

    /** The current book's id, 0 when there is none. */
    public static int getBookId() {
        BookRecord book = UserManager.getInstance().getCurrentBook();
        return book == null ? 0 : book.bookId;
    }

    /** The database of the application the context belongs to. */
    private static synchronized SQLiteDatabase db(Context context) {
        // Compared by identity with the stored application context, so a new helper is built only
        // when that context object changes.
        if (helper == null || helper.context != context.getApplicationContext()) {
            helper = new OpenHelper(context.getApplicationContext());
        }
        // The writable database is returned even for reads, so every caller uses the same
        // connection.
        return helper.getWritableDatabase();
    }

    public static void insertWordMediaRecords(Context context, List<WordMediaRecord> records) {
        SQLiteDatabase db = db(context);
        db.beginTransaction();
        try {
            for (WordMediaRecord record : records) {
                // CONFLICT_REPLACE on the topic_id primary key overwrites the whole row, so
                // fetching the same word again replaces its old media. An empty list commits an
                // empty transaction.
                db.insertWithOnConflict(MEDIA, null, toValues(record), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Writes only the named fields (WordMediaRecord field names) of each record's row. */
    public static void updateWordMediaRecords(Context context, List<WordMediaRecord> records, String... fields) {
        SQLiteDatabase db = db(context);
        for (WordMediaRecord record : records) {
            // The full row is built first and then only the named columns are copied from it, so
            // all other columns in the table stay as they are. A record without a row updates
            // nothing.
            ContentValues all = toValues(record);
            ContentValues values = new ContentValues();
            for (String field : fields) {
                String column = WordMediaRecord.COLUMN_MAP.get(field);
                values.put(column, all.getAsString(column));
            }
            db.update(MEDIA, values, "topic_id = ?", new String[]{record.getWordid()});
        }
    }

    /** Every row, with only the given columns filled (null: all). */
    public static List<WordMediaRecord> queryWordMediaRecords(Context context, String[] projection) {
        // Columns missing from the projection come back as null strings and 0 numbers, through
        // string() and number().
        return query(db(context).query(MEDIA, projection, null, null, null, null, null));
    }

    public static WordMediaRecord queryWordMediaRecord(Context context, String id) {
        List<WordMediaRecord> records = query(db(context).query(MEDIA, null, "topic_id = ?", new String[]{id},
                null, null, null));
        // topic_id is the primary key, so there is at most one row; returns null when the word is
        // not stored.
        return records.isEmpty() ? null : records.get(0);
    }

    public static void deleteWordMediaRecords(Context context, List<String> ids) {
        SQLiteDatabase db = db(context);
        for (String id : ids) {
            // Deletes each id on its own with no transaction, so a failure part way leaves the
            // earlier deletes done.
            db.delete(MEDIA, "topic_id = ?", new String[]{id});
        }
    }

    /** Replaces the whole update table by the current book's versions. */
    public static void insertPosterUpdateTable(Context context, List<WordMediaUpdateInfo> infos) {
        SQLiteDatabase db = db(context);
        db.beginTransaction();
        try {
            // The clear runs inside the transaction, so if an insert throws, endTransaction rolls
            // back and the old versions stay in place.
            db.delete(UPDATE, null, null);
            for (WordMediaUpdateInfo info : infos) {
                ContentValues values = new ContentValues();
                values.put("topic_id", info.topic_id);
                values.put("tv_updated_at", info.tv_updated_at);
                values.put("poster_updated_at", info.poster_updated_at);
                // A plain insert: for a topic_id repeated in infos, the primary key keeps the
                // first row and the later insert fails without throwing.
                db.insert(UPDATE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static boolean isPosterUpdateInfoEmpty(Context context) {
        return count(db(context), "SELECT COUNT(*) FROM " + UPDATE, new String[0]) == 0;
    }

    /** Whether the server lists a poster for the word. */
    public static boolean isPosterExist(Context context, String id) {
        // A poster version of 0 means the server has no poster for the word; a word missing from
        // the table also gives false.
        return count(db(context), "SELECT COUNT(*) FROM " + UPDATE + " WHERE topic_id = ? AND poster_updated_at != 0",
                new String[]{id}) > 0;
    }

    /** Up to n words whose stored poster version differs from the server's. */
    public static List<Integer> queryTopnNeedUpdatePosterIds(Context context, int n) {
        List<Integer> ids = new ArrayList<>();
        // Only words stored in both tables are compared. For example, a stored version of 5
        // against the server's 7 is returned, while equal versions, or a NULL on either side, are
        // not.
        Cursor cursor = db(context).rawQuery("SELECT u.topic_id FROM " + UPDATE + " u JOIN " + MEDIA
                + " m ON m.topic_id = u.topic_id WHERE m.poster_updated_at != u.poster_updated_at LIMIT ?",
                new String[]{String.valueOf(n)});
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    private static long count(SQLiteDatabase db, String sql, String[] args) {
        Cursor cursor = db.rawQuery(sql, args);
        try {
            // An empty result counts as 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static ContentValues toValues(WordMediaRecord r) {
        // Every value is stored as text, or as null. The INTEGER affinity of the id and version
        // columns turns numeric text such as "1500" back into the integer 1500, which number()
        // then reads with getLong.
        Object[] values = {r.getWordid(), r.getWord(), r.getWordtype(), r.getCnmean(), r.getExample(), r.getFmpath(),
                r.getHighfmpath(), r.getTvpath(), r.getTvSnapshotPath(), r.getPosterZpk(), r.getFmupdate(),
                r.getTvupdate(), r.getPosterupdate()};
        ContentValues cv = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            cv.put(COLUMNS[i], values[i] == null ? null : String.valueOf(values[i]));
        }
        return cv;
    }

    private static List<WordMediaRecord> query(Cursor cursor) {
        List<WordMediaRecord> records = new ArrayList<>();
        // The cursor is closed in the finally block even if reading a row throws; callers pass in
        // a cursor they have just opened.
        try {
            while (cursor.moveToNext()) {
                WordMediaRecord r = new WordMediaRecord();
                r.setWordid(string(cursor, "topic_id"));
                r.setWord(string(cursor, "word"));
                r.setWordtype(string(cursor, "word_type"));
                r.setCnmean(string(cursor, "word_mean_cn"));
                r.setExample(string(cursor, "word_sentence"));
                r.setFmpath(string(cursor, "amr_audio_path"));
                r.setHighfmpath(string(cursor, "m4a_audio_path"));
                r.setTvpath(string(cursor, "tv_path"));
                r.setTvSnapshotPath(string(cursor, "tv_snapshot_path"));
                r.setPosterZpk(string(cursor, "poster_zpk"));
                r.setFmupdate(number(cursor, "fm_updated_at"));
                r.setTvupdate(number(cursor, "tv_updated_at"));
                r.setPosterupdate(number(cursor, "poster_updated_at"));
                records.add(r);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // An index below 0 means the column was not in the projection.
        return index < 0 ? null : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getLong(index);
    }

    private static class OpenHelper extends DatasetOpenHelper {
        /**
         * Kept only so that db() can tell whether the cached helper belongs to the current
         * application context.
         */
        final Context context;

        OpenHelper(Context context) {
            // Version 1, and upgradeTables does nothing, so a schema change needs a new version
            // and upgrade code.
            super(context, "wordlock.db", null, 1);
            this.context = context;
        }

        @Override
        public void createTables(SQLiteDatabase db) {
            // topic_id INTEGER PRIMARY KEY is what makes CONFLICT_REPLACE and the single-row
            // lookups key on the word id.
            db.execSQL("CREATE TABLE " + MEDIA + " (topic_id INTEGER PRIMARY KEY, word TEXT, word_type TEXT,"
                    + " word_mean_cn TEXT, word_sentence TEXT, amr_audio_path TEXT, m4a_audio_path TEXT, tv_path TEXT,"
                    + " tv_snapshot_path TEXT, poster_zpk TEXT, fm_updated_at INTEGER, tv_updated_at INTEGER,"
                    + " poster_updated_at INTEGER)");
            db.execSQL("CREATE TABLE " + UPDATE + " (topic_id INTEGER PRIMARY KEY, tv_updated_at INTEGER,"
                    + " poster_updated_at INTEGER)");
        }

        @Override
        public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
