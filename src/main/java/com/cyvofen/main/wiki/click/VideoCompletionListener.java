package com.cyvofen.main.wiki.click;

import com.cyvofen.client.business.widget.WikiVideoView;
import com.veldetro.andriod.care.databinding.WikiItemVideoBinding;

/**
 * Passes the end of video playback on to the adapter with the item's binding.
 */
public class VideoCompletionListener extends WikiActionBase implements WikiVideoView.OnVideoCompleteListener {
    WikiItemVideoBinding wordRecord;

    public void setWordRecord(WikiItemVideoBinding wordRecord) {
        this.wordRecord = wordRecord;
    }

    @Override
    public void onVideoComplete() {
        adapter.onVideoCompleted(wordRecord);
    }
}
