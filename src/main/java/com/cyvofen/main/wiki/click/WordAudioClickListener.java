/*
 * Plays a word row's pronunciation when the row is clicked. Other rows are collapsed, the shared
 * player is stopped, and an AudioStateListener bound to this row is attached so its expanded state
 * follows playback. The clip comes from the word's topic record through ZPackUtils when that
 * record has word audio. Otherwise it comes from audioUri, fetched by ResourceLoader, and the
 * pending fetch is kept in loadSubscription so the next click can cancel it.
 */
package com.cyvofen.main.wiki.click;

import android.text.TextUtils;
import android.view.View;

import com.cyvofen.client.business.loader.ResourceLoader;
import com.cyvofen.client.business.util.ZPackUtils;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.wiki.data.BaseWord;
import com.cyvofen.main.wiki.data.DataAdapter;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WordAudioClickListener extends WikiActionBase implements View.OnClickListener {

    private DataAdapter wordData;

    protected AudioStateListener audioStateListener;

    private Subscription loadSubscription;

    public void setWordData(DataAdapter wordData) {
        this.wordData = wordData;
    }

    @Override
    public void onClick(View view) {
        if (wordData == null) {
            return;
        }
        adapter.collapseOthers(wordData);
        adapter.notifyDataSetChanged();

        // getContent() must hold a BaseWord, or the cast throws.
        final BaseWord baseWord = (BaseWord) wordData.getContent();

        final AudioPlayer audioPlayer = host.getAudioPlayer();

        audioPlayer.stop();

        audioStateListener.playingData = wordData;
        audioPlayer.addListener(audioStateListener);

        // The topic record wins: with hasTopic and a non-empty wordAudio, audioUri is never used.
        // If both are empty, nothing plays, yet the listener stays attached until a later Stopped
        // or Completed.
        if (baseWord.hasTopic && !TextUtils.isEmpty(baseWord.topicRecord.wordAudio)) {
            ZPackUtils.loadAudioCompat(audioPlayer, baseWord.topicRecord, baseWord.topicRecord.wordAudio);
        } else if (!TextUtils.isEmpty(baseWord.audioUri)) {
            // Unsubscribing drops an earlier fetch, so its file cannot start playing after this
            // click's.
            if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
                loadSubscription.unsubscribe();
            }

            // Delivery is switched to the thread given by AndroidSchedulers.mainThread() before onNext plays the
            // file.
            loadSubscription = ResourceLoader.getInstance().load(baseWord.audioUri)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<File>() {
                        @Override
                        public void onCompleted() {
                            //ignore;
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger2.error("AccentClickListener", "", e);
                        }

                        @Override
                        public void onNext(File file) {
                            playAudio(file);
                        }

                        public void playAudio(File file) {
                            audioPlayer.play(file);
                        }
                    });
        }
    }
}
