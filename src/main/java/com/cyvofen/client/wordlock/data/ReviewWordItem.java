/*
 * Wraps a WordInfo as a review card with a reviewed flag that starts false; createPlaceholder
 * builds the default poster card that ReviewCache puts in front of its list.
 */
package com.cyvofen.client.wordlock.data;

public class ReviewWordItem {
    private WordInfo word;
    private boolean reviewed = false;

    public WordInfo getWord() {
        return word;
    }

    public void setWord(WordInfo word) {
        this.word = word;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    public static ReviewWordItem createPlaceholder() {
        ReviewWordItem reviewWordItem = new ReviewWordItem();
        reviewWordItem.word = WordInfo.defaultPoster();
        return reviewWordItem;
    }

    @Override
    public String toString() {
        if (word != null) {
            // Prints the WordInfo's own string, e.g. (12:apple)<false>, and "none word" when no
            // word is set.
            return word + "<" + reviewed + ">";
        } else {
            return "none word";
        }
    }
}
