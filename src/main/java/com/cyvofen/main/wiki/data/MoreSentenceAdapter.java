/*
 * A DataAdapter holding one MoreSentence. Its parcel holds the base fields first, then the
 * sentence data, and a reader must follow that order.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;

/**
 * Adapter that carries the further sentences of a word (view type 3).
 */
public class MoreSentenceAdapter extends DataAdapter<MoreSentence> {

    private final MoreSentence moreSentence;

    MoreSentenceAdapter(MoreSentence moreSentence, int index, int count) {
        super(index, count);
        this.moreSentence = moreSentence;
    }

    @Override
    public MoreSentence getContent() {
        return moreSentence;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseToParcel(dest, flags);
        // Requires the adapter to have been built with a non-null MoreSentence.
        moreSentence.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
