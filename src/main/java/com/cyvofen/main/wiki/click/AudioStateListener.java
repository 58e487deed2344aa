package com.cyvofen.main.wiki.click;

import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.main.wiki.data.DataAdapter;

/**
 * Mirrors player state on the item in playingData; that field must be set before the listener is
 * added to the player, which it leaves once its clip stops or completes.
 */
class AudioStateListener extends WikiActionBase implements AudioPlayer.OnPlayStateChangedListener {
    DataAdapter playingData;

    @Override
    public void onPlayStateChanged(AudioPlayer.State state) {
        // Paused, Stopped and Completed all collapse the item; only Playing expands it, other
        // states change nothing.
        if (state == AudioPlayer.State.Completed || state == AudioPlayer.State.Stopped || state == AudioPlayer.State.Paused) {
            playingData.setExpanded(false);
            adapter.notifyDataSetChanged();
            if (state != AudioPlayer.State.Paused) {
                // Its clip is over; the next click adds it again.
                host.getAudioPlayer().removeListener(this);
            }
        } else if (state == AudioPlayer.State.Playing) {
            playingData.setExpanded(true);
            adapter.notifyDataSetChanged();
        }
    }
}
