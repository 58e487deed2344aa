/*
 * Routes SQLiteOpenHelper's create, upgrade and downgrade callbacks to createTables, upgradeTables
 * and downgradeTables, so a subclass writes only schema code.
 */
package com.cyvofen.client.business.dataset;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * An SQLite helper whose subclasses only say how their tables are created and changed between
 * versions; downgrades keep the tables unless a subclass says otherwise.
 */
public abstract class DatasetOpenHelper extends SQLiteOpenHelper {

    public DatasetOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public abstract void createTables(SQLiteDatabase db);

    public abstract void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * The empty default leaves the tables as they are. Because onDowngrade below is overridden,
     * SQLiteOpenHelper's own downgrade handling, which throws, is never reached.
     */
    public void downgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when the stored version is lower than the version given to the constructor;
        // oldVersion is the stored one.
        upgradeTables(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        downgradeTables(db, oldVersion, newVersion);
    }
}
