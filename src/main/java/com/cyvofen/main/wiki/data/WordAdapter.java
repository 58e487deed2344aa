/*
 * Pairs a looked-up Word with DataAdapter's topic id and index and returns the word as content.
 * The Parcel holds the base fields, then the word written through writeParcelable, which stores
 * its class name so reading needs Word's class loader.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.lookup.Word;

class WordAdapter extends DataAdapter {

    private Word word;

    @Override
    public Object getContent() {
        return getWord();
    }

    WordAdapter(@NonNull Word word, int topicId, int topicIndex) {
        super(topicId, topicIndex);
        this.word = word;
    }

    WordAdapter(Parcel in) {
        super(in);
        // Must follow super(in) so the base fields are consumed before the word.
        word = in.readParcelable(Word.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseToParcel(dest, flags);
        dest.writeParcelable(word, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Word getWord() {
        return word;
    }

    public static final Parcelable.Creator<WordAdapter> CREATOR = new Parcelable.Creator<WordAdapter>() {
        @Override
        public WordAdapter createFromParcel(Parcel in) {
            return new WordAdapter(in);
        }

        @Override
        public WordAdapter[] newArray(int size) {
            return new WordAdapter[size];
        }
    };
}
