/*
 * Looks up the recognition record for a book whose unit range contains a given unit, by querying
 * the recognition table through the content provider and mapping the cursor to a
 * RecognitionRecord.
 */
package com.cyvofen.main.plusreview.data.db;

import android.content.Context;

import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.client.business.dataset.provider.TransmitCallback;
import com.cyvofen.client.business.dataset.provider.ContentQuery;

public class RecognitionHelper {
    public static RecognitionRecord getRecRecord(Context context, int bookId, int unitId) {
        StringBuilder stringBuilder = new StringBuilder();
        // Matches rows for the book whose range covers the unit inclusively; for example unitId 5
        // matches a row with min_id 3 and max_id 8.
        stringBuilder.append("book_id").append("=? and ");
        stringBuilder.append("max_id").append(">=? and ");
        stringBuilder.append("min_id").append("<=?");
        // The values follow the placeholder order: book id, then the unit twice, for the max and
        // min bounds.
        String[] selectionsArgs = new String[] {
                String.valueOf(bookId), String.valueOf(unitId), String.valueOf(unitId)
        };
        // The cursor columns map onto RecognitionRecord fields through COLUMN_MAP.
        return TransmitCallback.toObject(
                ContentQuery.from(StatLogProvider.RecognitionTable.CONTENT_URI)
                        .where(stringBuilder.toString(), selectionsArgs)
                        .query(context),
                RecognitionRecord.class, RecognitionRecord.COLUMN_MAP);
    }
}
