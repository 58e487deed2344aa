/*
 * Three plain event classes, each carrying what the receiving page needs. The first holds the
 * tapped similar word with its row's list, the second the word id to refresh, and the third the
 * word and id to load forms or sentences for. All fields are final except stopLoading, which the
 * poster sets after construction.
 */
package com.cyvofen.main.wiki;

import com.cyvofen.client.business.dataset.models.SimilarWordRecord;

import java.util.List;

/**
 * The events a wiki list posts on the EventBus for the page that shows the word.
 */
public final class WikiEvents {
    private WikiEvents() {
    }

    /** A similar word was tapped; extra holds all similar words of the row. */
    public static class SimilarWordClickEvent {
        public final SimilarWordRecord similarWord;
        public final List<SimilarWordRecord> extra;

        public SimilarWordClickEvent(SimilarWordRecord similarWord, List<SimilarWordRecord> extra) {
            this.similarWord = similarWord;
            // The row's list is stored as given, not copied, so later changes to it show through
            // to the receiver.
            this.extra = extra;
        }
    }

    /** The word's header was tapped to collect or uncollect it. */
    public static class WikiRefreshEvent {
        public final int wordId;

        public WikiRefreshEvent(int wordId) {
            this.wordId = wordId;
        }
    }

    /** Word forms or more sentences were asked for before they were loaded. */
    public static class LoadWordInfoEvent {
        public final String word;
        public final int wordId;
        /** Whether the page's loading spinner ends with this load. */
        public boolean stopLoading;

        public LoadWordInfoEvent(String word, int wordId) {
            this.word = word;
            this.wordId = wordId;
        }
    }
}
