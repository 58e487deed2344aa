/*
 * Reads and writes collected words through the content resolver at the provider's collect word
 * URI, converting rows to CollectWordRecord objects and back using the same seven columns. Reads
 * return all rows ordered by create_at. Writes can replace the whole set, add one or many rows,
 * delete one row by universe topic id, or update one row on a background thread through an
 * AsyncQueryHandler. Every method is static and needs a Context whose resolver reaches the
 * provider.
 */
package com.cyvofen.client.business.dataset.prefs;

import android.content.AsyncQueryHandler;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The collected words kept on the device, one row per universe topic id, in the app provider's
 * collect_word table.
 */
public final class CollectWordTable {

    private CollectWordTable() {
    }

    public static List<CollectWordRecord> getAll(Context context) {
        List<CollectWordRecord> records = new ArrayList<>();
        Cursor c = context.getContentResolver().query(StatLogProvider.CollectWordTable.CONTENT_URI,
                null, null, null, "create_at");
        try {
            // A null cursor gives an empty list rather than an exception.
            while (c != null && c.moveToNext()) {
                CollectWordRecord r = new CollectWordRecord();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing;
                // the finally block still closes the cursor.
                r.universeTopicId = c.getLong(c.getColumnIndexOrThrow("universe_topic_id"));
                r.word = c.getString(c.getColumnIndexOrThrow("word"));
                r.meanCn = c.getString(c.getColumnIndexOrThrow("mean_cn"));
                r.accent = c.getString(c.getColumnIndexOrThrow("accent"));
                r.audio = c.getString(c.getColumnIndexOrThrow("audio"));
                r.createAt = c.getLong(c.getColumnIndexOrThrow("create_at"));
                r.score = c.getInt(c.getColumnIndexOrThrow("score"));
                records.add(r);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return records;
    }

    /**
     * The table then holds exactly these records.
     */
    public static void saveAll(Context context, Collection<CollectWordRecord> records) {
        context.getContentResolver().delete(StatLogProvider.CollectWordTable.CONTENT_URI, null, null);
        // The table was just emptied, so false here avoids a second delete; the collection is
        // copied into a list because saveRecords reads it by index.
        saveRecords(context, new ArrayList<>(records), false);
    }

    /**
     * Inserts or replaces the records; clearFirst empties the table before.
     */
    public static void saveRecords(Context context, List<CollectWordRecord> records, boolean clearFirst) {
        if (clearFirst) {
            context.getContentResolver().delete(StatLogProvider.CollectWordTable.CONTENT_URI, null, null);
        }
        ContentValues[] rows = new ContentValues[records.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = values(records.get(i));
        }
        context.getContentResolver().bulkInsert(StatLogProvider.CollectWordTable.CONTENT_URI, rows);
    }

    public static void insert(Context context, CollectWordRecord record) {
        context.getContentResolver().insert(StatLogProvider.CollectWordTable.CONTENT_URI, values(record));
    }

    public static void delete(Context context, long universeTopicId) {
        // The id is passed as a bound selection argument; with one row per id, this removes at
        // most one row.
        context.getContentResolver().delete(StatLogProvider.CollectWordTable.CONTENT_URI,
                "universe_topic_id = ?", new String[]{String.valueOf(universeTopicId)});
    }

    /**
     * Writes the record's row off the calling thread through the handler; a null record does
     * nothing.
     */
    public static void updateAsync(AsyncQueryHandler handler, CollectWordRecord record) {
        if (handler != null && record != null) {
            // Uses token 0 and a null cookie, so the handler's onUpdateComplete cannot tell these
            // updates apart. The whole row, score included, is overwritten for the matching
            // universe_topic_id.
            handler.startUpdate(0, null, StatLogProvider.CollectWordTable.CONTENT_URI, values(record),
                    "universe_topic_id = ?", new String[]{String.valueOf(record.universeTopicId)});
        }
    }

    /**
     * Maps all seven fields to their columns. getAll reads the same names, so a renamed column
     * must change in both places.
     */
    private static ContentValues values(CollectWordRecord r) {
        ContentValues v = new ContentValues();
        v.put("universe_topic_id", r.universeTopicId);
        v.put("word", r.word);
        v.put("mean_cn", r.meanCn);
        v.put("accent", r.accent);
        v.put("audio", r.audio);
        v.put("create_at", r.createAt);
        v.put("score", r.score);
        return v;
    }
}
