/*
 * Asks the learner to pick, from four images, the one that matches the shown word, and plays that
 * word's audio once the view is built. initOptions places the correct image in a random slot
 * tagged true, fills the other three slots from the question's grouped topic ids tagged false, and
 * gives the matching mark view the right-answer drawable. onClick reads the tapped image's tag,
 * reports it to the listener, shows that slot's mark, locks all four images and stops the audio
 * before calling postLoad. loadData then picks step 0 or 1 from jumpToNext and hides the mark
 * again.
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
import java.util.ArrayList;

public class PhraseImageSelectFragment extends PhraseBaseFragment implements View.OnClickListener {

    /**
     * The four clickable option images; onClick compares the tapped view against these to find its
     * mark view.
     */
    private ImageView optionImage0;
    private ImageView optionImage1;
    private ImageView optionImage2;
    private ImageView optionImage3;
    /**
     * Mark views under the options, matched to the images by index; only the correct slot's mark
     * gets a drawable.
     */
    private ImageView tagView0;
    private ImageView tagView1;
    private ImageView tagView2;
    private ImageView tagView3;
    /**
     * Mark of the last tapped option. It is set only in onClick and hidden in loadData, so
     * loadData expects an answer to have been given first.
     */
    private ImageView selectedTag;
    /**
     * Plays the word audio; it starts in initSound and is stopped once an option is picked.
     */
    private AudioClickController soundPlayer;

    static PhraseImageSelectFragment newInstance() {
        PhraseImageSelectFragment fragment = new PhraseImageSelectFragment();
        return fragment;
    }

    public PhraseImageSelectFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No view is built when isExitState reports true for the saved state.
        if (isExitState(savedInstanceState)) {
            return null;
        }

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.phrase_training_fragment_67, container, false);
        PhraseTrainingActivity activity = (PhraseTrainingActivity) getActivity();

        initOptions(view, activity);
        initSound(view, activity);

        return view;
    }

    private void initOptions(ViewGroup view, PhraseTrainingActivity activity) {
        // The correct topic is shown both as the word text and as the image in the random slot.
        int correctTopic = activity.currentQuestion.getTopicId();
        String[] topics = activity.currentQuestion.getGroupedTopicIds().split(",");

        ((TextView) view.findViewById(R.id.phrase_training_word))
                        .setText(activity.topicResources.get(correctTopic).getWord());

        // Slot (0..3) that shows the correct image
        int randomIndex = (int) (Math.random() * 4);

        // Math.random() is below 1, so randomIndex is 0 to 3; a value of 0.6 gives 2, which puts
        // the correct image and its mark in slot 2.
        optionImage0 = ((ImageView) view.findViewById(R.id.phrase_training_img_0));
        ThemeResUtil.setCardBg(getActivity(), optionImage0);

        optionImage0.setOnClickListener(this);

        optionImage1 = ((ImageView) view.findViewById(R.id.phrase_training_img_1));
        ThemeResUtil.setCardBg(getActivity(), optionImage1);

        optionImage1.setOnClickListener(this);

        optionImage2 = ((ImageView) view.findViewById(R.id.phrase_training_img_2));
        ThemeResUtil.setCardBg(getActivity(), optionImage2);
        optionImage2.setOnClickListener(this);

        optionImage3 = ((ImageView) view.findViewById(R.id.phrase_training_img_3));
        ThemeResUtil.setCardBg(getActivity(), optionImage3);
        optionImage3.setOnClickListener(this);

        ArrayList<ImageView> images = new ArrayList<>(4);
        images.add(optionImage0);
        images.add(optionImage1);
        images.add(optionImage2);
        images.add(optionImage3);

        // Removing randomIndex leaves the other three images in slot order for the distractor loop
        // below.
        ImageView correctImage = images.remove(randomIndex);

        // The image loader keeps its request in the view's tag, so the answer tag is set after it.
        PicParser.load(new File(PathUtil.reformSuffix(PathUtil.BCZ_HOME + activity.topicResources.get(activity.currentQuestion.getTopicId()).getWordImage(), ".jpg"))).into(correctImage);
        correctImage.setTag(true);

        // topicIndex walks topics from 0. With the correct image in slot 2, slots 0, 1 and 3 get
        // the first, second and third topic ids.
        int topicIndex = 0;
        for (ImageView image : images) {
            PicParser.load(new File(PathUtil.reformSuffix(PathUtil.BCZ_HOME + activity.topicResources.get(Integer.valueOf(topics[topicIndex])).getWordImage(), ".jpg"))).into(image);
            image.setTag(false);

            ++topicIndex;
        }

        tagView0 = (ImageView) view.findViewById(R.id.phrase_training_tag_0);
        tagView1 = (ImageView) view.findViewById(R.id.phrase_training_tag_1);
        tagView2 = (ImageView) view.findViewById(R.id.phrase_training_tag_2);
        tagView3 = (ImageView) view.findViewById(R.id.phrase_training_tag_3);
        ArrayList<ImageView> tagViews = new ArrayList<>(4);
        tagViews.add(tagView0);
        tagViews.add(tagView1);
        tagViews.add(tagView2);
        tagViews.add(tagView3);

        // Uses the same randomIndex, so the right-answer mark sits under the correct image; the
        // other three marks keep the image from the layout.
        ImageView correctView = tagViews.remove(randomIndex);
        correctView.setImageResource(R.drawable.right_big_normal_default);
    }

    private void initSound(ViewGroup view, PhraseTrainingActivity activity) {
        View sound = view.findViewById(R.id.phrase_training_sound_frame);
        ImageView soundView = (ImageView) sound.findViewById(R.id.phrase_training_sound);
        ThemeResUtil.setSoundBg(getActivity(), soundView);
        // The audio source is the correct topic's word audio, and it plays as soon as the view is
        // built.
        soundPlayer = new AudioClickController(activity.audioPlayer, activity.topicResources.get(activity.currentQuestion.getTopicId()).getWordAudio(), sound, soundView);
        soundPlayer.play();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Boolean set in initOptions, true only on the correct image.
        boolean isSelectRight = (Boolean) v.getTag();
        if (listener != null) {
            listener.onAnswer(isSelectRight);
        }

        selectedTag = null;
        if (v == optionImage0) {
            selectedTag = tagView0;
        } else if (v == optionImage1) {
            selectedTag = tagView1;
        } else if (v == optionImage2) {
            selectedTag = tagView2;
        } else if (v == optionImage3) {
            selectedTag = tagView3;
        }

        // A view that is not one of the four options gets no mark and does not lock the options.
        if (null == selectedTag) {
            return;
        }

        // Removing all four listeners allows only one answer per question.
        optionImage0.setOnClickListener(null);
        optionImage1.setOnClickListener(null);
        optionImage2.setOnClickListener(null);
        optionImage3.setOnClickListener(null);

        soundPlayer.stop();

        selectedTag.setVisibility(View.VISIBLE);

        // The result goes to the base fragment's postLoad after the mark has been made visible.
        postLoad(isSelectRight);
    }

    @Override
    protected void loadData(boolean jumpToNext) {
        if (listener == null) {
            return;
        }

        // true asks for step 0 and false for step 1, with no fragment passed in either case.
        if (jumpToNext) {
            listener.onNextStep(0, null);
        } else {
            listener.onNextStep(1, null);
        }


        // Runs after the listener call and hides the mark that onClick showed.
        selectedTag.setVisibility(View.GONE);
    }
}
