/*
 * Wraps a word and its sentence list taken from an ExtendedWordInfo; the list is shared with that
 * object, not copied. writeToParcel flattens the data to the word, a count, and three strings per
 * sentence. Only the writing side of parcelling is defined in this class.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.online.resource_api.TopicResourceV2;

import java.util.List;

/**
 * The further example sentences of a word, shown in one row under the first sentence.
 */
public class MoreSentence implements Parcelable {
    private final String word;
    private final List<ExtendedWordInfo.Sentence> sentences;

    public MoreSentence(ExtendedWordInfo info) {
        word = info.word;
        sentences = info.sentences;
    }

    /** Null when the topic holds no sentence (besides the first, taken already). */
    public static MoreSentence fromTopicResource(TopicResourceV2 topic) {
        ExtendedWordInfo info = ExtendedWordInfo.fromTopicResource(topic);
        // A missing dict and an empty sentence list both give null, so callers add the row only
        // when there is something to show.
        return info == null || CollectionUtils2.isEmpty(info.sentences) ? null : new MoreSentence(info);
    }

    public String getWord() {
        return word;
    }

    public List<ExtendedWordInfo.Sentence> getSentences() {
        return sentences;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        // A null list is written as count 0, so a reader can always loop count times.
        int count = sentences == null ? 0 : sentences.size();
        dest.writeInt(count);
        for (int i = 0; i < count; i++) {
            // Only text and audio are written; the playing flag is not kept.
            dest.writeString(sentences.get(i).english);
            dest.writeString(sentences.get(i).chinese);
            dest.writeString(sentences.get(i).audio);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
