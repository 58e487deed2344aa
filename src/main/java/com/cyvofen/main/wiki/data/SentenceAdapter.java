/*
 * Pairs a Sentence with the topic id and index kept by DataAdapter and returns the sentence as the
 * adapter's content. In a Parcel the base fields come first, then the sentence's own fields.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SentenceAdapter extends DataAdapter {

    private Sentence sentence;

    @Override
    public Object getContent() {
        return getSentence();
    }

    SentenceAdapter(Sentence sentence, int topicId, int topicIndex) {
        super(topicId, topicIndex);
        this.sentence = sentence;
    }

    /**
     * The base fields must be read first because writeToParcel writes them first. The sentence is
     * read through Sentence.CREATOR with no null marker, so writeToParcel needs a non-null
     * sentence.
     */
    SentenceAdapter(Parcel in) {
        super(in);
        sentence = Sentence.CREATOR.createFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseToParcel(dest, flags);
        sentence.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SentenceAdapter> CREATOR = new Parcelable.Creator<SentenceAdapter>() {
        @Override
        public SentenceAdapter createFromParcel(Parcel in) {
            return new SentenceAdapter(in);
        }

        @Override
        public SentenceAdapter[] newArray(int size) {
            return new SentenceAdapter[size];
        }
    };

    public Sentence getSentence() {
        return sentence;
    }
}
