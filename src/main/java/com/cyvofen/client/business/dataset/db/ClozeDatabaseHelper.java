/*
 * Creates one table pairing a topic id with cloze text; upgradeTables is empty, so a version
 * change keeps existing rows.
 */
package com.cyvofen.client.business.dataset.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyvofen.client.business.dataset.DatasetOpenHelper;

public class ClozeDatabaseHelper extends DatasetOpenHelper {

    public ClozeDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void createTables(SQLiteDatabase db) {
        // No key or unique constraint is declared, so several rows can share one topic_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS ts_word_cloze(topic_id INTEGER, cloze_data TEXT)");
    }

    @Override
    public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
