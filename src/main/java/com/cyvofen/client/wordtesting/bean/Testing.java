/*
 * TestManager.nextTesting builds each question. The options hold five words: the correct one at a
 * random index and four others drawn from the whole bank. The question keeps no state about
 * whether it has been answered.
 */
package com.cyvofen.client.wordtesting.bean;

import java.util.List;

/**
 * One question: the word asked and the meanings offered for it, the right one among them.
 */
public class Testing {
    private final Word correct;
    private final List<Word> options;

    public Testing(Word correct, List<Word> options) {
        this.correct = correct;
        this.options = options;
    }

    public Word getCorrect() {
        return correct;
    }

    /** The options, in the order shown; the list itself, which the screen takes options off. */
    public List<Word> getOptions() {
        return options;
    }
}
