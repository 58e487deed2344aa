/*
 * Declares a single key-value table, ZPROPERTY, and leaves its rows untouched on any version
 * change in either direction.
 */
package com.cyvofen.client.business.dataset.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyvofen.client.business.dataset.DatasetOpenHelper;

public class PropertyDatabaseHelper extends DatasetOpenHelper {

    public PropertyDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void createTables(SQLiteDatabase db) {
        // KEY is the non-null primary key, so each key holds one row; VALUE defaults to an empty
        // string when omitted.
        db.execSQL("CREATE TABLE IF NOT EXISTS ZPROPERTY " +
                "(KEY VARCHAR PRIMARY KEY NOT NULL, " +
                "VALUE VARCHAR default \"\")");
    }

    @Override
    public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        // do nothing
    }

    @Override
    public void downgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        // do nothing
    }
}
