/*
 * Builds the wiki's click and state listeners, each wired to the adapter and host given to the
 * constructor. Most create methods simply return a new listener through attach. The word-audio and
 * sentence click listeners first receive an AudioStateListener of their own, so the row being
 * played is tracked separately for each click listener.
 */
package com.cyvofen.main.wiki.click;

import com.cyvofen.main.wiki.WikiAdapterBase;
import com.cyvofen.main.wiki.WikiHost;

public class WikiActionFactory {
    private WikiAdapterBase adapter;
    private WikiHost host;

    public WikiActionFactory(WikiAdapterBase adapter, WikiHost host) {
        this.adapter = adapter;
        this.host = host;
    }

    /**
     * Fills both fields of WikiActionBase and returns the same object typed as T, so each create
     * method can return attach(new X()) directly.
     */
    private <T extends WikiActionBase> T attach(T t) {
        t.adapter = adapter;
        t.host = host;
        return t;
    }

    public WordAudioClickListener createWordAudioClickListener() {
        WordAudioClickListener audioClickListener = new WordAudioClickListener();
        // Not on the player yet; onClick sets its playingData and adds it.
        audioClickListener.audioStateListener = createAudioStateListener();
        return attach(audioClickListener);
    }

    public SentenceClickListener createSentenceClickListener() {
        SentenceClickListener clickListener = new SentenceClickListener();
        clickListener.audioStateListener = createAudioStateListener();
        return attach(clickListener);
    }

    public AudioStateListener createAudioStateListener() {
        AudioStateListener audioStateListener = new AudioStateListener();
        return attach(audioStateListener);
    }

    public WikiTypeOneToggleListener createTypeOneToggleListener() {
        return attach(new WikiTypeOneToggleListener());
    }

    public WikiTypeThreeToggleListener createTypeThreeToggleListener() {
        return attach(new WikiTypeThreeToggleListener());
    }

    public VideoPlayStateListener createVideoPlayStateListener() {
        return attach(new VideoPlayStateListener());
    }

    public VideoCompletionListener createVideoCompletionListener() {
        return attach(new VideoCompletionListener());
    }

    public WordErrorFeedbackClickListener createErrorFeedbackListener() {
        return attach(new WordErrorFeedbackClickListener());
    }

    public WordShareClickListener createWordShareClickListener() {
        return attach(new WordShareClickListener());
    }

    public SentenceAudioClickListener createSentenceAudioClickListener() {
        return attach(new SentenceAudioClickListener());
    }
}
