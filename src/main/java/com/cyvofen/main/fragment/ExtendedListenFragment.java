/*
 * Shows a listening question with four answer options and a switcher of hint views, filling and
 * grading the options from the bound topic list. The base class's bindTopic calls onBind, which
 * resets the options and builds word and sentence audio controllers for the current topic. advance
 * then steps through the switcher, playing word audio on the first view and sentence audio on
 * later ones. A click marks the chosen option right or wrong, locks every option and reports the
 * chosen topic id through reportResult.
 */
package com.cyvofen.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.main.utils.AudioClickController;
import com.cyvofen.main.utils.BitmapCache;
import com.veldetro.andriod.care.R;

public class ExtendedListenFragment extends PatternBaseFragment implements View.OnClickListener {

    public static final String TAG2 = "ExtendedListenFragment";

    /**
     * Both arrays are sized by the base class's MAX_OPTIONS and filled in createView; field
     * initializers run before the constructor body calls createView, so the arrays already exist
     * then.
     */
    private ViewGroup[] optionViews = new ViewGroup[MAX_OPTIONS];
    private ImageView[] optionIcons = new ImageView[MAX_OPTIONS];

    private ViewSwitcher hintSwitcher;
    private ImageView wordImage;
    private ImageView exampleImage;

    /**
     * Kept apart from the base class's audioPlayer; it is created in attachActivity and shared by
     * both click controllers.
     */
    private AudioPlayer audioPlayer2;
    private AudioClickController wordAudioHelper;
    private AudioClickController sentenceAudioHelper;

    /**
     * Index of the switcher view being shown: 0 is the word step, and any higher value is a
     * sentence step.
     */
    private int currentIndex = 0;
    private boolean answered = false;

    public ExtendedListenFragment(Context context, AttributeSet attrs, int defStyle, int defaultPattern) {
        super(context, attrs, defStyle, defaultPattern);

        createView(LayoutInflater.from(context), this);
    }

    public ExtendedListenFragment(Context context, int defaultPattern) {
        this(context, null, 0, defaultPattern);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot true, so the layout is added to this view and the returned
        // ViewGroup is this view itself.
        final ViewGroup ret = (ViewGroup)inflater.inflate(R.layout.plusreview_fragment_listen_portrait, parent, true);
        final ViewGroup options = (ViewGroup) ret.findViewById(R.id.option_container);
        for (int i = 0; i < MAX_OPTIONS; ++i) {
            // each option slot wraps the clickable view as its first child
            optionViews[i] = (ViewGroup) options.getChildAt(i);
            optionViews[i] = (ViewGroup) optionViews[i].getChildAt(0);
            // The slot index is stored as the tag so onClick can find the matching icon and topic.
            optionViews[i].setTag(i);
            // The result icon is the clickable view's second child; the text label read in onBind
            // is its first.
            optionIcons[i] = (ImageView) optionViews[i].getChildAt(1);
        }

        hintSwitcher = (ViewSwitcher) ret.findViewById(R.id.hint_switcher);
        wordImage = (ImageView) ret.findViewById(R.id.plusreview_listen_word);
        {
            ThemeResUtil.setSpeakWordBg(getContext(), wordImage);
        }

        exampleImage = (ImageView) ret.findViewById(R.id.plusreview_listen_example);
        {
            ThemeResUtil.setSpeakSeBg(getContext(), exampleImage);
        }
        return ret;
    }

    @Override
    public void onBind() {
        super.onBind();
        answered = false;

        for (int i = 0; i < MAX_OPTIONS; ++i) {
            optionViews[i].setOnClickListener(this);
            optionViews[i].setBackgroundResource(R.drawable.button_study_word_option);
            // Option i shows topics.get(i), so topics must hold at least MAX_OPTIONS entries; a
            // shorter list throws here, and bindTopic logs the exception.
            final TopicRecord topic = topics.get(i);
            final int topicId = topic.topicId;
            final TextView option = (TextView) optionViews[i].getChildAt(0);
            // A null or empty meaning shows as an empty label instead of failing on trim.
            option.setText(TextUtils.isEmpty(topic.wordMean) ? "" : topic.wordMean.trim());
            // The right or wrong icon is chosen now and hidden, so onClick only has to make the
            // chosen option's icon visible.
            if (isCorrect(topicId)) {
                BitmapCache.setCachedImage(optionIcons[i], R.drawable.ic_result_mid_right);
            } else {
                BitmapCache.setCachedImage(optionIcons[i], R.drawable.ic_result_mid_wrong);
            }
            optionIcons[i].setVisibility(View.GONE);
        }

        // audioPlayer2 is set only in attachActivity, so unless that call comes before bindTopic
        // these controllers receive null.
        wordAudioHelper = new AudioClickController(audioPlayer2, currentTopic, currentTopic.wordAudio, wordImage);
        sentenceAudioHelper = new AudioClickController(audioPlayer2, currentTopic, currentTopic.sentenceAudio, exampleImage);
    }

    @Override
    public void attachActivity(Activity activity) {
        super.attachActivity(activity);

        audioPlayer2 = new AudioPlayer(activity);
    }

    @Override
    public void onPause() {
        super.onPause();

        resetSwitcher();
        currentIndex = 0;

        if (audioPlayer2 != null) {
            audioPlayer2.stop();
        }
    }

    @Override
    public boolean advance() {
        // With two views in the switcher: from 0, advance moves to 1, plays sentence audio and
        // returns true; the next call reaches 2, resets to 0, shows the first view without audio
        // and returns false.
        currentIndex += 1;
        if (currentIndex < hintSwitcher.getChildCount()) {
            showStep(currentIndex);
            return true;
        } else {
            currentIndex = 0;
            showStep(-1);
            return false;
        }
    }

    private void showStep(int stepIndex) {
        if (stepIndex == 0) {
            wordAudioHelper.play();
        } else if (stepIndex > 0) {
            sentenceAudioHelper.play();
        }

        // -1 means the steps are finished, so the first view is shown again and no audio plays.
        if (stepIndex < 0) {
            hintSwitcher.setDisplayedChild(0);
        } else {
            hintSwitcher.setDisplayedChild(stepIndex);
        }
    }

    private void resetSwitcher() {
        if (hintSwitcher.getDisplayedChild() != 0) {
            hintSwitcher.setDisplayedChild(0);
        }
    }

    @Override
    public void playCurrent() {
        // Replays the audio for the step on screen; the base class calls this after each bind.
        if (currentIndex == 0) {
            wordAudioHelper.play();
        } else {
            sentenceAudioHelper.play();
        }
    }

    @Override
    public void resetOptions(boolean showCorrectAnswer) {
        for (int i = 0; i < optionIcons.length; ++i) {
            // With showCorrectAnswer true, an option whose icon is showing keeps its icon, colored
            // background and missing listener; every other option, or all of them when false,
            // becomes clickable and neutral again.
            if (optionIcons[i].getVisibility() != View.VISIBLE
                    || !showCorrectAnswer) {
                optionIcons[i].setVisibility(View.GONE);
                optionViews[i].setOnClickListener(this);
                optionViews[i].setBackgroundResource(R.drawable.button_study_word_option);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer tag set in createView.
        int index = (int)view.getTag();
        optionIcons[index].setVisibility(View.VISIBLE);
        // All options stop listening after one choice, so only one answer is reported until onBind
        // or resetOptions restores the listeners.
        for (ViewGroup v : optionViews) {
            v.setOnClickListener(null);
        }

        int drawableId;
        if (isCorrect(topics.get(index).topicId)) {
            drawableId = R.drawable.button_study_word_option_right;
        } else {
            drawableId = R.drawable.button_study_word_option_wrong;
        }

        optionViews[index].setBackgroundResource(drawableId);

        reportResult(topics.get(index).topicId);
        answered = true;
    }
}
