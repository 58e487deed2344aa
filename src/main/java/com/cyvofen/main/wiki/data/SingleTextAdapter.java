/*
 * Pairs a SingleText with DataAdapter's topic id and index and returns the text as content. The
 * base fields are parceled first, then the text's string, written directly with no null marker, so
 * text must be non-null when written.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleTextAdapter extends DataAdapter {

    private SingleText text;

    @Override
    public Object getContent() {
        return getText();
    }

    SingleTextAdapter(SingleText text, int topicId, int topicIndex) {
        super(topicId, topicIndex);
        this.text = text;
    }

    SingleTextAdapter(Parcel in) {
        super(in);
        // Reads through SingleText.CREATOR, so the reader always gets a SingleText object even
        // when its string is null.
        text = SingleText.CREATOR.createFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseToParcel(dest, flags);
        text.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SingleTextAdapter> CREATOR = new Parcelable.Creator<SingleTextAdapter>() {
        @Override
        public SingleTextAdapter createFromParcel(Parcel in) {
            return new SingleTextAdapter(in);
        }

        @Override
        public SingleTextAdapter[] newArray(int size) {
            return new SingleTextAdapter[size];
        }
    };

    public SingleText getText() {
        return text;
    }
}
