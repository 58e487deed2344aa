/*
 * Stacks a snapshot image over a VideoView in one frame. play hides the snapshot, while stop,
 * release and video completion show it again. A tap on the frame toggles playback based on the
 * VideoView's own isPlaying and reports the new state. Full screen here is only a flag plus a
 * listener call, and the listener lays out the change.
 */
package com.cyvofen.client.business.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.cyvofen.common.picparser.PicParser;

/**
 * A word's video on the word page: its snapshot until it plays, a tap to play or pause, and a
 * full-screen mode (when enabled) that the host lays out.
 */
public class WikiVideoView extends FrameLayout {

    /** Told when the view goes into or out of full screen, and when the video ends. */
    public interface OnFullscreenListener {
        void onFullscreen();
    }

    /** Told when a tap starts (true) or pauses (false) the video. */
    public interface OnToggleListener {
        void onToggle(boolean playing);
    }

    private final VideoView video;
    private final ImageView snapshot;
    /**
     * Set by the VideoView's prepared callback and cleared by setVideoURI and release.
     */
    private boolean prepared;
    /**
     * Set by pause and cleared by play, stop and setVideoURI. It reflects what this view asked
     * for, not the player's own state.
     */
    private boolean paused;
    private boolean fullscreen;
    private boolean fullscreenEnabled;
    private OnFullscreenListener fullscreenListener;
    private OnToggleListener toggleListener;

    public WikiVideoView(Context context) {
        this(context, null);
    }

    public WikiVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        snapshot = new ImageView(context);
        snapshot.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Added after the video, so the snapshot draws on top of it and hides it until play.
        addView(snapshot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        video.setOnPreparedListener(mp -> prepared = true);
        video.setOnCompletionListener(mp -> {
            snapshot.setVisibility(VISIBLE);
            // Ending the video leaves full screen through setFullscreen, which does nothing when
            // full screen is disabled.
            if (fullscreen) {
                setFullscreen(false);
            }
        });
        setOnClickListener(v -> {
            // Decided from VideoView.isPlaying, not from the paused flag. A tap before the video
            // has started therefore always calls play.
            boolean play = !isPlaying();
            if (play) {
                play();
            } else {
                pause();
            }
            if (toggleListener != null) {
                toggleListener.onToggle(play);
            }
        });
    }

    public void setVideoURI(Uri uri) {
        // A new source resets both flags before loading.
        prepared = false;
        paused = false;
        video.setVideoURI(uri);
    }

    public void setSnapshot(Uri uri) {
        // A null uri clears the snapshot image.
        if (uri == null) {
            snapshot.setImageDrawable(null);
        } else {
            PicParser.load(uri).into(snapshot);
        }
    }

    public void play() {
        snapshot.setVisibility(GONE);
        paused = false;
        video.start();
    }

    public void pause() {
        paused = true;
        video.pause();
    }

    /** Back to the start, showing the snapshot. */
    public void stop() {
        // Pausing and seeking to 0 keeps the source loaded, unlike release, which stops playback.
        video.pause();
        video.seekTo(0);
        paused = false;
        snapshot.setVisibility(VISIBLE);
    }

    public void release() {
        video.stopPlayback();
        prepared = false;
        snapshot.setVisibility(VISIBLE);
    }

    public boolean isPlaying() {
        return video.isPlaying();
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setFullscreenEnabled(boolean enabled) {
        fullscreenEnabled = enabled;
    }

    /** Changes the mode (only when enabled) and tells the listener. */
    public void setFullscreen(boolean fullscreen) {
        // No-op when disabled or when the mode is unchanged, so the listener hears only real
        // changes.
        if (fullscreenEnabled && this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen();
            }
        }
    }

    public void setOnFullscreenListener(OnFullscreenListener listener) {
        fullscreenListener = listener;
    }

    public void setOnToggleListener(OnToggleListener listener) {
        toggleListener = listener;
    }
}
