/*
 * Shows the end-of-course summary: a title with the two-digit course number, up to eight phrases
 * from the current course, each with the meaning text from getMeanCn, and two buttons.
 * bindPhraseList reads courseIndex, phraseGroups and topicResources from the hosting
 * PhraseTrainingActivity. bindButtons forwards the back and continue clicks to the listener.
 * loadData is empty here, so leaving the screen goes through the two buttons.
 */
package com.cyvofen.main.phrasetraining.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyvofen.main.phrasetraining.data.bean.PhraseGroup;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.List;

public class PhraseFinishedFragment extends PhraseBaseFragment {

    static PhraseFinishedFragment newInstance() {
        PhraseFinishedFragment fragment = new PhraseFinishedFragment();
        return fragment;
    }

    public PhraseFinishedFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No view is built when isExitState reports true for the saved state.
        if (isExitState(savedInstanceState)) {
            return null;
        }

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.phrase_training_fragment_over, container, false);
        // The host must be a PhraseTrainingActivity, because its fields supply every value shown
        // on this screen.
        PhraseTrainingActivity activity = (PhraseTrainingActivity) getActivity();

        bindPhraseList(view, activity);
        bindButtons(view);

        return view;
    }

    /**
     * courseIndex is zero-based, so it is shown plus one and zero-padded to two digits:
     * courseIndex 0 gives 01, and 11 gives 12.
     */
    private void bindPhraseList(ViewGroup view, PhraseTrainingActivity activity) {
        ((TextView) view.findViewById(R.id.phrase_training_course_finished))
                .setText(getString(R.string.phrase_training_course_finished, String.format("%02d", activity.courseIndex+1)));

        // Phrases of the current course; each phrase's topic id is looked up in topicResources for
        // its meaning.
        List<PhraseGroup.Phrase> phrases = activity.phraseGroups.get(activity.courseIndex).getPhrases();
        // Eight fixed rows, each pairing a word view with the meaning view at the same index.
        ArrayList<TextView> words = new ArrayList<>(8);
        words.add((TextView) view.findViewById(R.id.phrase_training_word_0));
        words.add((TextView) view.findViewById(R.id.phrase_training_word_1));
        words.add((TextView) view.findViewById(R.id.phrase_training_word_2));
        words.add((TextView) view.findViewById(R.id.phrase_training_word_3));
        words.add((TextView) view.findViewById(R.id.phrase_training_word_4));
        words.add((TextView) view.findViewById(R.id.phrase_training_word_5));
        words.add((TextView) view.findViewById(R.id.phrase_training_word_6));
        words.add((TextView) view.findViewById(R.id.phrase_training_word_7));

        ArrayList<TextView> means = new ArrayList<>(8);
        means.add((TextView) view.findViewById(R.id.phrase_training_mean_0));
        means.add((TextView) view.findViewById(R.id.phrase_training_mean_1));
        means.add((TextView) view.findViewById(R.id.phrase_training_mean_2));
        means.add((TextView) view.findViewById(R.id.phrase_training_mean_3));
        means.add((TextView) view.findViewById(R.id.phrase_training_mean_4));
        means.add((TextView) view.findViewById(R.id.phrase_training_mean_5));
        means.add((TextView) view.findViewById(R.id.phrase_training_mean_6));
        means.add((TextView) view.findViewById(R.id.phrase_training_mean_7));

        // Rows past the phrase count keep the visibility the layout gives them. With 5 phrases,
        // rows 0 to 4 are filled and made visible; any phrase past the eighth is not shown.
        final int total = Math.min(phrases.size(), words.size());
        for (int i = 0; i < total; i++) {
            words.get(i).setText(phrases.get(i).getWord());
            words.get(i).setVisibility(View.VISIBLE);
            // Newlines in the meaning are removed, joining its lines into one string.
            means.get(i).setText(activity.topicResources.get(phrases.get(i).getTopicId()).getMeanCn().replaceAll("\n", ""));
            means.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both handlers check listener for null at click time, so a click with no listener does
     * nothing.
     */
    private void bindButtons(ViewGroup view) {
        ((Button) view.findViewById(R.id.phrase_training_back_list)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackToList();
                }
            }
        });
        ((Button) view.findViewById(R.id.phrase_training_continue_next_course)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes this fragment itself to onContinueNextCourse.
                    listener.onContinueNextCourse(PhraseFinishedFragment.this);
                }
            }
        });
    }

    @Override
    protected void loadData(boolean jumpToNext) {
    }
}
