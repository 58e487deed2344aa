/*
 * Links a word's topic to a look-alike word and makes the pair Parcelable, so it can travel in an
 * Intent or Bundle. fromSimilarWord copies the resource's topic id and spelling and adds the topic
 * it belongs to.
 */
package com.cyvofen.client.business.dataset.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.online.resource_api.SimilarWord;

/**
 * A word that looks like the word of topic_id: its own topic id and spelling.
 */
public class SimilarWordRecord implements Parcelable {

    public int topic_id;
    public int similar_topic_id;
    public String word;

    public SimilarWordRecord() {
    }

    public static SimilarWordRecord fromSimilarWord(SimilarWord similar, int topicId) {
        SimilarWordRecord r = new SimilarWordRecord();
        r.topic_id = topicId;
        r.similar_topic_id = similar.topic_id;
        r.word = similar.word;
        return r;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads the fields back in this same order, so adding a field means
        // changing both places together.
        dest.writeInt(topic_id);
        dest.writeInt(similar_topic_id);
        dest.writeString(word);
    }

    public static final Creator<SimilarWordRecord> CREATOR = new Creator<SimilarWordRecord>() {
        @Override
        public SimilarWordRecord createFromParcel(Parcel in) {
            SimilarWordRecord r = new SimilarWordRecord();
            r.topic_id = in.readInt();
            r.similar_topic_id = in.readInt();
            // readString returns null when null was written, so word may be null after a round
            // trip.
            r.word = in.readString();
            return r;
        }

        @Override
        public SimilarWordRecord[] newArray(int size) {
            return new SimilarWordRecord[size];
        }
    };
}
