/*
 * Pairs a WordMediaRecord with DataAdapter's topic id and index and returns the record as content.
 * The Parcel holds the base fields, then the record written through writeParcelable, which stores
 * its class name. Reading must follow the same order and supply WordMediaRecord's class loader.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.cyvofen.client.wordlock.data.db.WordMediaRecord;

final class WordMediaAdapter extends DataAdapter {

    private WordMediaRecord media;

    @Override
    public Object getContent() {
        return getMedia();
    }

    /***
     * 单词
     */
    WordMediaAdapter(@NonNull WordMediaRecord r, int topicId, int topicIndex) {
        super(topicId, topicIndex);
        this.media = r;
    }

    WordMediaAdapter(Parcel in) {
        super(in);
        // Uses WordMediaRecord's class loader to resolve the stored class name; a record written
        // as null comes back null.
        media = in.readParcelable(WordMediaRecord.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseToParcel(dest, flags);
        dest.writeParcelable(media, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WordMediaRecord getMedia() {
        return media;
    }

    public static final Parcelable.Creator<WordMediaAdapter> CREATOR = new Parcelable.Creator<WordMediaAdapter>() {
        @Override
        public WordMediaAdapter createFromParcel(Parcel in) {
            return new WordMediaAdapter(in);
        }

        @Override
        public WordMediaAdapter[] newArray(int size) {
            return new WordMediaAdapter[size];
        }
    };
}
