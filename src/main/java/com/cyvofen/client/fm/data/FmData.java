/*
 * Holds one FM word as immutable strings and moves it between Android components as a Parcelable.
 * It is built from a WordMediaRecord, which supplies the card text and chooses one audio path. It
 * is rebuilt on the receiving side through CREATOR, which reads the fields back in the same order
 * writeToParcel wrote them.
 */
package com.cyvofen.client.fm.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.client.wordlock.data.db.WordMediaRecord;

/**
 * One word of the FM: what its card shows (word, part of speech, meaning, example) and the audio
 * the FM plays for it.
 */
public class FmData implements Parcelable {
    private final String wordid;
    private final String word;
    private final String wordType;
    private final String cnmean;
    private final String example;
    private final String audio;

    /**
     * The audio is highfmpath when the record has one and fmpath otherwise. When both are null,
     * audio is null.
     */
    public FmData(WordMediaRecord media) {
        this(media.getWordid(), media.getWord(), media.getWordtype(), media.getCnmean(), media.getExample(),
                media.getHighfmpath() != null ? media.getHighfmpath() : media.getFmpath());
    }

    /**
     * Both the public constructor and CREATOR come through here, so every instance is filled the
     * same way.
     */
    private FmData(String wordid, String word, String wordType, String cnmean, String example, String audio) {
        this.wordid = wordid;
        this.word = word;
        this.wordType = wordType;
        this.cnmean = cnmean;
        this.example = example;
        this.audio = audio;
    }

    public String getWordid() {
        return wordid;
    }

    public String getWord() {
        return word;
    }

    public String getWordType() {
        return wordType;
    }

    public String getCnmean() {
        return cnmean;
    }

    public String getExample() {
        return example;
    }

    public String getAudio() {
        return audio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, so this write order is the contract: createFromParcel must
        // read the same six strings in the same order. Any field that is added must go at the same
        // position in both places.
        dest.writeString(wordid);
        dest.writeString(word);
        dest.writeString(wordType);
        dest.writeString(cnmean);
        dest.writeString(example);
        dest.writeString(audio);
    }

    public static final Creator<FmData> CREATOR = new Creator<FmData>() {
        @Override
        public FmData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the six reads fill wordid, word,
            // wordType, cnmean, example and audio in the order they were written.
            return new FmData(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public FmData[] newArray(int size) {
            return new FmData[size];
        }
    };
}
