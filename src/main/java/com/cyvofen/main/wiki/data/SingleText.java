/*
 * Holds one string and carries it through a Parcel as a single string entry. fromText builds it,
 * and a null text stays null after the round trip.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleText implements Parcelable {

    public String text;

    SingleText() {
        //for factory pattern
    }

    protected SingleText(Parcel in) {
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores t as given, null included, without copying or trimming.
     */
    public static SingleText fromText(String t) {
        SingleText singleText = new SingleText();
        singleText.text = t;
        return singleText;
    }

    public static final Creator<SingleText> CREATOR = new Creator<SingleText>() {
        @Override
        public SingleText createFromParcel(Parcel in) {
            return new SingleText(in);
        }

        @Override
        public SingleText[] newArray(int size) {
            return new SingleText[size];
        }
    };
}
