/*
 * Gson maps one entry of the course JSON onto this bean. The group_id and topic_id keys map onto
 * camel-case fields through SerializedName, and word maps by its own name.
 */
package com.cyvofen.main.phrasetraining.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** One phrase-training course: up to eight words that go together, by group id. */
public class PhraseGroup {

    /** A word of the course. */
    public static class Phrase {
        private String word;
        @SerializedName("topic_id")
        private int topicId;

        public String getWord() {
            return word;
        }

        public int getTopicId() {
            return topicId;
        }
    }

    @SerializedName("group_id")
    private int groupId;
    /**
     * The field starts as an empty list. If Gson builds the object through the no-argument
     * constructor and the entry has no phrases key, getPhrases() returns that empty list rather
     * than null.
     */
    private List<Phrase> phrases = new ArrayList<>();

    public int getGroupId() {
        return groupId;
    }

    public List<Phrase> getPhrases() {
        return phrases;
    }
}
