/*
 * A dialog titled with the look-alike word. It shows two equal columns, one for the main topic
 * record and one for the other. Each column lists word, phonetic and meaning, and a tap plays that
 * record's word audio through the given player.
 */
package com.cyvofen.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.SimilarWordRecord;
import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.framework.audio.AudioPlayer;

/**
 * Sets a word beside a word that looks like it (the tapped look-alike): each with its phonetic
 * and meaning; tapping a word plays it.
 */
public class SimilarWordDialog extends Dialog {

    public SimilarWordDialog(Activity activity, SimilarWordRecord similar, TopicRecord main, TopicRecord other,
                             final AudioPlayer audioPlayer) {
        super(activity);
        setTitle(similar.word);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        for (final TopicRecord record : new TopicRecord[]{main, other}) {
            TextView column = new TextView(activity);
            // A null phonetic or meaning is left out together with its line break, so a column may
            // hold only the word.
            column.setText(record.word + "\n" + (record.phonetic == null ? "" : record.phonetic + "\n")
                    + (record.wordMean == null ? "" : record.wordMean));
            column.setPadding(pad / 2, 0, pad / 2, 0);
            column.setOnClickListener(v -> {
                // Taps on a record without audio do nothing.
                if (!TextUtils.isEmpty(record.wordAudio)) {
                    audioPlayer.play(record.wordAudio);
                }
            });
            content.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(content);
        // A touch outside the dialog closes it.
        setCanceledOnTouchOutside(true);
    }
}
