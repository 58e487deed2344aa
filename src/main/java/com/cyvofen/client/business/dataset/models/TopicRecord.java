/*
 * Holds one book word for the study screens and builds it from a TopicResourceV2. The basic info
 * gives the spelling, American accent and audio, etyma and deformation image.
 * WordMeanUtils.assembleCnMean joins the Chinese and English meaning lists, and only the first
 * example sentence is kept. As a Parcelable, the record is written and read in one fixed field
 * order.
 */
package com.cyvofen.client.business.dataset.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.client.business.util.WordMeanUtils;
import com.cyvofen.online.resource_api.SentenceInfo;
import com.cyvofen.online.resource_api.TopicResourceV2;
import com.cyvofen.online.resource_api.WordBasicInfo;

import java.util.List;

/**
 * One word of a book as the study screens show it: spelling, phonetic, meanings, etyma, example
 * sentence and the paths of its audio and images. Meanings are kept as "pos meaning" parts
 * separated by two spaces.
 */
public class TopicRecord implements Parcelable {

    public int topicId;
    public int bookId;
    public String word;
    public String phonetic;
    public String wordMean;
    public String wordMeanEn;
    public String wordEtyma;
    public String wordAudio;
    public String sentence;
    public String sentenceTrans;
    public String sentencePhrase;
    public String sentenceAudio;
    public String imagePath;
    public String deformationImagePath;

    public TopicRecord() {
    }

    /**
     * One meaning part a line, e.g. "n. 苹果  v. 申请" becomes two lines.
     */
    public static String convertToViewableCnmean(String mean) {
        // Null gives an empty string, and the trim removes outer spaces so the text neither starts
        // nor ends with an empty line. Each double space becomes a newline, so three spaces become
        // a newline followed by one space.
        return mean == null ? "" : mean.trim().replace("  ", "\n");
    }

    public static TopicRecord fromTopicResV2(int bookId, TopicResourceV2 res) {
        TopicRecord r = new TopicRecord();
        // Assumes res.dict and its word_basic_info are present; if either is missing, a
        // NullPointerException is thrown here.
        WordBasicInfo basic = res.dict.word_basic_info;
        r.bookId = bookId;
        r.topicId = basic.topic_id;
        r.word = basic.word;
        // phonetic and wordAudio come from the American accent only.
        r.phonetic = basic.accent_usa;
        r.wordAudio = basic.accent_usa_audio_uri;
        r.wordEtyma = basic.etyma;
        r.deformationImagePath = basic.deformation_img_uri;
        r.wordMean = WordMeanUtils.assembleCnMean(res.dict.chn_means);
        // The English meanings go through the same joiner as the Chinese ones.
        r.wordMeanEn = WordMeanUtils.assembleCnMean(res.dict.en_means);
        List<SentenceInfo> sentences = res.dict.sentences;
        // With no sentences, the sentence fields and imagePath stay null.
        if (sentences != null && !sentences.isEmpty()) {
            SentenceInfo s = sentences.get(0);
            r.sentence = s.sentence;
            r.sentenceTrans = s.sentence_trans;
            r.sentencePhrase = s.highlight_phrase;
            r.sentenceAudio = s.audio_uri;
            r.imagePath = s.img_uri;
        }
        return r;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topicId);
        dest.writeInt(bookId);
        // Two ints, then twelve strings in this order. CREATOR reads the same sequence, so a new
        // field must go in at the same place in both.
        for (String s : new String[]{word, phonetic, wordMean, wordMeanEn, wordEtyma, wordAudio, sentence,
                sentenceTrans, sentencePhrase, sentenceAudio, imagePath, deformationImagePath}) {
            dest.writeString(s);
        }
    }

    public static final Creator<TopicRecord> CREATOR = new Creator<TopicRecord>() {
        @Override
        public TopicRecord createFromParcel(Parcel in) {
            TopicRecord r = new TopicRecord();
            r.topicId = in.readInt();
            r.bookId = in.readInt();
            r.word = in.readString();
            r.phonetic = in.readString();
            r.wordMean = in.readString();
            r.wordMeanEn = in.readString();
            r.wordEtyma = in.readString();
            r.wordAudio = in.readString();
            r.sentence = in.readString();
            r.sentenceTrans = in.readString();
            r.sentencePhrase = in.readString();
            r.sentenceAudio = in.readString();
            r.imagePath = in.readString();
            r.deformationImagePath = in.readString();
            return r;
        }

        @Override
        public TopicRecord[] newArray(int size) {
            return new TopicRecord[size];
        }
    };
}
