/*
 * An immutable value that TestManager.submit builds after each answer. size stays 0 and anomaly
 * false until the last question is answered. percent rises by 1/QUESTION_COUNT per answer, so it
 * is 0.35 after 7 of 20 answers.
 */
package com.cyvofen.client.wordtesting.bean;

/**
 * The test after an answer: how far it is, and once finished the estimated vocabulary with what
 * the server keeps beside it (words answered wrong, the rank range asked, whether the answers
 * look like guessing).
 */
public class Result {
    private final boolean finished;
    private final int size;
    private final float percent;
    /**
     * The correct words of the questions answered wrong so far, joined with commas; empty when all
     * answers were right.
     */
    private final String extraWords;
    /**
     * Written as "low-high". low is the last rank of the band below the lowest band asked, or 0
     * when band 0 was asked. high is the last rank of the highest band asked.
     */
    private final String extraRange;
    private final boolean anomaly;

    public Result(boolean finished, int size, float percent, String extraWords, String extraRange, boolean anomaly) {
        this.finished = finished;
        this.size = size;
        this.percent = percent;
        this.extraWords = extraWords;
        this.extraRange = extraRange;
        this.anomaly = anomaly;
    }

    public boolean isFinished() {
        return finished;
    }

    /** The estimated vocabulary in words. */
    public int getSize() {
        return size;
    }

    /** The share of questions answered, 0..1. */
    public float getPercent() {
        return percent;
    }

    public String getExtraWords() {
        return extraWords;
    }

    public String getExtraRange() {
        return extraRange;
    }

    public boolean isAnomaly() {
        return anomaly;
    }
}
