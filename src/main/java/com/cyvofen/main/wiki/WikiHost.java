/*
 * Extends BottomSheetHost, so a host can be passed straight to RichTextBuilder.withHost and word
 * taps open in the page's own bottom sheet.
 */
package com.cyvofen.main.wiki;

import android.app.Activity;
import android.content.Context;

import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.main.customview.BottomSheetHost;

/**
 * A wiki page (fragment) as its hosting activity and its click listeners see it: the activity, the
 * page's audio player, bottom sheet and context, the finish listener, back handling, and the
 * refresh of the word header after the collected words changed.
 */
public interface WikiHost extends BottomSheetHost {
    Activity getHostActivity();

    AudioPlayer getAudioPlayer();

    /**
     * A fragment implementing the interface satisfies this with its own getContext.
     */
    Context getContext();

    void setListener(OnWikiFinishListener listener);

    /** @return true when the page used the back press itself */
    boolean onBackPressed();

    void refreshHeader();

    void resumeAdapter();
}
