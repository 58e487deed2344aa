/*
 * Pairs a WordImg with DataAdapter's topic id and index and returns the image as content. In a
 * Parcel the base fields come first, then the image's fields written directly with no null marker,
 * so image must be non-null when written.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WordImgAdapter extends DataAdapter {

    private WordImg image;

    @Override
    public Object getContent() {
        return getImage();
    }

    WordImgAdapter(WordImg image, int topicId, int topicIndex) {
        super(topicId, topicIndex);
        this.image = image;
    }

    WordImgAdapter(Parcel in) {
        super(in);
        // Reads through WordImg.CREATOR right after the base fields, matching the order
        // writeToParcel uses.
        image = WordImg.CREATOR.createFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseToParcel(dest, flags);
        image.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WordImg getImage() {
        return image;
    }

    public static final Parcelable.Creator<WordImgAdapter> CREATOR = new Parcelable.Creator<WordImgAdapter>() {
        @Override
        public WordImgAdapter createFromParcel(Parcel in) {
            return new WordImgAdapter(in);
        }

        @Override
        public WordImgAdapter[] newArray(int size) {
            return new WordImgAdapter[size];
        }
    };
}
