/*
 * Loads up to WORDS words through BookMediaRequest, keeps those with a TV video, and steps through
 * them with playNext. One VideoView is reused: both completion and error call playNext, which
 * advances current, puts the word in the title bar subtitle and starts the next URI. current is
 * the single cursor the callbacks share. It begins at -1, so the first playNext lands on 0.
 */
package com.cyvofen.client.video.activity;

import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.VideoView;

import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.video.R;
import com.cyvofen.client.video.databinding.ActivityWordTvBinding;
import com.cyvofen.client.wordlock.data.BookMediaRequest;
import com.cyvofen.client.wordlock.data.WordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Word TV: the short videos of the current book's words, played one after another in the
 * container, the title bar naming the word on screen; a video that fails is skipped.
 */
public class WordTVActivity extends AppCompatActivity {
    /**
     * Passed to BookMediaRequest as its count; fewer videos play when some words have none.
     */
    private static final int WORDS = 20;

    private ActivityWordTvBinding binding;
    private VideoView videoView;
    private final List<WordInfo> words = new ArrayList<>();
    /**
     * Index of the word playing, or -1 before the first.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_word_tv);
        binding.titleBar.setTitle("单词TV");
        binding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created in code and added to the container the binding provides.
        videoView = new VideoView(this);
        binding.container.addView(videoView);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playNext();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logger2.error("WordTVActivity", "word tv [%d] failed: %d %d", current, what, extra);
                playNext();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and skip a second video.
                return true;
            }
        });
        ThriftClientManager.getInstance().submit(new BookMediaRequest(this, WORDS) {
            @Override
            protected void onResult(List<WordInfo> infos) {
                for (WordInfo info : infos) {
                    // Words without a TV video are dropped before playback, so current indexes
                    // only playable entries.
                    if (info.media.tvExists()) {
                        words.add(info);
                    }
                }
                // With nothing playable, this goes straight to the end text.
                playNext();
            }

            @Override
            protected void onError(Exception e) {
                Logger2.error("WordTVActivity", "load word tv failed", e);
                binding.titleBar.setSubtitle("加载失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the player before teardown; playNext also checks isFinishing, so a late callback
        // starts nothing.
        videoView.stopPlayback();
        super.onDestroy();
    }

    /** The next word's video; after the last one the title bar says so. */
    private void playNext() {
        // Callbacks can still arrive after finish(), and then nothing starts.
        if (isFinishing()) {
            return;
        }
        // The increment comes first. With 3 words, successive calls move current to 0, 1 and 2,
        // then 3 shows the end text. Later calls keep counting up past the size and show the same
        // text.
        if (++current >= words.size()) {
            binding.titleBar.setSubtitle("已播完");
            return;
        }
        WordInfo info = words.get(current);
        // The subtitle names the word whose video is about to start.
        binding.titleBar.setSubtitle(info.word.getWord());
        videoView.setVideoURI(Uri.parse(info.media.getTvpath()));
        videoView.start();
    }
}
