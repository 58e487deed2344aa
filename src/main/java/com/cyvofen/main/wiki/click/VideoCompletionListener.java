package com.cyvofen.main.wiki.click;

import com.cyvofen.client.business.widget.WikiVideoView;
import com.veldetro.andriod.care.databinding.WikiItemVideoBinding;

/**
 * Passes the video's fullscreen button on to the adapter with the item's binding.
 */
public class VideoCompletionListener extends WikiActionBase implements WikiVideoView.OnFullscreenListener {
    WikiItemVideoBinding wordRecord;

    public void setWordRecord(WikiItemVideoBinding wordRecord) {
        this.wordRecord = wordRecord;
    }

    @Override
    public void onFullscreen() {
        adapter.toggleFullscreen(wordRecord);
    }
}
