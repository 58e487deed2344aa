/*
 * The single-argument findRanges uses a regex over the whole text. The two-argument findRanges
 * runs an LCS over lowercased copies and turns the matched indices in full into one span.
 */
package com.cyvofen.client.wordlock.lcs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the parts of a text to highlight: its phonetic spellings (between slashes or brackets, as
 * in "UK /ˈæpl/ US /ˈæpəl/"), or the stretch of a word that best matches a typed pattern.
 */
public final class WordMatcher {
    /**
     * Matches a run between slashes that contains no slash, or a run between brackets that
     * contains no closing bracket; "//" and "[]" do not match, because at least one character is
     * needed inside.
     */
    private static final Pattern PHONETIC = Pattern.compile("/[^/]+/|\\[[^\\]]+\\]");

    private WordMatcher() {
    }

    /** The phonetic spellings in text, in order; empty when it has none. */
    public static List<MatchRange> findRanges(String text) {
        List<MatchRange> ranges = new ArrayList<>();
        Matcher matcher = PHONETIC.matcher(text);
        while (matcher.find()) {
            ranges.add(new MatchRange(matcher.start(), matcher.end()));
        }
        return ranges;
    }

    /**
     * From the first to the last letter of full that the longest common subsequence with pattern
     * matches, ignoring case; null when they share no letter.
     */
    public static MatchRange findRanges(String full, String pattern) {
        LcsSolver solver = new LcsSolver();
        // Lowercases with Locale.US so the match does not change with the device's language.
        // Indices stay valid only while lowercasing keeps the length of full the same.
        if (solver.computeLcs(full.toLowerCase(Locale.US), pattern.toLowerCase(Locale.US)) == 0) {
            return null;
        }
        int[] indices = solver.getIndicesA();
        // The last index plus 1 makes the end exclusive. For example, full "Apple" with pattern
        // "pl" matches indices 2 and 3, giving [2, 4), which also covers any unmatched letters
        // between the first and last match.
        return new MatchRange(indices[0], indices[indices.length - 1] + 1);
    }

    /** A half-open range [start, end) of a text. */
    public static class MatchRange {
        public final int start;
        public final int end;

        public MatchRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
