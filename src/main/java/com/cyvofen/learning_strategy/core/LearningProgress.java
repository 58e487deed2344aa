/*
 * An immutable value holding the figures that LearningStrategy.refresh works out; it does no
 * arithmetic of its own. In round 0, refresh always passes the last two counts as zero. In round 1
 * it passes reviewCount as the total less the current count.
 */
package com.cyvofen.learning_strategy.core;

/**
 * Today's plan as the learning strategy worked it out: new words still to learn, words due for
 * review, and, once the book is done (round 1 on), the review round's progress.
 */
public class LearningProgress {

    /**
     * Never negative as refresh computes it, and always zero from round 1 on.
     */
    private final int newLearnCount;
    private final int reviewCount;
    /**
     * In round 1, the learned words already gone over today.
     */
    private final int currentReviewCount;
    /**
     * In round 1, every word learned in the book.
     */
    private final int totalReviewCount;
    /**
     * refresh only ever sets 0, while the book has words left, or 1, once nothing remains.
     */
    private final int round;

    public LearningProgress(int newLearnCount, int reviewCount, int currentReviewCount, int totalReviewCount, int round) {
        this.newLearnCount = newLearnCount;
        this.reviewCount = reviewCount;
        this.currentReviewCount = currentReviewCount;
        this.totalReviewCount = totalReviewCount;
        this.round = round;
    }

    public int getNewLearnCount() {
        return newLearnCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public int getCurrentReviewCount() {
        return currentReviewCount;
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    public int getRound() {
        return round;
    }
}
