/*
 * Runs a matching round where the learner pairs two or three word buttons with the same number of
 * images shown in random order. initChoices reads the question's comma-separated topic ids, labels
 * the buttons in topic order, fills the images in shuffled order and tags each image with its
 * word. onClick walks the images one at a time through currentIndex: a tap is right only when the
 * button text equals the tag of the image at currentIndex, which advances the index, reveals that
 * image's word and brings the next image forward. After the last image the next button appears;
 * its click calls postLoadDelayed, and loadData asks the listener for step 0.
 */
package com.cyvofen.main.phrasetraining.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.business.util.ThemeUtil;
import com.cyvofen.common.picparser.PicParser;
import com.veldetro.andriod.care.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhraseChoiceFragment extends PhraseBaseFragment implements View.OnClickListener {

    /**
     * Image slots in layout order; after initChoices each holds one word as its tag, which onClick
     * compares with the tapped button's text.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>(3);
    /**
     * Word labels under the images, in the same shuffled order as the image tags; the label at
     * currentIndex fades in on a correct answer.
     */
    private ArrayList<TextView> wordViews = new ArrayList<>(3);
    /**
     * Answer buttons in topic order; each gets its index as tag and this fragment as click
     * listener.
     */
    private ArrayList<Button> selectButtons = new ArrayList<>(3);
    /**
     * Index of the image to match next; starts at 0 and rises by one per correct answer until it
     * reaches topicCount.
     */
    private int currentIndex;
    private TextView nextButton;
    /**
     * Number of comma-separated topic ids in the current question; the layout has three slots, and
     * a count of 2 hides the third.
     */
    private int topicCount;

    static PhraseChoiceFragment newInstance() {
        PhraseChoiceFragment fragment = new PhraseChoiceFragment();
        return fragment;
    }

    public PhraseChoiceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When isExitState reports true for the saved state, no view is built and no fields are
        // set.
        if (isExitState(savedInstanceState)) {
            return null;
        }

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.phrase_training_fragment_65, container, false);
        PhraseTrainingActivity activity = (PhraseTrainingActivity) getActivity();
        // Both init calls fill fields that onClick reads later, so they run before any button can
        // be tapped.
        initNextButton(view, activity);
        initChoices(view, activity);
        return view;
    }

    private void initNextButton(ViewGroup view, PhraseTrainingActivity activity) {
        nextButton = (TextView) view.findViewById(R.id.phrase_training_next_q);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands off to the base fragment's delayed load with true and no delay; loadData
                // here ignores that flag and always asks for step 0.
                postLoadDelayed(true, 0);
            }
        });
    }

    private void initChoices(ViewGroup view, PhraseTrainingActivity activity) {
        // Each id is parsed with Integer.valueOf and looked up in the activity's topicResources,
        // so a non-numeric id throws NumberFormatException.
        String[] topics = activity.currentQuestion.getGroupedTopicIds().split(",");
        topicCount = topics.length;

        List<String> topicImagePaths = new ArrayList<>(topicCount);
        List<String> topicWords = new ArrayList<>(topicCount);
        for (String topic : topics) {
            // The image path is the word image appended to PathUtil.BCZ_HOME and passed through
            // reformSuffix with .jpg; both lists are still in topic order here.
            topicImagePaths.add(PathUtil.reformSuffix(PathUtil.BCZ_HOME + activity.topicResources.get(Integer.valueOf(topic)).getWordImage(), ".jpg"));
            topicWords.add(activity.topicResources.get(Integer.valueOf(topic)).getWord());
        }

        imageViews.add((ImageView) view.findViewById(R.id.phrase_training_image_0));
        imageViews.add((ImageView) view.findViewById(R.id.phrase_training_image_1));
        imageViews.add((ImageView) view.findViewById(R.id.phrase_training_image_2));

        wordViews.add((TextView) view.findViewById(R.id.phrase_training_word_0));
        wordViews.add((TextView) view.findViewById(R.id.phrase_training_word_1));
        wordViews.add((TextView) view.findViewById(R.id.phrase_training_word_2));

        selectButtons.add((Button) view.findViewById(R.id.phrase_training_select_0));
        selectButtons.add((Button) view.findViewById(R.id.phrase_training_select_1));
        selectButtons.add((Button) view.findViewById(R.id.phrase_training_select_2));

        // Only two topics: hide the third slot
        if (2 == topicCount) {
            wordViews.get(2).setVisibility(View.GONE);
            selectButtons.get(2).setVisibility(View.GONE);
            imageViews.get(2).setVisibility(View.GONE);
        }

        // Buttons are labelled in topic order, while the images below get a shuffled order, so a
        // button's position and its image's position generally differ.
        for (int i = 0; i < topicCount; i++) {
            selectButtons.get(i).setText(topicWords.get(i));
            selectButtons.get(i).setTag(i);
            selectButtons.get(i).setOnClickListener(this);

            // Every image except the first starts at 85% size and 10% opacity; onClick restores
            // them one by one, so only the image being asked about is at full size.
            if (0 != i) {
                View v = imageViews.get(i);
                ViewHelper.setScaleX(v, 0.85f);
                ViewHelper.setScaleY(v, 0.85f);
                ViewHelper.setAlpha(v, 0.1f);
            }
        }

        // Images are filled in shuffled order; each image keeps its word as tag
        for (int i = 0; i < topicCount; i++) {
            ImageView v = imageViews.get(i);
            ThemeResUtil.setCardBg(getActivity(), v);
            TextView w = wordViews.get(i);
            // Example with words A, B, C: random 0.7 gives index 2 and image 0 gets C; with two
            // left, 0.2 gives index 0 and image 1 gets A; image 2 gets the last word, B. The
            // learner must then tap C, A and B in that order.
            int rang = topicWords.size();
            int index = (int) (Math.random() * rang);
            // Removing the same index from both lists keeps each path paired with its word.
            // Because Math.random() is below 1, the index always falls inside the shrinking list.
            String imagePath = topicImagePaths.remove(index);
            String wordName = topicWords.remove(index);

            PicParser.load(new File(imagePath)).into(v);
            v.setTag(wordName);
            w.setText(wordName);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the select buttons are given this listener, so the cast to Button holds.
        Button button = (Button) v;
        String result = button.getText().toString();
        // Compares the tapped text with the word tag of the image at currentIndex; the tag was set
        // after the image load, so it holds the word string.
        if (result.equals(imageViews.get(currentIndex).getTag())) {
            if (listener != null) {
                listener.onAnswer(true);
            }
            // Resets the text color of every button, which clears any red left by earlier wrong
            // taps.
            for (Button b : selectButtons) {
                b.setTextColor(ThemeUtil.getThemeColorWithAttr(getActivity(), R.attr.color_list_text1));
            }

            // Hiding the matched button and removing its listener means the same word cannot be
            // matched twice.
            button.setVisibility(View.INVISIBLE);
            button.setOnClickListener(null);

            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(100);
            button.startAnimation(alphaAnimation);
            // Reveals the word under the image just matched with a 100 ms fade-in.
            wordViews.get(currentIndex).setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation1.setDuration(100);
            wordViews.get(currentIndex).startAnimation(alphaAnimation1);

            currentIndex++;
            // After the last match the next button is shown. Otherwise the next image grows from
            // 85% to full size and fades in from 10% over 200 ms, undoing its setup in
            // initChoices.
            if (currentIndex >= topicCount) {
                nextButton.setVisibility(View.VISIBLE);
            } else {

                ObjectAnimator.ofFloat(imageViews.get(currentIndex), "scaleX", 0.85f, 1f)
                        .setDuration(200)
                        .start();
                ObjectAnimator.ofFloat(imageViews.get(currentIndex), "scaleY", 0.85f, 1f)
                        .setDuration(200)
                        .start();
                ObjectAnimator.ofFloat(imageViews.get(currentIndex), "alpha", 0.1f, 1f)
                        .setDuration(200)
                        .start();
            }
        } else {
            // A wrong tap reports false and turns the button red, leaving currentIndex unchanged
            // so the same image is asked again.
            if (listener != null) {
                listener.onAnswer(false);
            }
            button.setTextColor(Color.RED);
        }
    }

    /**
     * Ignores jumpToNext; when a listener is set, it always asks for step 0 with no fragment.
     */
    @Override
    protected void loadData(boolean jumpToNext) {
        if (listener == null) {
            return;
        }

        listener.onNextStep(0, null);
    }
}
