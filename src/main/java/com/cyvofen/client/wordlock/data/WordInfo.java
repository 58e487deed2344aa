/*
 * Pairs a Word with its WordMediaRecord as a Parcelable, so the pair can be written to a Parcel
 * and rebuilt through CREATOR; both fields are public and either may be null.
 */
package com.cyvofen.client.wordlock.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;

public final class WordInfo implements Parcelable {

    public Word word;

    public WordMediaRecord media;

    public WordInfo() {
    }

    public WordInfo(Parcel in) {
        // Reads in the same order writeToParcel writes, word then media; changing one order
        // without the other would swap the fields.
        word = in.readParcelable(Word.class.getClassLoader());
        media = in.readParcelable(WordMediaRecord.class.getClassLoader());
    }

    public static WordInfo defaultPoster() {
        WordInfo wordInfo = new WordInfo();
        // Both halves come from their classes' default poster values, giving the placeholder used
        // for poster cards.
        wordInfo.word = Word.defaultPosterWord();
        wordInfo.media = WordMediaRecord.defaultPosterWord();
        return wordInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(word, flags);
        dest.writeParcelable(media, flags);
    }

    @Override
    public String toString() {
        if (word != null) {
            return "(" + word.getId() + ":" + word.getWord() + ")";
        } else {
            // Returns null, not a string, when no word is set.
            return null;
        }
    }
    public static final Creator<WordInfo> CREATOR = new Creator<WordInfo>() {

        @Override
        public WordInfo createFromParcel(Parcel source) {
            return new WordInfo(source);
        }

        @Override
        public WordInfo[] newArray(int size) {
            return new WordInfo[size];
        }
    };
}
