/*
 * Builds the DataAdapter for a piece of source data. It tests the data's runtime type against a
 * fixed list of classes and wraps the data in the matching adapter, together with the index and
 * count it is given. A separate factory builds a jump adapter that needs no source data.
 */
package com.cyvofen.main.wiki.data;

import android.support.annotation.NonNull;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.business.lookup.Word;

public final class DataAdapters {
    private DataAdapters() {}

    /**
     * Checks run top to bottom and the first match wins, so an object that is an instance of
     * several listed classes gets the adapter of the earliest one; moving a branch can change
     * which adapter is built. Any other type throws IllegalArgumentException naming the object.
     */
    public static <T>DataAdapter createAdapter(@NonNull T srcData, int index, int count) {
        DataAdapter result;
        if (srcData instanceof TopicRecord) {
            result = new TopicRecordAdapter((TopicRecord) srcData, index, count);
        } else if (srcData instanceof WordMediaRecord) {
            result = new WordMediaAdapter((WordMediaRecord) srcData, index, count);
        } else if (srcData instanceof SimilarWords) {
            result = new SimilarWordsAdapter((SimilarWords) srcData, index, count);
        } else if (srcData instanceof WordDeforms) {
            result = new DeformsWordAdapter((WordDeforms) srcData, index, count);
        } else if (srcData instanceof MoreSentence) {
            result = new MoreSentenceAdapter((MoreSentence) srcData, index, count);
        } else if (srcData instanceof Word) {
            result = new WordAdapter((Word) srcData, index, count);
        } else if (srcData instanceof BaseWord) {
            result = new BaseWordAdapter((BaseWord) srcData, index, count);
        } else if (srcData instanceof Sentence) {
            result = new SentenceAdapter((Sentence) srcData, index, count);
        } else if (srcData instanceof SingleText) {
            result = new SingleTextAdapter((SingleText) srcData, index, count);
        } else if (srcData instanceof WordImg) {
            result = new WordImgAdapter((WordImg) srcData, index, count);
        } else {
            throw new IllegalArgumentException("Unsupported adapter type class: " + srcData);
        }

        return result;
    }

    public static DataAdapter createJumpAdapter(int index, int count) {
        return new JumpAdapter(index, count);
    }

}
