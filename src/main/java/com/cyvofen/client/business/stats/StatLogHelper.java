/*
 * Moves StatLogRecord objects to and from the stat-log content provider table. The read methods
 * turn a cursor into records and always close it, and insertRecord writes one record back. Errors
 * while reading are swallowed and give null or an empty list.
 */
package com.cyvofen.client.business.stats;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.client.framework.log.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 对日志内容进行操作的工具类
 */
public class StatLogHelper {

    public static final String TAG = "StatLogHelper";

    /**
     * Columns are read by position in the order id, level, timestamp, tag, content, so the cursor
     * must supply them in that order. The product and action fields stay null; those values exist
     * only inside the content JSON.
     */
    private static StatLogRecord readRecord(Cursor cursor) {
        StatLogRecord record = new StatLogRecord();

        int index = 0;
        record.setRecordId(cursor.getInt(index++));
        record.setLevel(cursor.getInt(index++));
        record.setTimestamp(cursor.getLong(index++));
        record.setTag(cursor.getString(index++));
        record.setContentJson(cursor.getString(index++));

        return record;
    }

    static StatLogRecord readFirstRecord(Cursor cursor) {
        try {
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }

            cursor.moveToFirst();
            return readRecord(cursor);
        } catch (Throwable t) {
            Logger2.warn(TAG, "", t);
            return null;
        } finally {
            if(cursor != null) cursor.close();
        }
    }


    /**
     * The empty list returned for no rows or for a failure cannot be modified, so callers must not
     * add to it.
     */
    static List<StatLogRecord> readAllRecords(Cursor cursor) {
        try {
            if (cursor == null || cursor.getCount() == 0) {
                return Collections.emptyList();
            }

            List<StatLogRecord> records = new ArrayList<>(cursor.getCount());
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                StatLogRecord log = readRecord(cursor);
                records.add(log);

                cursor.moveToNext();
            }

            return records;
        } catch (Throwable e) {
            return Collections.emptyList();
        } finally {
            if(cursor != null) cursor.close();
        }
    }

    static void insertRecord(Context context, StatLogRecord record) {
        ContentValues values = new ContentValues();
        // A new record has id 0, so the id column is left out. A record read back from the table,
        // as after a merge, is inserted with its existing id.
        if (record.getRecordId() > 0) {
            values.put("id", record.getRecordId());
        }
        values.put("level", record.getLevel());
        values.put("tag", record.getTag());
        values.put("timestamp", record.getTimestamp());
        values.put("content", record.getContentJson());

        context.getContentResolver().insert(StatLogProvider.StatLogTable.CONTENT_URI, values);
    }

}
