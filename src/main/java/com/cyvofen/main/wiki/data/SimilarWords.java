/*
 * A parcelable list of SimilarWordRecord entries, either passed in directly or built from the
 * similar-word list of a TopicResourceV2. In a Parcel it is stored as a count followed by each
 * record in list order.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.client.business.dataset.models.SimilarWordRecord;
import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.online.resource_api.SimilarWord;
import com.cyvofen.online.resource_api.TopicResourceV2;

import java.util.ArrayList;
import java.util.List;

public class SimilarWords implements Parcelable {
    /**
     * Stays null after the no-arg constructor until something assigns it; the other constructors
     * and fromTopicResource always set a list.
     */
    private List<SimilarWordRecord> records;

    public SimilarWords() {

    }

    /**
     * A null argument is replaced by an empty list, so getRecords is non-null for objects made
     * here.
     */
    public SimilarWords(List<SimilarWordRecord> records) {
        this.records = records;
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
    }

    public List<SimilarWordRecord> getRecords() {
        return records;
    }

    protected SimilarWords(Parcel in) {
        // Reads the count, then that many records; the reader always ends up with a list, empty
        // when the count is 0.
        int ns = in.readInt();
        records = new ArrayList<>();
        for (int i = 0; i < ns; i++) {
            records.add(SimilarWordRecord.CREATOR.createFromParcel(in));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calls records.size() directly, so an object made with the no-arg constructor needs
        // records set before it is parceled.
        dest.writeInt(records.size());
        for (SimilarWordRecord r : records) {
            r.writeToParcel(dest, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimilarWords> CREATOR = new Creator<SimilarWords>() {
        @Override
        public SimilarWords createFromParcel(Parcel in) {
            return new SimilarWords(in);
        }

        @Override
        public SimilarWords[] newArray(int size) {
            return new SimilarWords[size];
        }
    };

    /**
     * Returns null when the resource is null, has no similar words, or has no dict; otherwise each
     * SimilarWord becomes one record in the same order.
     */
    public static SimilarWords fromTopicResource(TopicResourceV2 topicResourceV2) {
        if (topicResourceV2 == null || CollectionUtils2.isEmpty(topicResourceV2.getSimilar_words())
                || topicResourceV2.getDict() == null) {
            return null;
        }

        SimilarWords words = new SimilarWords();
        words.records = new ArrayList<>();

        for (SimilarWord sw : topicResourceV2.getSimilar_words()) {
            // Every record gets the same topic id, taken from the dict's basic word info.
            words.records.add(SimilarWordRecord.fromSimilarWord(sw, topicResourceV2.getDict().getWord_basic_info().topic_id));
        }

        return words;
    }

}
