/*
 * Carries one word's display fields between screens as a Parcelable. It is built from a stored
 * topic record, from server word media, or as a fixed poster default. writeToParcel and CREATOR
 * must list the fields in the same order, because a Parcel is read back by position.
 */
package com.cyvofen.client.business.lookup;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.online.resource_api.WordMedia;

/**
 * A word as a lookup finds it: its topic id (as text) and book, spelling, accent, audio and
 * Chinese meaning.
 */
public class Word implements Parcelable {

    private String id;
    private int bookId;
    private String word;
    private String accent;
    private String audio;
    private String cnmean;

    public Word() {
    }

    public String getId() {
        return id;
    }

    public int getBookId() {
        return bookId;
    }

    public String getWord() {
        return word;
    }

    public String getAccent() {
        return accent;
    }

    public String getAudio() {
        return audio;
    }

    public String getCnmean() {
        return cnmean;
    }

    public void setCnmean(String cnmean) {
        this.cnmean = cnmean;
    }

    public static Word fromTopicRecord(TopicRecord r) {
        Word w = new Word();
        // The numeric topic id is kept as text.
        w.id = String.valueOf(r.topicId);
        w.bookId = r.bookId;
        w.word = r.word;
        w.accent = r.phonetic;
        w.audio = r.wordAudio;
        w.cnmean = r.wordMean;
        return w;
    }

    public static Word fromWordMedia(WordMedia m) {
        // Word media carries no book or accent, so bookId stays 0 and accent stays null.
        Word w = new Word();
        w.id = String.valueOf(m.topic_id);
        w.word = m.word;
        w.audio = m.m4a_audio_path;
        w.cnmean = m.word_mean_cn;
        return w;
    }

    /**
     * The word of the default poster ("dare", see WordMediaRecord.defaultPosterWord).
     */
    public static Word defaultPosterWord() {
        Word w = new Word();
        w.id = "0";
        w.word = "dare";
        w.cnmean = "v. 敢于";
        return w;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match createFromParcel exactly, so a new field must be added at the
        // same place in both.
        dest.writeString(id);
        dest.writeInt(bookId);
        dest.writeString(word);
        dest.writeString(accent);
        dest.writeString(audio);
        dest.writeString(cnmean);
    }

    public static final Creator<Word> CREATOR = new Creator<Word>() {
        @Override
        public Word createFromParcel(Parcel in) {
            Word w = new Word();
            w.id = in.readString();
            w.bookId = in.readInt();
            w.word = in.readString();
            w.accent = in.readString();
            w.audio = in.readString();
            w.cnmean = in.readString();
            return w;
        }

        @Override
        public Word[] newArray(int size) {
            return new Word[size];
        }
    };
}
