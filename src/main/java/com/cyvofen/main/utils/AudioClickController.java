/*
 * Binds clicks on an image view, and on an optional second view, to toggling playback of one audio
 * clip on a shared AudioPlayer. The clip comes from a URL or, when no URL is given, from a topic
 * record plus key. play() starts loading, starts the image's frame animation and tells the
 * optional listener right away. The player's state callbacks then record the latest state, which
 * the next click reads to choose stop or play, and they stop the animation when playback stops or
 * completes.
 */
package com.cyvofen.main.utils;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.util.ZPackUtils;
import com.cyvofen.client.framework.audio.AudioPlayer;

public class AudioClickController implements View.OnClickListener, AudioPlayer.OnPlayStateChangedListener {

    /**
     * When non-null, play() takes the URL path; the topic constructors leave it null so
     * topicRecord and topicKey are used instead.
     */
    private String audioUrl;
    private TopicRecord topicRecord;
    private String topicKey;
    private ImageView imageView;
    private AudioPlayer audioPlayer;
    /**
     * Last state reported by the player; null until the first callback, so the first click always
     * calls play().
     */
    private AudioPlayer.State playState;
    private View extraView;
    private PlaybackListener listener;

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public AudioClickController(AudioPlayer audioPlayer, String audioUrl, ImageView imageView) {
        this(audioPlayer, audioUrl, null, imageView);
    }

    /**
     * imageView must be non-null because its click listener is set unconditionally; clicks on
     * extraView toggle the same way.
     */
    public AudioClickController(AudioPlayer audioPlayer, String audioUrl, View extraView, ImageView imageView) {
        this.audioPlayer = audioPlayer;
        this.audioUrl = audioUrl;
        this.extraView = extraView;
        this.imageView = imageView;
        this.imageView.setOnClickListener(this);

        if (this.extraView != null) {
            this.extraView.setOnClickListener(this);
        }
    }

    public AudioClickController(AudioPlayer audioPlayer, TopicRecord topicRecord, String topicKey, ImageView imageView) {
        this(audioPlayer, topicRecord, topicKey, null, imageView);
    }

    /**
     * audioUrl stays null here, which sends play() to ZPackUtils.loadAudioCompat.
     */
    public AudioClickController(AudioPlayer audioPlayer, TopicRecord topicRecord, String topicKey, View extraView, ImageView imageView) {
        this.audioPlayer = audioPlayer;
        this.topicRecord = topicRecord;
        this.topicKey = topicKey;
        this.extraView = extraView;
        this.imageView = imageView;
        this.imageView.setOnClickListener(this);

        if (this.extraView != null) {
            this.extraView.setOnClickListener(this);
        }
    }

    /**
     * Example: last reported state Playing leads to stop(); any other state, or null, leads to
     * play().
     */
    private void togglePlay() {
        if (AudioPlayer.State.Playing == playState) {
            stop();
        } else {
            play();
        }
    }

    private void setAnimating(boolean start) {
        // Only an AnimationDrawable background (the speaker's sound waves) is animated.
        if (!(imageView.getBackground() instanceof AnimationDrawable)) {
            return;
        }
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        if (start) {
            anim.start();
        } else {
            // Resetting to frame 0 returns the icon to its first frame instead of freezing
            // mid-animation.
            anim.stop();
            anim.selectDrawable(0);
        }
    }

    /**
     * The animation and onPlaybackStart fire as soon as loading is requested, before the player
     * reports Playing.
     */
    public void play() {
        if (audioUrl != null) {
            AppUtils.playAudio(audioPlayer, audioUrl, this);
        } else {
            // The listener is registered before loading so state changes raised by the load reach
            // this controller.
            audioPlayer.setOnPlayStateChangeListener(this);
            ZPackUtils.loadAudioCompat(audioPlayer, topicRecord, topicKey);
        }

        setAnimating(true);

        if (listener != null) {
            listener.onPlaybackStart();
        }
    }

    /**
     * playState is not changed here; it updates only when the player reports the new state.
     */
    public void stop() {
        audioPlayer.stop();
        setAnimating(false);
    }

    @Override
    public void onPlayStateChanged(AudioPlayer.State state) {
        this.playState = state;

        // Both end states stop the animation, but only Completed notifies the listener, so a
        // click-triggered stop never calls onPlaybackCompleted.
        if (AudioPlayer.State.Stopped == state || AudioPlayer.State.Completed == state) {
            setAnimating(false);

            if (listener != null) {
                if (AudioPlayer.State.Completed == state) {
                    listener.onPlaybackCompleted();
                }
            }
        } else if (AudioPlayer.State.Playing == state) {
            setAnimating(true);
        }
    }

    @Override
    public void onClick(View v) {
        togglePlay();
    }

    public interface PlaybackListener {

        void onPlaybackStart();

        void onPlaybackCompleted();

    }

}
