/*
 * Pairs SimilarWords with DataAdapter's topic id and index and returns the words as content. The
 * words are parceled with writeParcelable, which writes the class name before the data, so reading
 * needs a class loader and a null value survives the round trip.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

final class SimilarWordsAdapter extends DataAdapter {

    private SimilarWords words;

    @Override
    public Object getContent() {
        return getWords();
    }

    SimilarWordsAdapter(@NonNull SimilarWords words, int topicId, int topicIndex) {
        super(topicId, topicIndex);
        this.words = words;
    }

    SimilarWordsAdapter(Parcel in) {
        super(in);
        // The class loader of SimilarWords resolves the class name that writeParcelable stored;
        // the base fields must already have been read.
        words = in.readParcelable(SimilarWords.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseToParcel(dest, flags);
        // Base fields go first so the Parcel constructor, which calls super(in) first, reads them
        // back in the same order.
        dest.writeParcelable(words, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SimilarWords getWords() {
        return words;
    }

    public static final Parcelable.Creator<SimilarWordsAdapter> CREATOR = new Parcelable.Creator<SimilarWordsAdapter>() {
        @Override
        public SimilarWordsAdapter createFromParcel(Parcel in) {
            return new SimilarWordsAdapter(in);
        }

        @Override
        public SimilarWordsAdapter[] newArray(int size) {
            return new SimilarWordsAdapter[size];
        }
    };
}
