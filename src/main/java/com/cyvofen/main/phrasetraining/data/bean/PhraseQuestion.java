/*
 * Holds one question as a topic id plus the ids shown with it. The ids are flattened to a single
 * comma-joined string when the question is built.
 */
package com.cyvofen.main.phrasetraining.data.bean;

import android.text.TextUtils;

import java.util.List;

/** One step's question: the word asked and the other words shown with it (comma-separated ids). */
public class PhraseQuestion {

    private final int topicId;
    private final String groupedTopicIds;

    public PhraseQuestion(int topicId, List<Integer> groupedTopicIds) {
        this.topicId = topicId;
        // For example, the ids [12, 7, 30] become "12,7,30". The list's iteration order is kept.
        this.groupedTopicIds = TextUtils.join(",", groupedTopicIds);
    }

    public int getTopicId() {
        return topicId;
    }

    public String getGroupedTopicIds() {
        return groupedTopicIds;
    }
}
