/*
 * Handles a wiki video row being expanded or collapsed. Expanding logs a click statistic when the
 * video is not yet prepared, collapses the other rows, marks this row expanded but not playing,
 * and stops the shared audio player so word or sentence audio ends when the video opens.
 */
package com.cyvofen.main.wiki.click;

import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.widget.WikiVideoView;
import com.cyvofen.main.wiki.data.DataAdapter;
import com.veldetro.andriod.care.databinding.WikiItemVideoBinding;

public class VideoPlayStateListener extends WikiActionBase implements WikiVideoView.OnToggleListener {
    WikiItemVideoBinding wordRecord;
    DataAdapter videoData;

    public void setWordRecord(WikiItemVideoBinding wordRecord) {
        this.wordRecord = wordRecord;
    }

    public void setAdapter(DataAdapter adapter) {
        this.videoData = adapter;
    }

    @Override
    public void onToggle(boolean toExpand) {
        if (toExpand) {
            if (host.getContext() != null && wordRecord.video != null && !wordRecord.video.isPrepared()) {
                StatsManager.getInstance().logButtonEvent(host.getContext(), 1, "main_study_wiki_tv", "main_study", "btn_click", "b_wiki_tv");
            }
            if (videoData == null) {
                return;
            }
            adapter.collapseOthers(videoData);
            videoData.setExpanded(true);
            videoData.setPlaying(false);

            host.getAudioPlayer().stop();
        } else {
            // This branch has no null check, so setAdapter must have run before a collapse toggle
            // arrives.
            videoData.setExpanded(false);
        }
    }
}
