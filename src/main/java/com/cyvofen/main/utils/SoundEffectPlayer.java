/*
 * Lazily created singleton wrapping a SoundPool that mixes up to three streams on the music
 * stream. It maps raw resource ids to pool sound ids so each sound is loaded once. play() loads on
 * first use and then plays, and release() frees the pool.
 */
package com.cyvofen.main.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.v4.util.ArrayMap;

import java.util.Map;

public class SoundEffectPlayer {

    private SoundPool soundPool;
    private Map<Integer, Integer> soundIds;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static SoundEffectPlayer instance;

    public static SoundEffectPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundEffectPlayer.class) {
                if (instance == null) {
                    instance = new SoundEffectPlayer();
                }
            }
        }

        return instance;
    }

    private SoundEffectPlayer() {
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundIds = new ArrayMap<>(3);
    }

    public void play(Context context, int soundResId) {
        // SoundPool loads asynchronously, so a sound played right after its first load may not
        // sound yet; calling load() earlier avoids the delay.
        load(context, soundResId);

        int soundId = soundIds.get(soundResId);
        // Full volume on both channels, priority 0, loop 0 (plays once), normal rate 1.
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    /**
     * Resource ids already mapped are skipped, so repeated calls do not reload a sound.
     */
    public void load(Context context, int... soundResIds) {
        for (int resId : soundResIds) {
            if (!soundIds.containsKey(resId)) {
                int soundId = soundPool.load(context, resId, 1);
                soundIds.put(resId, soundId);
            }
        }
    }

    public void release() {
        soundPool.release();
        soundIds.clear();
    }

}
