/*
 * Exposes four tables of one SQLite database through a content provider, mapping each URI's last
 * path segment to a table name and refusing any other. Queries, inserts, updates and deletes go
 * straight to SQLiteDatabase with the caller's selection, arguments and sort order. The helper is
 * created once, in onCreate.
 */
package com.cyvofen.client.business.dataset.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.cyvofen.client.business.dataset.DatasetOpenHelper;

import java.util.Arrays;
import java.util.List;

/**
 * The app's content provider (authority com.veldetro.andriod.care.provider) over its dataset
 * database: the stat logs waiting for upload, the recognition ranges of the review books, the
 * collected words and the learned words. A row inserted with a key that exists replaces that row;
 * a query may carry a "limit" parameter (ContentQuery.limit).
 */
public class StatLogProvider extends ContentProvider {

    public static final String AUTHORITY = "com.veldetro.andriod.care.provider";

    /**
     * This is the allow-list that table() checks, so a table added to createTables must also be
     * listed here to be reachable.
     */
    private static final List<String> TABLES = Arrays.asList("stat_log", "recognition", "collect_word",
            "learn_record");

    /** Stat log rows, columns in this order: id, level, timestamp, tag, content (JSON). */
    public static final class StatLogTable {
        public static final Uri CONTENT_URI = uri("stat_log");
    }

    /** Unit ranges (min_id..max_id) of a book and what is recognised in them. */
    public static final class RecognitionTable {
        public static final Uri CONTENT_URI = uri("recognition");
    }

    /** Collected words, keyed by universe_topic_id. */
    public static final class CollectWordTable {
        public static final Uri CONTENT_URI = uri("collect_word");
    }

    /**
     * The words each user learned: when first and last, whether the server has the change, and how
     * often the word was answered wrong.
     */
    public static final class LearnRecordTable {
        public static final Uri CONTENT_URI = uri("learn_record");
    }

    private DatasetOpenHelper helper;

    private static Uri uri(String table) {
        return Uri.parse("content://" + AUTHORITY + "/" + table);
    }

    /** The dataset database and its tables. */
    private static final class Helper extends DatasetOpenHelper {

        Helper(Context context) {
            super(context, "dataset.db", null, 1);
        }

        @Override
        public void createTables(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS stat_log(id INTEGER PRIMARY KEY, level INTEGER, "
                    + "timestamp INTEGER, tag TEXT, content TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS recognition(id INTEGER PRIMARY KEY, book_id INTEGER, "
                    + "min_id INTEGER, max_id INTEGER, content TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS collect_word(universe_topic_id INTEGER PRIMARY KEY, "
                    + "word TEXT, mean_cn TEXT, accent TEXT, audio TEXT, create_at INTEGER, score INTEGER)");
            // learn_record is keyed by the (user_id, topic_id) pair. With insert's
            // CONFLICT_REPLACE, a second insert of the same pair replaces the whole row, so
            // columns missing from the new ContentValues fall back to null or the wrong default of
            // 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS learn_record(user_id INTEGER, topic_id INTEGER, "
                    + "session_id INTEGER, tag_id INTEGER, created_at INTEGER, learned_at INTEGER, "
                    + "removed INTEGER, synced INTEGER, wrong INTEGER DEFAULT 0, PRIMARY KEY(user_id, topic_id))");
        }

        @Override
        public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        // Returning true tells the system the provider loaded.
        helper = new Helper(getContext());
        return true;
    }

    private static String table(Uri uri) {
        // Only the last segment counts, so a URI with a row id appended, such as the one insert
        // returns, is refused here.
        String table = uri.getLastPathSegment();
        if (!TABLES.contains(table)) {
            throw new IllegalArgumentException("unknown uri " + uri);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The limit parameter becomes the SQL LIMIT. When it is absent, getQueryParameter gives
        // null and all matching rows come back.
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null,
                sortOrder, uri.getQueryParameter("limit"));
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A conflicting key replaces the old row instead of failing. insertWithOnConflict returns
        // -1 on error, which becomes a null URI.
        long id = helper.getWritableDatabase().insertWithOnConflict(table(uri), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Both delete and update return the number of rows affected, and a null selection covers
        // the whole table.
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
