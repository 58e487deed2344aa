/*
 * Wraps a BaseWord with the position and flag state from DataAdapter so it can be parcelled as one
 * list item. The base state is written first and the word after it, and the Parcel constructor
 * reads them back in that order.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;

public class BaseWordAdapter extends DataAdapter<BaseWord> {
    private BaseWord word;

    @Override
    public BaseWord getContent() {
        return getWord();
    }

    BaseWordAdapter(BaseWord word, int index, int count) {
        super(index, count);
        this.word = word;
    }

    BaseWordAdapter(Parcel in) {
        super(in);
        // No null marker precedes the word, so writeToParcel relies on word being non-null.
        this.word = BaseWord.CREATOR.createFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeBaseToParcel(dest, flags);
        word.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseWordAdapter> CREATOR = new Creator<BaseWordAdapter>() {
        @Override
        public BaseWordAdapter createFromParcel(Parcel source) {
            return new BaseWordAdapter(source);
        }

        @Override
        public BaseWordAdapter[] newArray(int size) {
            return new BaseWordAdapter[size];
        }
    };

    public BaseWord getWord() {
        return word;
    }
}
