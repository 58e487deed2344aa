/*
 * Drives audio playback for media items and relays the fullscreen and play toggles of one bound
 * video view. A play request marks the item as playing and records it as pending, along with the
 * group that holds it. It then loads the item's audio through ResourceLoader and, on the main
 * thread, plays the file only if that item is still pending. The player's state changes move the
 * pending item to playing or stop it again, and each change of mode is reported to the callback
 * with the group or the item to redraw. release must be the last call.
 */
package com.cyvofen.main.wiki.lookupwiki.support;

import android.content.Context;

import com.cyvofen.client.business.loader.ResourceLoader;
import com.cyvofen.client.business.widget.WikiVideoView;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.wiki.lookupwiki.contract.LookupContract;
import com.cyvofen.main.wiki.lookupwiki.data.MediaItem;
import com.cyvofen.main.wiki.lookupwiki.data.WikiItems;
import com.veldetro.andriod.care.databinding.WikiVideoItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Controller for video or audio playing.
 * recoder play status
 * handle play,stop
 * notify ui when play status change and when data set
 */
public class MediaController implements WikiVideoView.OnFullscreenListener, WikiVideoView.OnToggleListener,
        AudioPlayer.OnPlayErrorListener, AudioPlayer.OnPlayStateChangedListener {
    public static final String TAG = "MediaController";

    public interface Callback {
        void onItemReady(Object item);
    }

    private AudioPlayer audioPlayer;
    /**
     * Holds only MediaItem and WikiItems objects; it is read only by findGroupFor, to learn
     * whether an item stands alone or sits inside a group.
     */
    private List<Object> queue;

    /**
     * Told which object changed mode: the group holding the item when there is one, otherwise the
     * item itself.
     */
    private Callback callback;
    /**
     * binding, item and fullscreen describe the one video view attached by bind; stateListener is
     * asked to rebind it when fullscreen flips.
     */
    private WikiVideoItemBinding binding;
    private MediaItem item;
    private LookupContract.LookupView stateListener = null;
    private boolean fullscreen = false;

    /**
     * The pending fields hold the item whose audio play() is loading; the playing fields hold the
     * item the player reported as Playing. A group field is null when its item sits directly in
     * the queue.
     */
    private WikiItems pendingGroup;
    private MediaItem pendingItem;
    private WikiItems playingGroup;
    private MediaItem playingItem;

    // Item modes: 1 = playing, 2 = stopped.
    @Override
    public void onPlayStateChanged(AudioPlayer.State state) {
        // Playing promotes whatever is pending. If the pending item was reset before the player
        // started, nothing is marked or reported, yet the pending fields are still cleared.
        if (AudioPlayer.State.Playing.equals(state)) {
            playingItem = pendingItem;
            playingGroup = pendingGroup;

            if (playingItem != null) {
                playingItem.setMode(1);
                if (playingGroup != null) {
                    notifyCallback(playingGroup);
                } else {
                    notifyCallback(playingItem);
                }
            }
            pendingGroup = null;
            pendingItem = null;
        } else if (AudioPlayer.State.Stopped.equals(state) || AudioPlayer.State.Completed.equals(state)) {
            if (playingItem != null) {
                playingItem.setMode(2);
                if (playingGroup != null) {
                    notifyCallback(playingGroup);
                } else {
                    notifyCallback(playingItem);
                }
            }

            playingGroup = null;
            playingItem = null;
        }
    }

    @Override
    public void onPlayError(int what, int extra) {
        Logger2.error(TAG, "audip error %d, %d", what, extra);
        // A clip the player could not play never reaches Playing: its item is shown stopped again.
        resetPending();
    }

    private void notifyCallback(Object item) {
        if (callback != null) {
            callback.onItemReady(item);
        }
    }

    public MediaController(Context ctx, LookupContract.LookupView stateListener) {
        audioPlayer = new AudioPlayer(ctx);
        audioPlayer.setOnPlayStateChangeListener(this);
        audioPlayer.setOnPlayErrorListener(this);

        queue = new ArrayList<>();

        this.stateListener = stateListener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the queue contents; objects of other types are skipped, so a collection without
     * media leaves the queue empty.
     */
    public void setItems(Collection<?> items) {
        queue.clear();

        for (Object o : items) {
            if ((o instanceof MediaItem) || (o instanceof WikiItems)) {
                queue.add(o);
            }
        }
    }

    public void addItem(Object item) {
        if ((item instanceof MediaItem) || (item instanceof WikiItems)) {
            queue.add(item);
        }
    }

    public void removeItem(Object item) {
        if ((item instanceof MediaItem) || (item instanceof WikiItems)) {
            queue.remove(item);
        }
    }

    /**
     * An item already in mode 1 is ignored, so repeated taps on it do not start a second load.
     */
    public void play(MediaItem item) {
        if (item.getMode() != 1) {
            // An item still loading is replaced: it is shown stopped again and its load is not
            // played.
            resetPending();
            item.setMode(1);
            pendingItem  = item;
            pendingGroup = findGroupFor(item);
            loadAudio(item);
        }
    }

    /**
     * Shows the pending item, if any, stopped again (redrawing its group or itself) and forgets it.
     */
    private void resetPending() {
        if (pendingItem != null) {
            pendingItem.setMode(2);
            notifyCallback(pendingGroup != null ? pendingGroup : pendingItem);
        }
        pendingItem = null;
        pendingGroup = null;
    }

    private void loadAudio(final MediaItem item) {
        // Stops whatever clip is playing before the new load starts, so the old clip does not run
        // on while the new one loads.
        audioPlayer.stop();

        ResourceLoader.getInstance()
            .load(item.getAudioUri())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
                @Override
                public void onError(Throwable e) {
                    Logger2.error("SentenceClickListener", "", e);
                    // Only the failure of the load that is still pending is reset; a failed load
                    // that play() has already replaced leaves the newer pending item alone.
                    if (pendingItem == item) {
                        resetPending();
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(Object file) {
                    // A load overtaken by a later play() or by release() is not played.
                    if (pendingItem == item) {
                        playFile((File) file);
                    }
                }

                // Starting audio also stops the bound video view, so sound and video do not run
                // together.
                public void playFile(File audioFile) {
                    audioPlayer.play(audioFile);
                    if (binding != null) {
                        binding.video.stop();
                    }
                }
            });
    }

    /**
     * Returns null for an item held directly in the queue, otherwise the first group in queue
     * order whose items contain it, and null when no group contains it.
     */
    private WikiItems findGroupFor(MediaItem pending) {
        if (queue.contains(pending)) {
            return null;
        }

        for (Object item : queue) {
            if (item instanceof WikiItems) {
                WikiItems group = (WikiItems) item;
                if (group.getItems().contains(pending)) {
                    return group;
                }
            }
        }

        return null;
    }

    @Override
    public void onToggle(boolean playing) {
        if (item != null) {
            if (playing) {
                audioPlayer.stop();
            }
            item.setMode(playing ? 1 : 2);
        }
    }

    /**
     * Leaves fullscreen video if it is active.
     * @return true if the fullscreen state was toggled
     */
    public boolean toggleIfReady() {
        if (!fullscreen) {
            return false;
        }

        // These are the same conditions onFullscreen checks, so a true return means the flag
        // really flipped back.
        if (binding != null && stateListener != null && item != null) {
            onFullscreen();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFullscreen() {
        // Flips the flag only when a view is bound, a listener exists and an item is set; then the
        // listener rebinds the same binding and item in the new mode.
        if (binding != null && stateListener != null && item != null) {
            fullscreen = !fullscreen;
            stateListener.bindVideo(binding,item,fullscreen);
        }
    }

    /**
     * Makes this controller the view's fullscreen and toggle listener; a later call replaces the
     * stored item and binding.
     */
    public void bind(MediaItem item, WikiVideoItemBinding binding) {
        this.item = item;
        this.binding = binding;
        binding.video.setOnFullscreenListener(this);
        binding.video.setOnToggleListener(this);

    }

    /**
     * Stops only the bound video and marks its item stopped; audio started by play() keeps
     * running.
     */
    public void stop() {
        if (binding != null) {
            binding.video.stop();
        }
        if (item != null) {
            item.setMode(2);
        }
    }

    public void pause() {
        audioPlayer.stop();
        if (binding != null) {
            binding.video.stop();
        }
    }

    /**
     * audioPlayer is null afterwards, so pause() and play() must not be called again. The method
     * also clears every item reference and the queue, and stops the bound video.
     */
    public void release() {
        audioPlayer.stop();
        audioPlayer.release();
        audioPlayer = null;

        item = null;

        playingGroup = null;
        pendingGroup = null;
        playingItem  = null;
        pendingItem  = null;

        queue.clear();

        if (binding != null) {
            binding.video.stop();
        }
        binding = null;

        item = null;
    }


}
