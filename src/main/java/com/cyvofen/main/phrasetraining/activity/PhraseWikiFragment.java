/*
 * Shows a detail card for the current question's topic, with its image, word, meaning, example
 * sentence and exam info, and plays the sentence audio once the view is built. An isWiki flag is
 * passed through the fragment arguments by newInstance and read back in onCreate; it only changes
 * which step loadData requests. The next button stops the audio and calls postLoadDelayed.
 * loadData asks the listener for step 2 with this fragment when isWiki is set, and for step 0 with
 * no fragment otherwise.
 */
package com.cyvofen.main.phrasetraining.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.common.picparser.PicParser;
import com.cyvofen.main.utils.AudioClickController;
import com.veldetro.andriod.care.R;

import java.io.File;

public class PhraseWikiFragment extends PhraseBaseFragment {

    private static final String ARG_IS_WIKI = "is_wiki";
    private TextView nextButton;
    private AudioClickController soundPlayer;
    /**
     * Read from the arguments in onCreate, so it is restored with them when the fragment is
     * recreated.
     */
    private boolean isWiki = false;

    static PhraseWikiFragment newInstance(boolean isWiki) {
        PhraseWikiFragment fragment = new PhraseWikiFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_WIKI, isWiki);
        fragment.setArguments(args);
        return fragment;
    }

    public PhraseWikiFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as after the empty constructor alone, isWiki stays false.
        isWiki = getArguments() != null ? getArguments().getBoolean(ARG_IS_WIKI) : false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No view is built when isExitState reports true for the saved state.
        if (isExitState(savedInstanceState)) {
            return null;
        }

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.phrase_training_fragment_66, container, false);
        PhraseTrainingActivity activity = (PhraseTrainingActivity) getActivity();

        // initSound sets soundPlayer, which the next button's handler stops; that handler runs
        // only on a click, after all three calls have finished.
        bindWordInfo(view, activity);
        bindNextButton(view, activity);
        initSound(view, activity);
        return view;
    }

    private void bindWordInfo(ViewGroup view, PhraseTrainingActivity activity) {
        // Every value comes from the topic entry for currentQuestion's topic id; the image path
        // prefixes PathUtil.BCZ_HOME and passes through reformSuffix with .jpg.
        String image = PathUtil.reformSuffix(PathUtil.BCZ_HOME + activity.topicResources.get(activity.currentQuestion.getTopicId()).getWordImage(), ".jpg");
        String word = activity.topicResources.get(activity.currentQuestion.getTopicId()).getWord();
        String mean = activity.topicResources.get(activity.currentQuestion.getTopicId()).getMeanCn();
        String example = activity.topicResources.get(activity.currentQuestion.getTopicId()).getSentence();
        // The exam info is shown with a leading asterisk.
        String testFrom = "*" + activity.topicResources.get(activity.currentQuestion.getTopicId()).getExamInfo();

        ImageView i = (ImageView) view.findViewById(R.id.phrase_training_image);
        PicParser.load(new File(image)).into(i);
        ((TextView) view.findViewById(R.id.phrase_training_word)).setText(word);
        ((TextView) view.findViewById(R.id.phrase_training_mean)).setText(mean);
        ((TextView) view.findViewById(R.id.phrase_training_example)).setText(example);
        ((TextView) view.findViewById(R.id.phrase_training_test_from)).setText(testFrom);
    }

    private void bindNextButton(ViewGroup view, PhraseTrainingActivity activity) {
        nextButton = (TextView) view.findViewById(R.id.phrase_training_next_q);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the sentence audio before moving on, so it does not keep playing over the
                // next step.
                soundPlayer.stop();
                postLoadDelayed(true, 0);
            }
        });
    }

    private void initSound(ViewGroup view, PhraseTrainingActivity activity) {
        View sound = view.findViewById(R.id.phrase_training_sound_frame);
        ImageView soundView = (ImageView) sound.findViewById(R.id.phrase_training_sound);
        ThemeResUtil.setSoundBg(getActivity(), soundView);
        // Plays the topic's sentence audio, not the word audio used on the image selection screen.
        soundPlayer = new AudioClickController(activity.audioPlayer, activity.topicResources.get(activity.currentQuestion.getTopicId()).getSentenceAudio(), sound, soundView);
        soundPlayer.play();
    }

    @Override
    protected void loadData(boolean jumpToNext) {
        if (listener == null) {
            return;
        }

        // Only isWiki decides the step; jumpToNext has no effect on it.
        if (isWiki) {
            listener.onNextStep(2, this);
        } else {
            listener.onNextStep(0, null);
        }
    }
}
