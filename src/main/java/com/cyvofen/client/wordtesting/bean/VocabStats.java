/*
 * Each constructor fills one of data and error and leaves the other null, so isValid tells a
 * caller which getter to read. StatsContent pairs the measured curve with VocabEndPoint markers,
 * each linking a vocabulary value to an exam score.
 */
package com.cyvofen.client.wordtesting.bean;

import java.util.List;

/**
 * One test type's vocabulary curve as the server answered it: valid with its data, or the error
 * the server gave (code -9: no test result yet).
 */
public class VocabStats {
    private final StatsContent data;
    private final StatsError error;

    public VocabStats(StatsContent data) {
        this.data = data;
        this.error = null;
    }

    public VocabStats(int code, String msg) {
        this.data = null;
        this.error = new StatsError(code, msg);
    }

    /**
     * True exactly when the first constructor got a non-null StatsContent. Passing null there
     * gives an object whose data and error are both null.
     */
    public boolean isValid() {
        return data != null;
    }

    public StatsContent getData() {
        return data;
    }

    public StatsError getError() {
        return error;
    }

    /** The measured vocabularies, oldest first, and the exam's end points. */
    public static class StatsContent {
        private final List<Integer> vocabCurve;
        private final List<VocabEndPoint> coordinate;

        public StatsContent(List<Integer> vocabCurve, List<VocabEndPoint> coordinate) {
            this.vocabCurve = vocabCurve;
            this.coordinate = coordinate;
        }

        public List<Integer> getVocabCurve() {
            return vocabCurve;
        }

        public List<VocabEndPoint> getCoordinate() {
            return coordinate;
        }
    }

    /** A vocabulary and the exam score it stands for. */
    public static class VocabEndPoint {
        private final int vocabulary;
        private final float score;

        public VocabEndPoint(int vocabulary, float score) {
            this.vocabulary = vocabulary;
            this.score = score;
        }

        public int getVocabulary() {
            return vocabulary;
        }

        public float getScore() {
            return score;
        }
    }

    /**
     * Its constructor is package-private, so code outside the bean package gets one only through
     * VocabStats(code, msg).
     */
    public static class StatsError {
        private final int code;
        private final String msg;

        StatsError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
