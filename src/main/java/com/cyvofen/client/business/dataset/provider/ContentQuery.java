/*
 * Collects a selection, its arguments, a sort order and a row limit, then hands them all to the
 * ContentResolver in a single query call.
 */
package com.cyvofen.client.business.dataset.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * A content-provider query spelled as a chain: from(uri).where(..).orderBy(..).limit(n).query(ctx).
 */
public final class ContentQuery {

    private Uri uri;
    private String selection;
    private String[] selectionArgs;
    private String sortOrder;

    private ContentQuery(Uri uri) {
        this.uri = uri;
    }

    public static ContentQuery from(Uri uri) {
        return new ContentQuery(uri);
    }

    public ContentQuery where(String selection, String[] selectionArgs) {
        // A second call to where replaces the first instead of combining with it.
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        return this;
    }

    public ContentQuery orderBy(String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public ContentQuery limit(int limit) {
        // The limit travels as a query parameter in the URI, because ContentResolver.query has no
        // limit argument, and StatLogProvider reads it back. Calling limit twice appends a second
        // parameter.
        uri = uri.buildUpon().appendQueryParameter("limit", String.valueOf(limit)).build();
        return this;
    }

    /**
     * All columns of the matching rows, or null when the provider is unavailable.
     */
    public Cursor query(Context context) {
        // The caller owns the returned cursor and must close it.
        return context.getContentResolver().query(uri, null, selection, selectionArgs, sortOrder);
    }
}
