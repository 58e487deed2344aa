/*
 * Runs a meaning-to-word review question: the current topic's meaning is shown, and the player
 * picks the matching word among four options filled from topics. onBind sets the meaning, an
 * example sentence with the word blanked out, the topic image and the options, and starts with the
 * hint hidden. advance reveals the hint once and then reports that no step is left. A tap marks
 * the chosen option right or wrong, blocks further taps and reports the result, while onPause
 * clears the image and may send a count event.
 */
package com.cyvofen.main.plusreview.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.stats.merger.CountMerger;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.util.ZPackUtils;
import com.cyvofen.main.fragment.PatternBaseFragment;
import com.cyvofen.main.utils.BitmapCache;
import com.cyvofen.main.utils.RichTextUtils;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.List;

public class MeanToWordFragment extends PatternBaseFragment implements View.OnClickListener {


    public static final String TAG4 = "MeanToWordFragment";

    private TextView meanText;

    ViewAnimator hintSwitcher;

    private ImageView topicImage;
    private TextView sentenceText;

    TextView[] wordTexts = new TextView[4];
    ImageView[] optionIcons = new ImageView[4];
    View[] optionViews = new View[4];

    /**
     * Position in hintIndices; -1 means the hint switcher is hidden.
     */
    int currentHint = -1;

    /**
     * Maps each hint step to a child index of hintSwitcher; onBind adds only 0, so there is a
     * single step showing the first child.
     */
    List<Integer> hintIndices = new ArrayList<>(3);

    private boolean answered = false;

    public MeanToWordFragment(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        final LayoutInflater inflater = LayoutInflater.from(context);
        createView(inflater, this);
    }
    public MeanToWordFragment(Context context, int mode) {
        this(context, null, 0, mode);
    }

    // inflate view from xml layout
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.plusreview_fragment_mean_to_word_portrait, container, true);
        meanText = (TextView) view.findViewById(R.id.topic_word_mean_cn);

        hintSwitcher = (ViewAnimator)view.findViewById(R.id.hint_switcher);

        topicImage = (ImageView)view.findViewById(R.id.topic_image);
        sentenceText = (TextView)view.findViewById(R.id.topic_sentence);
        final ViewGroup optionContainer = (ViewGroup)view.findViewById(R.id.option_container);

        // This push-up animation runs each time the displayed child changes.
        hintSwitcher.setInAnimation(getContext(), R.anim.business_push_up_in);

        for (int i = 0; i < 4; i++) {
            ViewGroup option = (ViewGroup)optionContainer.getChildAt(i);
            // Each slot of option_container wraps the real option, which holds the word text at
            // index 0 and the result icon at index 1.
            option = (ViewGroup)option.getChildAt(0);

            TextView word = (TextView)option.getChildAt(0);

            word.setGravity(Gravity.CENTER);
            word.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

            ImageView icon = (ImageView)option.getChildAt(1);

            optionViews[i] = option;
            // Turns off the click sound for the option.
            optionViews[i].setSoundEffectsEnabled(false);

            wordTexts[i] = word;
            optionIcons[i] = icon;

            // onClick reads this index tag to find the slot in topics, optionIcons and
            // optionViews.
            option.setTag(i);
        }

        return view;
    }

    // bind data to view
    @Override
    public void onBind() {
        answered = false;

        // Double spaces become line breaks, so "a  b" shows on two lines.
        meanText.setText(currentTopic.wordMean.replace("  ", "\n"));

        hintIndices.clear();

        if(!TextUtils.isEmpty(currentTopic.sentence)){

            // The lower-cased word is searched in the lower-cased sentence, so case does not
            // matter. The index found is then used to slice the
            // original sentence; lower-casing is assumed to keep lengths the same.
            int wordIndex = currentTopic.sentence.toLowerCase().indexOf(currentTopic.word.toLowerCase());
            // For sentence "I Like it" and word "like" the index is 2, so the text becomes "I
            // ______ it"; if the word is not found, the sentence is shown whole.
            if(wordIndex >= 0)
            {
                StringBuilder testSentence = new StringBuilder(currentTopic.sentence.substring(0, wordIndex));
                testSentence.append("______");
                testSentence.append(currentTopic.sentence.substring(wordIndex + currentTopic.word.length(), currentTopic.sentence.length()));
                sentenceText.setText(testSentence);
            }else
                sentenceText.setText(currentTopic.sentence);

            // Runs after the blanking, on the text already set.
            RichTextUtils.applyRichText(sentenceText, currentTopic);
        }else
            sentenceText.setText("");

        // Clearing first keeps the previous topic's image off screen while the new one loads; a
        // failed load shows the broken-image drawable.
        topicImage.setImageDrawable(null);

        ZPackUtils.loadImageCompat(currentTopic, currentTopic.imagePath)
                .error(R.drawable.image_broke_normal_default)
                .into(topicImage);

        hintIndices.add(0);

        // Reads topics 0 to 3, so four records are needed. Icons are made INVISIBLE rather than
        // GONE, so they keep their space in the layout.
        for (int i = 0; i < 4; i++) {
            TopicRecord record = topics.get(i);

            optionViews[i].setOnClickListener(this);
            optionViews[i].setBackgroundResource(R.drawable.button_study_word_option);

            wordTexts[i].setText(record.word);
            optionIcons[i].setVisibility(View.INVISIBLE);

            int resId = isCorrect(record.topicId) ? R.drawable.ic_result_mid_right : R.drawable.ic_result_mid_wrong;
            BitmapCache.setCachedImage(optionIcons[i], resId);
        }

        // The hint starts hidden, and the first advance reveals it.
        currentHint = -1;
        showHint(currentHint);
    }

    /**
     * The empty body means nothing runs at this step for this pattern.
     */
    @Override
    protected void scheduleReady() {
    }

    @Override
    public boolean advance() {
        // With hintIndices [0], the first call moves from -1 to 0, shows child 0 and returns true.
        // The next call finds 0 == size - 1 and returns false without resetting, so the hint stays
        // until the next onBind.
        if (currentHint == hintIndices.size() - 1) {
            return false;
        }

        currentHint ++;
        showHint(currentHint);
        return true;
    }

    // 显示助记
    private void showHint(int index) {
        if (index == -1)
        {
            hintSwitcher.setVisibility(View.GONE);
        }
        else
        {
            hintSwitcher.setVisibility(View.VISIBLE);

            int nextIndex = hintIndices.get(index);
            hintSwitcher.setDisplayedChild(nextIndex);
            // Sentence audio plays, through the inherited audioPlayer, only when the child now
            // shown is the sentence hint.
            if(hintSwitcher.getCurrentView().getId() == R.id.topic_sentence_hint)
            {
                ZPackUtils.loadAudioCompat(audioPlayer, currentTopic, currentTopic.sentenceAudio);
            }
        }
    }

    @Override
    public void playCurrent() {
        // Always the word audio, whatever hint is shown.
        ZPackUtils.loadAudioCompat(audioPlayer, currentTopic, currentTopic.wordAudio);
    }

    @Override
    public void resetOptions(boolean reportCorrect) {
        for (int i = 0; i < 4; i++) {
            // With reportCorrect true, the tapped option (icon visible) keeps its mark and stays
            // unclickable; the others, or all when it is false, are made clickable again with the
            // default background.
            if (optionIcons[i].getVisibility() != View.VISIBLE || !reportCorrect) {
                optionIcons[i].setVisibility(View.INVISIBLE);
                optionViews[i].setOnClickListener(this);
                optionViews[i].setBackgroundResource(R.drawable.button_study_word_option);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the image from the view while paused; onBind loads it again.
        topicImage.setImageDrawable(null);

        // At most one count event per pause, only when an option was tapped and defaultPattern is
        // 1.
        if (answered && defaultPattern == 1) {
            StatsManager.getInstance()
                    .createEvent(1,
                            "review_mean_to_word_count", "review", "count")
                    .addValue("count", 1)
                    .addValue("count_id", "c_review_mean_to_word")
                    .setListener(CountMerger.getInstance())
                    .send(getContext());
        }
    }

    @Override

    public void onClick(View v) {
        int position = (Integer)v.getTag();

        int topicId = topics.get(position).topicId;

        optionIcons[position].setVisibility(View.VISIBLE);
        optionViews[position].setBackgroundResource(
                isCorrect(topicId) ?
                        R.drawable.button_study_word_option_right
                        : R.drawable.button_study_word_option_wrong);

        // Removing every listener allows one answer until onBind or resetOptions restores them.
        for (View option : optionViews) {
            option.setOnClickListener(null);
        }

        reportResult(topicId);

        answered = true;
    }

}
