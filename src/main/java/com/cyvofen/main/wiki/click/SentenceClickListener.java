/*
 * Plays a sentence row's audio when the row is clicked. Every other row is collapsed first, and an
 * AudioStateListener is pointed at this row so its expanded state follows playback. The clip comes
 * from the sentence's topic record through ZPackUtils, or from a file fetched by ResourceLoader; a
 * pending fetch is kept in loadSubscription so a later click can cancel it.
 */
package com.cyvofen.main.wiki.click;

import android.view.View;

import com.cyvofen.client.business.loader.ResourceLoader;
import com.cyvofen.client.business.util.ZPackUtils;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.wiki.data.DataAdapter;
import com.cyvofen.main.wiki.data.Sentence;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SentenceClickListener extends WikiActionBase implements View.OnClickListener {
    DataAdapter sentenceData;
    /**
     * Set by WikiActionFactory; each onClick points it at the clicked row and attaches it to the
     * shared player.
     */
    protected AudioStateListener audioStateListener;

    private Subscription loadSubscription;

    public void setAdapter(DataAdapter adapter) {
        this.sentenceData = adapter;
    }

    @Override
    public void onClick(View view) {
        if (sentenceData == null) {
            return;
        }

        adapter.collapseOthers(sentenceData);
        adapter.notifyDataSetChanged();

        // getContent() must hold a Sentence here, or the cast throws.
        Sentence sentence = (Sentence) sentenceData.getContent();

        final AudioPlayer audioPlayer = host.getAudioPlayer();

        // stop() runs before playingData is reassigned, so a Stopped report delivered during it to
        // a listener left attached by the previous click still collapses the previous row.
        audioPlayer.stop();

        audioStateListener.playingData = sentenceData;
        audioPlayer.addListener(audioStateListener);


        if (sentence.fromRecord) {
            ZPackUtils.loadAudioCompat(audioPlayer, sentence.topicRecord, sentence.topicRecord.sentenceAudio);
        } else {
            // Unsubscribing drops a fetch started by an earlier click, so that file can no longer
            // reach onNext and play over this one.
            if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
                loadSubscription.unsubscribe();
            }

            loadSubscription = ResourceLoader.getInstance().load(sentence.audio)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<File>() {
                        @Override
                        public void onCompleted() {
                            //ignore;
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger2.error("SentenceClickListener", "", e);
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
