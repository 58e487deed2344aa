/*
 * Shows the word error feedback dialog over an otherwise empty screen and finishes when the dialog
 * reports its dismissal. start packs the topic id, the word and the section string ids into
 * extras. onCreate unpacks them, resolves each id to its text, and shows the dialog once.
 */
package com.cyvofen.main.activity.errorfb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.widget.WordErrFeedbackFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports an error in a word's entry: hosts the feedback dialog for the word, which offers the
 * sections of the word's page to mark; the screen closes with the dialog.
 */
public class WordErrorFeedbackActivity extends BaseAppCompatActivity implements WordErrFeedbackFragment.DismissListener {

    private static final String EXTRA_TOPIC_ID = "topic_id";
    private static final String EXTRA_WORD = "word";
    private static final String EXTRA_TYPES = "types";

    /** types: the string ids of the sections of the word's page, offered to mark in the report. */
    public static void start(Context context, TopicRecord topic, List<Integer> types) {
        // The list is copied into an ArrayList because the Intent extra needs that type. A null
        // topic or a null types list throws here.
        context.startActivity(new Intent(context, WordErrorFeedbackActivity.class)
                .putExtra(EXTRA_TOPIC_ID, topic.topicId)
                .putExtra(EXTRA_WORD, topic.word)
                .putIntegerArrayListExtra(EXTRA_TYPES, new ArrayList<>(types)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After a restore the fragment manager brings the dialog back
        // itself, and showing it again would open a second one.
        if (savedInstanceState == null) {
            WordErrFeedbackFragment.Word word = new WordErrFeedbackFragment.Word();
            // A missing id reads as 0.
            word.setId(getIntent().getIntExtra(EXTRA_TOPIC_ID, 0));
            word.setWord(getIntent().getStringExtra(EXTRA_WORD));
            ArrayList<String> sections = new ArrayList<>();
            List<Integer> types = getIntent().getIntegerArrayListExtra(EXTRA_TYPES);
            // A null list yields no sections, and null entries are skipped. Each id is resolved
            // with getString, so an id that is not a string resource throws.
            for (int i = 0; types != null && i < types.size(); i++) {
                if (types.get(i) != null) {
                    sections.add(getString(types.get(i)));
                }
            }
            WordErrFeedbackFragment.newInstance(word, true, sections).show(getSupportFragmentManager(), "feedback");
        }
    }

    @Override
    public void onDismiss() {
        // Closing the screen together with the dialog leaves no empty activity behind.
        finish();
    }
}
