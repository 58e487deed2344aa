/*
 * Converts a TopicResourceV2 into the flat strings that the phrase screen displays, computing
 * every value once in the constructor. Optional parts of the resource (sentences, exams, media)
 * fall back to empty strings or null. The meanings list has no such fallback.
 */
package com.cyvofen.main.phrasetraining.data.bean;

import android.text.TextUtils;

import com.cyvofen.online.resource_api.MeanInfo;
import com.cyvofen.online.resource_api.SentenceInfo;
import com.cyvofen.online.resource_api.TopicResourceV2;

import java.util.ArrayList;
import java.util.List;

/**
 * What phrase training shows of a word: word, Chinese meaning, example sentence, exams it was
 * tested in, audio URLs, and its picture (a path under BCZ_HOME).
 */
public class PhraseTopic {

    private final String word;
    private final String wordImage;
    private final String meanCn;
    private final String sentence;
    private final String examInfo;
    private final String wordAudio;
    private final String sentenceAudio;

    public PhraseTopic(int topicId, TopicResourceV2 res) {
        word = res.dict.word_basic_info.word;
        // The path is built from the id only and is relative, for example topic 512 gives
        // "image/512.jpg". Nothing here checks that the file exists.
        wordImage = "image/" + topicId + ".jpg";
        List<String> means = new ArrayList<>();
        // This requires res.dict.chn_means to be non-null, because unlike sentences and exams it
        // is iterated without a check.
        for (MeanInfo mean : res.dict.chn_means) {
            // Each meaning becomes "type meaning", one per line. For example, type "n." and mean
            // "apple" give "n. apple".
            means.add(mean.mean_type + " " + mean.mean);
        }
        meanCn = TextUtils.join("\n", means);
        // Only the first example sentence is used. A null or empty sentence list gives an empty
        // sentence and a null sentence audio.
        SentenceInfo first = res.dict.sentences == null || res.dict.sentences.isEmpty() ? null : res.dict.sentences.get(0);
        sentence = first == null ? "" : first.sentence;
        sentenceAudio = first == null ? null : first.audio_uri;
        examInfo = res.dict.exams == null ? "" : TextUtils.join(" ", res.dict.exams);
        // A resource without media gives a null word audio, so callers must handle null here.
        wordAudio = res.media == null ? null : res.media.m4a_audio_path;
    }

    public String getWord() {
        return word;
    }

    public String getWordImage() {
        return wordImage;
    }

    public String getMeanCn() {
        return meanCn;
    }

    public String getSentence() {
        return sentence;
    }

    public String getExamInfo() {
        return examInfo;
    }

    public String getWordAudio() {
        return wordAudio;
    }

    public String getSentenceAudio() {
        return sentenceAudio;
    }
}
