/*
 * Collects word-lock usage metrics in one shared instance and sends them as a single stats event.
 * Callers add counters through accumulate and record review words in sets. flush turns each
 * non-empty set's size into a count, sends all pending values together, then clears everything so
 * the next batch starts from zero.
 */
package com.cyvofen.client.wordlock.stat;

import android.content.Context;

import com.cyvofen.client.business.stats.StatLogBuilder;
import com.cyvofen.client.business.stats.StatsManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WordLockStat {

    private final static WordLockStat INSTANCE = new WordLockStat();

    /**
     * Pending metrics keyed by StatKeys names, emptied by each flush that sends them.
     */
    private Map<String, Number> values;
    /**
     * These are sets, so a word added several times between flushes counts once.
     */
    private Set<String> reviewWords;
    private Set<String> reviewPosterWords;

    private WordLockStat() {
        this.values = new HashMap<>();
        this.reviewWords = new HashSet<>(5);
        this.reviewPosterWords = new HashSet<>(5);
    }

    public static WordLockStat getInstance() {
        return INSTANCE;
    }

    /**
     * With acc false the value is overwritten; with acc true it is added. For example, delta 2 on
     * a missing key gives 2, delta 3 then gives 5, and a later set of 7 replaces it with 7.
     */
    public WordLockStat accumulate(String key, int delta, boolean acc) {
        if (!acc) {
            // set
            values.put(key, delta);
        } else {
            // +=
            Number value = values.get(key);
            if ((value == null) || (value instanceof Integer)) {
                Integer newValue = (value == null) ? delta : value.intValue() + delta;
                values.put(key, newValue);
            } else {
                throw new IllegalArgumentException("stat value type is inconsistent, required "
                        + value.getClass() + ", input " + int.class);
            }
        }
        return this;
    }

    public WordLockStat addReviewWord(String word) {
        this.reviewWords.add(word);
        return this;
    }

    // 是否记入过单单词
    public boolean isReviewWordsEmpty() {
        return this.reviewWords.isEmpty();
    }

    public WordLockStat addReviewPosterWord(String word) {
        this.reviewPosterWords.add(word);
        return this;
    }

    public void flush(Context context) {
        // 将review word计数集合转换后更新
        if (!this.reviewWords.isEmpty()) {
            // The size replaces rather than adds to any earlier value, e.g. adding "a", "a", "b"
            // records 2.
            accumulate(StatKeys.reviewWordCount, this.reviewWords.size(), false);
            this.reviewWords.clear();
        }

        if (!this.reviewPosterWords.isEmpty()) {
            accumulate(StatKeys.reviewPosterWordCount, this.reviewPosterWords.size(), false);
            this.reviewPosterWords.clear();
        }

        // Skipped when nothing is pending, so an empty flush sends no event.
        if (!this.values.isEmpty()) {
            StatLogBuilder builder = StatsManager.getInstance().createEvent(1, "ignore", "word_lock", "combin");

            for (Map.Entry<String, Number> entry : values.entrySet()) {
                builder.addNumber(entry.getKey(), entry.getValue());
            }

            builder.send(context);

            // Cleared only after the send, so every value goes out exactly once per flush.
            this.values.clear();
        }
    }
}
