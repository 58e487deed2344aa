package com.cyvofen.main.wiki.click;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cyvofen.client.business.loader.ResourceLoader;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.wiki.data.DataAdapter;
import com.cyvofen.main.wiki.data.ExtendedWordInfo;

import java.io.File;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Plays one sentence's audio on click and marks its item expanded and playing while audio plays.
 */
public class SentenceAudioClickListener extends WikiActionBase implements View.OnClickListener {

    DataAdapter moreSentenceData;
    ExtendedWordInfo.Sentence sentence;

    public void setAdapter(DataAdapter adapter) {
        this.moreSentenceData = adapter;
    }

    public void setSentence(ExtendedWordInfo.Sentence sentence) {
        this.sentence = sentence;
    }

    @Override
    public void onClick(View view) {
        // Sentences without audio ignore the click; sentence must be set before a click, since it
        // is read without a null check.
        if (TextUtils.isEmpty(sentence.audio)) {
            return;
        }
        adapter.collapseOthers(moreSentenceData);
        adapter.notifyDataSetChanged();

        final AudioPlayer audioPlayer = host.getAudioPlayer();
        // Stopping first ends any earlier clip before the new file loads.
        audioPlayer.stop();

        // Unlike the other audio listeners, this load is not kept, so a quick second click does
        // not cancel the first download.
        ResourceLoader.getInstance().load(sentence.audio)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("获取例句语音失败", Toast.LENGTH_SHORT);
                        Logger2.error("MoreSentenceClickListener", "", e);
                    }

                    @Override
                    public void onNext(File file) {
                        playAudio(file);
                    }

                    public void playAudio(File file) {
                        // The player listener is added only once the file arrived, so a failed
                        // load never toggles the item's state. A clip started meanwhile is
                        // stopped first, so its Stopped does not remove this listener.
                        audioPlayer.stop();
                        audioPlayer.addListener(playerListener);
                        audioPlayer.play(file);
                    }

                });
    }

    /**
     * Paused, Stopped and Completed all clear the expanded and playing flags; only Playing sets
     * them. Stopped and Completed end this sentence's clip, so the listener then leaves the shared
     * player and hears no later clip.
     */
    private AudioPlayer.OnPlayStateChangedListener playerListener = new AudioPlayer.OnPlayStateChangedListener() {
        @Override
        public void onPlayStateChanged(AudioPlayer.State state) {
            if (state == AudioPlayer.State.Completed || state == AudioPlayer.State.Stopped || state == AudioPlayer.State.Paused) {
                moreSentenceData.setExpanded(false);
                sentence.playing = false;
                if (state != AudioPlayer.State.Paused) {
                    host.getAudioPlayer().removeListener(this);
                }
                adapter.notifyDataSetChanged();
            } else if (state == AudioPlayer.State.Playing) {
                moreSentenceData.setExpanded(true);
                sentence.playing = true;
                adapter.notifyDataSetChanged();
            }
        }
    };
}
