/*
 * Wraps one lazily created MediaPlayer that is reused for every clip. All public entry points and
 * MediaPlayer callbacks are synchronized on the player object. Each clip follows the same path:
 * start resets the player, sets the source and prepares asynchronously, and onPrepared begins
 * playback. Every state change goes through changeState, which tells the single listener and then
 * the added ones.
 */
package com.cyvofen.client.framework.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays one clip at a time (a file, a path or URL, or a raw resource) on a MediaPlayer, and tells
 * its listeners when playback starts, pauses, stops or completes, and when it fails.
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    public enum State {
        Playing, Paused, Stopped, Completed
    }

    /** Told each change of the playing state. */
    public interface OnPlayStateChangedListener {
        void onPlayStateChanged(State state);
    }

    /** Told the player's error codes when a clip cannot be played. */
    public interface OnPlayErrorListener {
        void onPlayError(int what, int extra);
    }

    private final Context context;
    /**
     * A copy-on-write list lets a listener add or remove listeners from inside onPlayStateChanged
     * without breaking the loop in changeState.
     */
    private final List<OnPlayStateChangedListener> listeners = new CopyOnWriteArrayList<>();
    private OnPlayStateChangedListener stateListener;
    private OnPlayErrorListener errorListener;
    private MediaPlayer player;
    private State state = State.Stopped;
    /**
     * Set while an asynchronous prepare is pending. stop clears it, so a prepare that completes
     * after stop or after a newer play is ignored.
     */
    private boolean preparing;

    public AudioPlayer(Context context) {
        // Only the application context is kept, so holding the player never holds on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangedListener listener) {
        stateListener = listener;
    }

    /** Adds a listener besides the one set above; adding one twice keeps it once. */
    public void addListener(OnPlayStateChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a listener added above, so that it hears no further changes. */
    public void removeListener(OnPlayStateChangedListener listener) {
        listeners.remove(listener);
    }

    public void setOnPlayErrorListener(OnPlayErrorListener listener) {
        errorListener = listener;
    }

    public void play(File file) {
        play(file.getAbsolutePath());
    }

    public void play(String pathOrUrl) {
        start(Uri.parse(pathOrUrl).getScheme() == null ? Uri.fromFile(new File(pathOrUrl)) : Uri.parse(pathOrUrl));
    }

    public void play(int rawResId) {
        start(Uri.parse("android.resource://" + context.getPackageName() + "/" + rawResId));
    }

    private synchronized void start(Uri uri) {
        // stop resets the player to its idle state, which setDataSource requires. Listeners hear
        // Stopped if a clip was loading, playing or paused.
        stop();
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
        }
        try {
            player.setDataSource(context, uri);
            preparing = true;
            player.prepareAsync();
        } catch (Exception e) {
            // If setting the source or starting the prepare fails, the error path runs as if the
            // player had reported an unknown error with an I/O extra.
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public synchronized void pause() {
        // Pause does nothing while loading, stopped or completed.
        if (state == State.Playing) {
            player.pause();
            changeState(State.Paused);
        }
    }

    /** Stops the clip that is loading, playing or paused; listeners hear Stopped only then. */
    public synchronized void stop() {
        if (player != null) {
            player.reset();
        }
        // After a clip completes, state stays Completed and the reset produces no Stopped event.
        if (preparing || state == State.Playing || state == State.Paused) {
            preparing = false;
            changeState(State.Stopped);
        }
    }

    /** Stops and frees the MediaPlayer; a later play makes a new one. */
    public synchronized void release() {
        stop();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public synchronized void onPrepared(MediaPlayer mp) {
        // The mp == player check ignores callbacks from a player this object no longer holds.
        if (preparing && mp == player) {
            preparing = false;
            mp.start();
            changeState(State.Playing);
        }
    }

    @Override
    public synchronized void onCompletion(MediaPlayer mp) {
        // Only a clip that is playing reports Completed.
        if (mp == player && state == State.Playing) {
            changeState(State.Completed);
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // Listeners hear Stopped, when something was active, before the error listener is called.
        stop();
        if (errorListener != null) {
            errorListener.onPlayError(what, extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    /**
     * This always runs inside a synchronized method, so listeners are called while the lock is
     * held and on the thread that caused the change.
     */
    private void changeState(State newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onPlayStateChanged(newState);
        }
        for (OnPlayStateChangedListener listener : listeners) {
            listener.onPlayStateChanged(newState);
        }
    }
}
