/*
 * A plain row object whose public fields are filled by name through COLUMN_MAP.
 */
package com.cyvofen.main.plusreview.data.db;

import java.util.HashMap;
import java.util.Map;

/** A row of the recognition table: a book's unit range (min_id..max_id) that was recognised. */
public class RecognitionRecord {

    /** Field name to column name, for TransmitCallback.toObject. */
    public static final Map<String, String> COLUMN_MAP = new HashMap<>();

    static {
        COLUMN_MAP.put("bookId", "book_id");
        COLUMN_MAP.put("minId", "min_id");
        COLUMN_MAP.put("maxId", "max_id");
    }

    /**
     * These field names are the keys of COLUMN_MAP, so renaming a field needs the map updated too.
     */
    public int bookId;
    public int minId;
    public int maxId;
}
