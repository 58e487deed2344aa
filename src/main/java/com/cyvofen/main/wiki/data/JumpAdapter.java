/*
 * A DataAdapter with no content: only the base index and count go into a parcel, and getContent
 * always returns null.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;

/**
 * Adapter of the footer row that leads to the dictionary app; it has no content.
 */
public class JumpAdapter extends DataAdapter<Void> {

    /**
     * The constructor is package-private, so rows of this kind can be created only inside the data
     * package.
     */
    JumpAdapter(int index, int count) {
        super(index, count);
    }

    @Override
    public Void getContent() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
