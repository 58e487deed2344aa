/*
 * Holds a collected word and builds one from the server's collect record, a lookup Word, a
 * TopicRecord or a topic resource. All of these go through make, which packs the book and topic
 * ids into universeTopicId. Only fromWord and fromTopicRecord set audio, and only
 * fromBBCollectWord sets createAt; score stays 0 in all of them.
 */
package com.cyvofen.client.business.dataset.models;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.online.resource_api.TopicResourceV2;
import com.cyvofen.online.user_study_api.UserCollectWordV2;

/**
 * One collected word: its universe topic id, the word with meaning, accent and audio, when it was
 * collected (ms) and its collect-review score.
 */
public class CollectWordRecord {

    public long universeTopicId;
    public String word;
    public String meanCn;
    public String accent;
    public String audio;
    public long createAt;
    public int score;

    public int getTopicId() {
        // Takes the low 32 bits of universeTopicId, dropping the book id.
        return UniverseTopicId.getTopicId(universeTopicId);
    }

    /**
     * Copies every field, so changing the copy's score or createAt leaves this record unchanged.
     */
    public CollectWordRecord copy() {
        CollectWordRecord r = new CollectWordRecord();
        r.universeTopicId = universeTopicId;
        r.word = word;
        r.meanCn = meanCn;
        r.accent = accent;
        r.audio = audio;
        r.createAt = createAt;
        r.score = score;
        return r;
    }

    /**
     * The server keeps seconds; the record keeps milliseconds.
     */
    public static CollectWordRecord fromBBCollectWord(UserCollectWordV2 w) {
        CollectWordRecord r = make(w.book_id, w.topic_id, w.word, w.mean_cn, w.accent);
        // For example, created_at 60 gives createAt 60000.
        r.createAt = w.created_at * 1000;
        return r;
    }

    public static CollectWordRecord fromWord(Word w) {
        // The Word id is a string here and must parse as an int, or parseInt throws
        // NumberFormatException.
        CollectWordRecord r = make(w.getBookId(), Integer.parseInt(w.getId()), w.getWord(), w.getCnmean(), w.getAccent());
        r.audio = w.getAudio();
        return r;
    }

    public static CollectWordRecord fromTopicRecord(TopicRecord t) {
        CollectWordRecord r = make(t.bookId, t.topicId, t.word, t.wordMean, t.phonetic);
        r.audio = t.wordAudio;
        return r;
    }

    public static CollectWordRecord fromTopicRes(TopicResourceV2 res, int bookId) {
        return fromTopicRecord(TopicRecord.fromTopicResV2(bookId, res));
    }

    private static CollectWordRecord make(int bookId, int topicId, String word, String meanCn, String accent) {
        CollectWordRecord r = new CollectWordRecord();
        r.universeTopicId = UniverseTopicId.make(bookId, topicId);
        r.word = word;
        r.meanCn = meanCn;
        r.accent = accent;
        return r;
    }

    @Override
    public String toString() {
        return universeTopicId + " " + word + " " + meanCn;
    }
}
