/*
 * Checks that a word exists and carries a non-empty audio reference, and only then hands that
 * reference to the given AudioPlayer.
 */
package com.cyvofen.client.business.lookup;

import android.text.TextUtils;

import com.cyvofen.client.framework.audio.AudioPlayer;

/**
 * Plays a looked-up word's audio.
 */
public final class WordAudioHelper {

    private WordAudioHelper() {
    }

    public static boolean isAudioAvailable(Word word) {
        // A null word and a word with a null or zero-length audio string both count as having no
        // audio.
        return word != null && !TextUtils.isEmpty(word.getAudio());
    }

    /** Does nothing when the word has no audio. */
    public static void play(AudioPlayer player, Word word) {
        if (isAudioAvailable(word)) {
            player.play(word.getAudio());
        }
    }
}
