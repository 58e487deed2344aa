/*
 * Copies the first row of a cursor into a new instance of a class by reflection, choosing the
 * cursor getter from each field's declared type.
 */
package com.cyvofen.client.business.dataset.provider;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Turns the first row of a cursor into an object, field by field through a map of field name to
 * column name (a record class's COLUMN_MAP).
 */
public final class TransmitCallback {

    private TransmitCallback() {
    }

    /**
     * Null when the cursor is null or empty; the cursor is closed.
     */
    public static <T> T toObject(Cursor cursor, Class<T> type, Map<String, String> columnMap) {
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The class needs a no-argument constructor; getDeclaredConstructor() finds only that
            // one.
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, String> entry : columnMap.entrySet()) {
                int index = cursor.getColumnIndex(entry.getValue());
                // Columns absent from the cursor are skipped, leaving the field at its default.
                if (index >= 0) {
                    // getDeclaredField sees only fields declared on the class itself, not
                    // inherited ones. A missing field ends in IllegalArgumentException.
                    Field field = type.getDeclaredField(entry.getKey());
                    field.setAccessible(true);
                    Class<?> t = field.getType();
                    // The nested conditional is a reference expression, so each branch is boxed as
                    // its own type and an int column stays an Integer instead of widening to long.
                    // Booleans come from an int column, with nonzero meaning true, and every other
                    // field type gets the string.
                    field.set(object, t == int.class ? cursor.getInt(index) : t == long.class ? cursor.getLong(index)
                            : t == boolean.class ? cursor.getInt(index) != 0 : t == float.class ? cursor.getFloat(index)
                            : t == double.class ? cursor.getDouble(index) : cursor.getString(index));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot fill " + type, e);
        } finally {
            // Runs on every path after the null check, including an empty cursor and a reflection
            // failure.
            cursor.close();
        }
    }
}
