/*
 * Keeps one voice animation drawable per key supplied by the caller, creating it from the same
 * animation resource on first request and reusing it afterwards; the map itself is created lazily.
 * stopAll stops every cached animation and drops the map, so the next request starts a fresh
 * cache.
 */
package com.cyvofen.main.wiki.lookupwiki.support;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.veldetro.andriod.care.R;

import java.util.HashMap;
import java.util.Map;

public class VoiceAnimationCache {
    private static Map<Object, AnimationDrawable> animations;

    public static AnimationDrawable getVoiceAnimation(Context context, Object key) {
        if (animations == null) {
            animations = new HashMap<>();
        }

        // Keys match by equals and hashCode; the cast assumes the resource inflates to an
        // AnimationDrawable.
        AnimationDrawable cached = animations.get(key);
        if (cached == null) {
            cached = (AnimationDrawable) context.getResources().getDrawable(R.drawable.animation_searchwords_voice);
            animations.put(key, cached);
        }

        return cached;
    }

    public static void stopAll() {
        if (animations != null) {
            for (AnimationDrawable animation : animations.values()) {
                animation.stop();
            }

            animations.clear();
            animations = null;
        }
    }

}
