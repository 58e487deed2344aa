/*
 * Holds one word entry (text, phonetic, audio URI, meaning, topic and book ids) and passes it
 * between Android components as a Parcelable. Three factories fill it from a stored topic record,
 * a remote topic resource or a lookup word. Only the topic-record path keeps the record and sets
 * hasTopic. In the parcel, the two ids come first, then the four strings, then an int that says
 * whether a nested TopicRecord follows.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.util.WordMeanUtils;
import com.cyvofen.online.resource_api.TopicResourceV2;
import com.cyvofen.online.resource_api.WordDictV2;

public class BaseWord implements Parcelable {
    public int topicId;

    public String word;

    public String accent;

    public String audioUri;

    public String meaning;

    public boolean hasTopic;

    public TopicRecord topicRecord;

    public int bookId;

    /**
     * Package-private so instances come from the factories or the parcel; unset fields stay 0,
     * null or false.
     */
    BaseWord() {}

    protected BaseWord(Parcel in) {
        topicId = in.readInt();
        bookId = in.readInt();
        word = in.readString();
        accent = in.readString();
        audioUri = in.readString();
        meaning = in.readString();
        // hasTopic is rebuilt from the presence int, which writeToParcel derives from topicRecord,
        // so reads must stay in the same order as the writes.
        hasTopic = in.readInt() != 0;

        if (hasTopic) {
            topicRecord = TopicRecord.CREATOR.createFromParcel(in);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topicId);
        dest.writeInt(bookId);
        dest.writeString(word);
        dest.writeString(accent);
        dest.writeString(audioUri);
        dest.writeString(meaning);
        // The marker follows topicRecord, not the hasTopic field, so after a round trip hasTopic
        // is true exactly when a record was written.
        dest.writeInt(topicRecord != null ? 1 : 0);
        if (topicRecord != null) {
            topicRecord.writeToParcel(dest, flags);
        }
    }

    public static final Creator<BaseWord> CREATOR = new Creator<BaseWord>() {
        @Override
        public BaseWord createFromParcel(Parcel source) {
            return new BaseWord(source);
        }

        @Override
        public BaseWord[] newArray(int size) {
            return new BaseWord[size];
        }
    };

    /**
     * tr is dereferenced at once, so it must be non-null; audioUri is left null on this path.
     */
    public static BaseWord fromTopicRecord(TopicRecord tr) {
        BaseWord ret = new BaseWord();
        ret.word = tr.word;
        ret.topicId = tr.topicId;
        ret.accent = tr.phonetic;
        ret.meaning = tr.wordMean;
        ret.hasTopic = true;
        ret.topicRecord = tr;
        ret.bookId = tr.bookId;
        return ret;
    }

    public static BaseWord fromTopicResource(TopicResourceV2 tr, int bookId) {
        BaseWord base = new BaseWord();
        // With a null resource or dict, an empty word is returned and the bookId argument is
        // dropped, leaving topicId and bookId at 0.
        if (tr != null && tr.getDict() != null) {
            WordDictV2 dict = tr.getDict();
            base.topicId = dict.getWord_basic_info().getTopic_id();
            base.word = dict.getWord_basic_info().getWord();
            base.accent = dict.getWord_basic_info().getAccent_usa();
            base.audioUri = dict.getWord_basic_info().getAccent_usa_audio_uri();
            // meaning stays null when there are no Chinese meanings to assemble.
            if (dict.chn_means != null && !dict.chn_means.isEmpty()) {
                base.meaning = WordMeanUtils.assembleCnMean(dict.chn_means);
            }
            base.bookId = bookId;
            base.hasTopic = false;
            base.topicRecord = null;
        }
        return base;
    }

    public static BaseWord fromWord(Word word) {
        BaseWord ret = new BaseWord();
        // A null word gives an empty BaseWord rather than null, so callers always get an object.
        if (word == null)
            return ret;

        ret.topicId = Integer.valueOf(word.getId());
        ret.bookId = word.getBookId();
        ret.word = word.getWord();
        ret.accent = word.getAccent();
        ret.audioUri = word.getAudio();
        ret.hasTopic = false;
        ret.topicRecord = null;
        ret.meaning = word.getCnmean();

        return ret;
    }
}
