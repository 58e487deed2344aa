/*
 * Converts a TopicResourceV2 into the word's on-demand data, then into the records other code
 * needs: a CollectWordRecord for collecting and a BaseWord keyed by book and topic id.
 * fromTopicResource checks that the dict and its basic info exist before reading, and copies the
 * dict's sentences into Sentence objects that can be changed. WordDeform is Parcelable so it can
 * travel in a Parcel, and both nested classes extend BaseObservable for data binding.
 */
package com.cyvofen.main.wiki.data;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.online.resource_api.SentenceInfo;
import com.cyvofen.online.resource_api.TopicResourceV2;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a word that the wiki list loads on demand: its word forms and all its example
 * sentences. success is 0 for a loaded word; a new, empty instance (the failed load) is not.
 */
public class ExtendedWordInfo {
    public String word;
    public String wordAudioUrl;
    public List<WordDeform> wordDeforms;
    public List<Sentence> sentences;
    /**
     * Stays -1 until fromTopicResource fills the instance, so a default instance never reads as
     * loaded.
     */
    public int success = -1;

    /** Null without a dict; the sentences are those the topic still holds. */
    public static ExtendedWordInfo fromTopicResource(TopicResourceV2 topic) {
        // Any missing level gives null instead of a half-filled object; loadWordInfo turns that
        // null into an error.
        if (topic == null || topic.getDict() == null || topic.getDict().getWord_basic_info() == null) {
            return null;
        }
        ExtendedWordInfo info = new ExtendedWordInfo();
        info.word = topic.getDict().getWord_basic_info().getWord();
        // The US-accent audio is the one kept for the word.
        info.wordAudioUrl = topic.getDict().getWord_basic_info().getAccent_usa_audio_uri();
        WordDeforms deforms = WordDeforms.fromTopicResource(topic);
        // Forms stay null, rather than an empty list, when WordDeforms gives nothing.
        info.wordDeforms = deforms == null ? null : deforms.getDeforms();
        // Always a list, possibly empty, so callers can iterate without a null check.
        info.sentences = new ArrayList<>();
        if (topic.getDict().getSentences() != null) {
            for (SentenceInfo s : topic.getDict().getSentences()) {
                Sentence sentence = new Sentence();
                sentence.english = s.getSentence();
                sentence.chinese = s.getSentence_trans();
                sentence.audio = s.getAudio_uri();
                info.sentences.add(sentence);
            }
        }
        // Set last, only after every field has been filled.
        info.success = 0;
        return info;
    }

    public static CollectWordRecord toCollectWord(int bookId, int wordId, ExtendedWordInfo info) {
        CollectWordRecord record = new CollectWordRecord();
        // Book id and word id combine into the single id a collected word is stored under.
        record.universeTopicId = UniverseTopicId.make(bookId, wordId);
        record.word = info.word;
        // Missing audio becomes "", so the record's audio is never null.
        record.audio = info.wordAudioUrl == null ? "" : info.wordAudioUrl;
        return record;
    }

    /**
     * Uses the same source fields as toCollectWord, but here audioUri may stay null.
     */
    public static BaseWord toWord(int bookId, int wordId, ExtendedWordInfo info) {
        BaseWord word = new BaseWord();
        word.bookId = bookId;
        word.topicId = wordId;
        word.word = info.word;
        word.audioUri = info.wordAudioUrl;
        return word;
    }

    /** One word form: its name (e.g. 复数) and the form itself. */
    public static class WordDeform extends BaseObservable implements Parcelable {
        public String pronunciation;
        public String meaning;

        public WordDeform() {
        }

        /**
         * Reads the two strings in the order writeToParcel writes them; the two methods must
         * change together.
         */
        protected WordDeform(Parcel in) {
            pronunciation = in.readString();
            meaning = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pronunciation);
            dest.writeString(meaning);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs a static field named CREATOR to rebuild instances from a Parcel.
         */
        public static final Creator<WordDeform> CREATOR = new Creator<WordDeform>() {
            @Override
            public WordDeform createFromParcel(Parcel in) {
                return new WordDeform(in);
            }

            @Override
            public WordDeform[] newArray(int size) {
                return new WordDeform[size];
            }
        };
    }

    /** One example sentence, its translation and audio; playing while its audio plays. */
    public static class Sentence extends BaseObservable {
        public String english;
        public String chinese;
        public String audio;
        /**
         * A plain field: setting it does not notify bound views, since no notify call is made
         * here.
         */
        public boolean playing;
    }
}
