/*
 * Declares the single release() call that the phrase-group screen's parts implement, so the screen
 * can free what each part holds.
 */
package com.cyvofen.main.phrasetraining.data;

/** A part of the phrase-group screen that holds resources until the screen goes away. */
public interface PhraseGroupPresenter {

    void release();
}
