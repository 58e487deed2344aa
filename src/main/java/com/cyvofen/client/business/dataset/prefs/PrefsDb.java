/*
 * Keeps every value as text in one KEY/VALUE table and converts on the way in and out: numbers as
 * decimal text, flags as 1 or 0, and ints through the long path. All calls share one database
 * helper, which is built lazily for the application context and rebuilt when a different one
 * arrives.
 */
package com.cyvofen.client.business.dataset.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyvofen.client.business.dataset.db.PropertyDatabaseHelper;

/**
 * Named values ("user.*", "global.*") kept in the ZPROPERTY table of the property database;
 * a missing value reads as 0, false or null.
 */
public final class PrefsDb {

    private static PropertyDatabaseHelper helper;
    private static Context helperContext;

    private PrefsDb() {
    }

    private static synchronized SQLiteDatabase db(Context context) {
        // Compares by identity, so the helper is made on the first call and again only when the
        // application context object changes. The method is synchronized so two threads cannot
        // build it at once.
        if (helperContext != context.getApplicationContext()) {
            helperContext = context.getApplicationContext();
            helper = new PropertyDatabaseHelper(helperContext, "property.db", null, 1);
        }
        return helper.getWritableDatabase();
    }

    public static String getString(Context context, String key) {
        Cursor c = db(context).query("ZPROPERTY", new String[]{"VALUE"}, "KEY = ?", new String[]{key},
                null, null, null);
        try {
            // An absent key yields no row, hence null.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public static void putString(Context context, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("KEY", key);
        values.put("VALUE", value);
        // With CONFLICT_REPLACE, a row that clashes on a unique column is replaced instead of
        // failing the insert.
        db(context).insertWithOnConflict("ZPROPERTY", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static long getLong(Context context, String key) {
        try {
            // Long.parseLong throws NumberFormatException both on null (an absent key) and on
            // non-numeric text, so both read as 0.
            return Long.parseLong(getString(context, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void putLong(Context context, String key, long value) {
        putString(context, key, String.valueOf(value));
    }

    public static int getInt(Context context, String key) {
        // The cast keeps the low 32 bits, so only values stored through putInt come back exact.
        return (int) getLong(context, key);
    }

    public static void putInt(Context context, String key, int value) {
        putLong(context, key, value);
    }

    public static boolean getBoolean(Context context, String key) {
        return getLong(context, key) != 0;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putLong(context, key, value ? 1 : 0);
    }
}
