/*
 * Represents one example sentence or definition line, with its word, topic id, highlight,
 * translation, audio and resolved image. It is built from a given SentenceInfo, from a topic's
 * first sentence when that sentence has an image, or from a MeanInfo whose text fills the sentence
 * field. Where a factory sets audio, it is also copied into MediaItem's audio URI.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import android.text.TextUtils;

import com.cyvofen.main.wiki.ImageUrls;
import com.cyvofen.online.resource_api.MeanInfo;
import com.cyvofen.online.resource_api.SentenceInfo;
import com.cyvofen.online.resource_api.TopicResourceV2;

public class SentenceItem extends MediaItem {
    /*
     * word
     */
    public String word;

    /*
     * topic_id
     */
    public int topicId;

    /*
     * highlight phrase
     */
    public String highlightPhrase;

    /*
     * illustative sentence
     */
    public String sentence;

    /*
     * sentence translation
     */
    public String sentenceTrans;

    /*
     * audio path
     */
    public String audioPath;

    /*
     * image uri
     */
    public String imageUri;

    /**
     * A 1-based position assigned by DetailedMean and EnMeans when they build their lists; 0 until
     * then.
     */
    public int index = 0;

    /**
     * Package-private, so code outside this package gets instances only through the static
     * factories.
     */
    SentenceItem() {
    }

    public static SentenceItem fromSentence(TopicResourceV2 topicResourceV2, SentenceInfo sentenceInfo){
        // The guard checks only the topic's own sentence list. sentenceInfo and the word basic
        // info must be non-null.
        if(topicResourceV2 == null || topicResourceV2.getDict() == null || topicResourceV2.getDict().sentences == null || topicResourceV2.getDict().sentences.isEmpty()){
            return null;
        }
        SentenceItem entry = new SentenceItem();
        entry.word = topicResourceV2.getDict().getWord_basic_info().word;
        entry.topicId = topicResourceV2.getDict().getWord_basic_info().topic_id;
        entry.highlightPhrase = sentenceInfo.highlight_phrase;
        entry.sentence = sentenceInfo.sentence;
        entry.sentenceTrans = sentenceInfo.sentence_trans;
        entry.audioPath = sentenceInfo.audio_uri;
        // A null or empty image URI becomes null rather than a resolved empty URL.
        entry.imageUri = !TextUtils.isEmpty(sentenceInfo.img_uri)? ImageUrls.resolve(sentenceInfo.img_uri): null;
        entry.setAudioUri(entry.audioPath);
        return entry;
    }

    public static SentenceItem fromTopic(TopicResourceV2 topicResourceV2) {
        if(topicResourceV2 == null || topicResourceV2.getDict() == null || topicResourceV2.getDict().sentences == null || topicResourceV2.getDict().sentences.isEmpty()){
            return null;
        }

        SentenceItem entry = new SentenceItem();
        entry.word = topicResourceV2.getDict().getWord_basic_info().word;
        entry.topicId = topicResourceV2.getDict().getWord_basic_info().topic_id;
        entry.highlightPhrase = topicResourceV2.getDict().sentences.get(0).highlight_phrase;
        entry.sentence = topicResourceV2.getDict().sentences.get(0).sentence;
        entry.sentenceTrans = topicResourceV2.getDict().sentences.get(0).sentence_trans;
        entry.audioPath = topicResourceV2.getDict().sentences.get(0).audio_uri;
        entry.imageUri = !TextUtils.isEmpty(topicResourceV2.getDict().sentences.get(0).img_uri)? ImageUrls.resolve(topicResourceV2.getDict().sentences.get(0).img_uri): null;
        // Only a first sentence that has an image qualifies; otherwise the method returns null and
        // leaves the list untouched.
        if (entry.imageUri == null) {
            return null;
        }

        // Removes the first sentence from the topic's own list, so later readers of that list no
        // longer see it and the next call picks up the following sentence.
        topicResourceV2.getDict().sentences.remove(0);
        entry.setAudioUri(entry.audioPath);
        return entry;
    }

    /**
     * Leaves word empty and the audio, image and highlight unset; the meaning text goes into
     * sentence.
     */
    public static SentenceItem fromMean(MeanInfo meanInfo){
        SentenceItem entry = new SentenceItem();
        entry.word = "";
        entry.topicId = meanInfo.getTopic_id();
        entry.sentence = meanInfo.mean;
        return entry;
    }
}
