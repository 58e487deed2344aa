/*
 * Holds one example sentence with its translation, audio, image path, word, phrase and topic id,
 * and moves it between components through a Parcel. It is built either from a stored TopicRecord
 * or from the first dictionary sentence of a TopicResourceV2. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, with a 0/1 flag before an optional nested
 * TopicRecord. fromTopicResource removes the sentence it uses from the resource, so repeated calls
 * on one resource return its sentences one after another.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.main.wiki.ImageUrls;
import com.cyvofen.online.resource_api.TopicResourceV2;

public class Sentence implements Parcelable{


    public String sentence;
    public String sentenceTrans;
    public String audio;
    public String imagePath;

    public boolean fromRecord;
    public TopicRecord topicRecord;

    public String word;
    public String phrase;
    public int topicId;

    /**
     * Package-private so instances come from the factories or from CREATOR.
     */
    Sentence() {
    }

    protected Sentence(Parcel in) {
        sentence = in.readString();
        sentenceTrans = in.readString();
        audio = in.readString();
        // The flag was written from whether topicRecord was non-null, so the nested record is read
        // only when one was actually written.
        fromRecord = in.readInt() != 0;
        if (fromRecord) {
            topicRecord = TopicRecord.CREATOR.createFromParcel(in);
        }
        imagePath = in.readString();
        word = in.readString();
        phrase = in.readString();
        topicId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sentence);
        dest.writeString(sentenceTrans);
        dest.writeString(audio);
        // The 0/1 flag must come before the nested record so the reader knows whether to read it.
        dest.writeInt(topicRecord == null ? 0 : 1);
        if (topicRecord != null) {
            topicRecord.writeToParcel(dest, flags);
        }
        // imagePath is written after the optional record, not in field order; the constructor
        // reads it at the same point, so both sides must change together.
        dest.writeString(imagePath);
        dest.writeString(word);
        dest.writeString(phrase);
        dest.writeInt(topicId);
    }

    /**
     * Copies the record's sentence fields and keeps a reference to r itself; r is dereferenced, so
     * it must not be null.
     */
    public static Sentence fromTopicRecord(TopicRecord r) {
        Sentence sentence = new Sentence();
        sentence.sentence = r.sentence;
        sentence.sentenceTrans = r.sentenceTrans;
        sentence.imagePath = r.imagePath;
        sentence.audio = r.sentenceAudio;
        sentence.fromRecord = true;
        sentence.topicRecord = r;

        sentence.word = r.word;
        sentence.phrase = r.sentencePhrase;
        sentence.topicId = r.topicId;

        return sentence;
    }

    /**
     * Returns null when the resource, its dict or its sentence list is null, or when the list is
     * empty; otherwise every field comes from element 0.
     */
    public static Sentence fromTopicResource(TopicResourceV2 topicResourceV2) {
        if (topicResourceV2 == null
                || topicResourceV2.getDict() == null
                ||topicResourceV2.getDict().sentences == null || topicResourceV2.getDict().sentences.isEmpty()) {
            return null;
        }

        Sentence sentence = new Sentence();

        sentence.word = topicResourceV2.getDict().getWord_basic_info().word;
        sentence.topicId = topicResourceV2.getDict().getWord_basic_info().topic_id;

        sentence.phrase = topicResourceV2.getDict().sentences.get(0).highlight_phrase;
        sentence.sentence = topicResourceV2.getDict().sentences.get(0).sentence;
        sentence.sentenceTrans = topicResourceV2.getDict().sentences.get(0).sentence_trans;
        sentence.audio = topicResourceV2.getDict().sentences.get(0).audio_uri;
        // A null or empty img_uri gives a null imagePath; any other value is passed through
        // ImageUrls.resolve.
        sentence.imagePath = TextUtils.isEmpty(topicResourceV2.getDict().sentences.get(0).img_uri) ? null
                : ImageUrls.resolve(topicResourceV2.getDict().sentences.get(0).img_uri);

        sentence.fromRecord = false;
        sentence.topicRecord = null;

        // Removes element 0 from the caller's list. For example, with three sentences, three calls
        // return them in order and a fourth returns null.
        topicResourceV2.getDict().sentences.remove(0);
        return sentence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Sentence> CREATOR = new Creator<Sentence>() {
        @Override
        public Sentence createFromParcel(Parcel in) {
            return new Sentence(in);
        }

        @Override
        public Sentence[] newArray(int size) {
            return new Sentence[size];
        }
    };
}
