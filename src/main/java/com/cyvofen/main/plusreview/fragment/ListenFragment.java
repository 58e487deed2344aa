/*
 * Runs a listen-and-choose-meaning review question: four options show the meanings of the bound
 * topics, and the player taps the one that matches the current topic's audio. createView caches
 * the option, icon and hint views once. onBind refills them for each question and builds word and
 * example audio controllers from the players made in attachActivity. A tap marks the option and
 * reports the result, advance steps through the hint switcher's children, and onPause rewinds the
 * hints, stops audio and may send a count event.
 */
package com.cyvofen.main.plusreview.fragment;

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
import com.cyvofen.client.business.stats.merger.CountMerger;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.main.fragment.PatternBaseFragment;
import com.cyvofen.main.utils.AudioClickController;
import com.cyvofen.main.utils.BitmapCache;
import com.veldetro.andriod.care.R;

/**
 * 听音选释义
 */
public class ListenFragment extends PatternBaseFragment implements View.OnClickListener {
    public static final String TAG3 = "ListenFragment";

    // 四个选项
    private ViewGroup[] optionContainers = new ViewGroup[4];
    /**
     * Result icon of each option, indexed like optionContainers; it is set in onBind and shown
     * only when that option is tapped.
     */
    private ImageView[] optionImages = new ImageView[4];

    private ViewSwitcher hintSwitcher;

    private ImageView wordImage;
    private AudioPlayer wordPlayer;
    private AudioClickController wordAudioHelper;

    private ImageView exampleImage;
    private AudioPlayer examplePlayer;
    private AudioClickController exampleAudioHelper;

    /**
     * Child of hintSwitcher now shown; 0 pairs with the word audio, any larger value with the
     * example audio.
     */
    private int hintIndex = 0;
    /**
     * Set by a tap and cleared by onBind; onPause sends its count event only while this is true.
     */
    private boolean answered = false;

    public ListenFragment(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        final LayoutInflater inflater = LayoutInflater.from(context);
        createView(inflater, this);
    }

    public ListenFragment(Context context, int mode) {
        this(context, null, 0, mode);
    }

    // inflate view from xml layout
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.plusreview_fragment_listen_portrait, container, true);

        final ViewGroup optionContainer = (ViewGroup) view.findViewById(R.id.option_container);
        for (int i = 0; i < 4; i++) {
            // Each slot of option_container wraps the real option, so the outer child is replaced
            // by its first child, which holds the meaning text at 0 and the result icon at 1.
            optionContainers[i] = (ViewGroup) optionContainer.getChildAt(i);
            optionContainers[i] = (ViewGroup) optionContainers[i].getChildAt(0);
            // onClick reads this index tag to map a tapped view back to its slot in topics and
            // optionImages.
            optionContainers[i].setTag(Integer.valueOf(i));

            optionImages[i] = (ImageView) optionContainers[i].getChildAt(1);
        }

        hintSwitcher = (ViewSwitcher) view.findViewById(R.id.hint_switcher);

        wordImage = (ImageView) view.findViewById(R.id.plusreview_listen_word);
        ThemeResUtil.setSpeakWordBg(getContext(), wordImage);

        exampleImage = (ImageView) view.findViewById(R.id.plusreview_listen_example);
        ThemeResUtil.setSpeakSeBg(getContext(), exampleImage);

        return view;
    }

    // bind data to view
    @Override
    public void onBind() {
        super.onBind();

        answered = false;

        // Reads topics 0 to 3, so at least four records are needed here.
        for (int i = 0; i < 4; i++) {
            optionContainers[i].setOnClickListener(this);
            optionContainers[i].setBackgroundResource(R.drawable.button_study_word_option);

            final TopicRecord record = topics.get(i);
            final int topicId = record.topicId;

            final TextView text = (TextView) optionContainers[i].getChildAt(0);
            text.setText(TextUtils.isEmpty(record.wordMean) ? "" : record.wordMean.trim());

            // The right or wrong icon is picked now and kept hidden, so a tap only has to make it
            // visible.
            if (isCorrect(topicId)) {
                BitmapCache.setCachedImage(optionImages[i], R.drawable.ic_result_mid_right);
            } else {
                BitmapCache.setCachedImage(optionImages[i], R.drawable.ic_result_mid_wrong);
            }

            optionImages[i].setVisibility(View.GONE);
        }

        // The players are created in attachActivity; if that has not run yet, these controllers
        // are given null players.
        wordAudioHelper = new AudioClickController(wordPlayer, currentTopic, currentTopic.wordAudio, wordImage);
        exampleAudioHelper = new AudioClickController(examplePlayer, currentTopic, currentTopic.sentenceAudio, exampleImage);
    }

    @Override
    public void attachActivity(Activity activity) {
        super.attachActivity(activity);
        wordPlayer = new AudioPlayer(activity);
        examplePlayer = new AudioPlayer(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rewinds the switcher and counter to child 0, so the next question starts at the word
        // hint.
        resetHint();
        hintIndex = 0;

        if (wordPlayer != null) {
            wordPlayer.stop();
        }

        if (examplePlayer != null) {
            examplePlayer.stop();
        }

        // At most one count event per pause, only when an option was tapped and defaultPattern is
        // 1.
        if (answered && defaultPattern == 1) {
            StatsManager.getInstance()
                    .createEvent(1,
                            "review_listen_count", "review", "count")
                    .addValue("count", 1)
                    .addValue("count_id", "c_review_listen")
                    .setListener(CountMerger.getInstance())
                    .send(getContext());
        }
    }

    @Override
    public boolean advance() {
        // With two hint children, the first call moves to 1, shows the example hint and returns
        // true. The next call reaches 2, past the last child, so it goes back to child 0 without
        // audio and returns false.
        hintIndex ++;
        if (hintIndex < hintSwitcher.getChildCount()) {
            showHint(hintIndex);
            return true;
        }

        hintIndex = 0;
        showHint(-1);
        return false;
    }

    // 显示助记
    private void showHint(int index) {
        if (index == 0) {
            wordAudioHelper.play();
        } else if (index > 0) {
            exampleAudioHelper.play();
        }

        // -1 shows child 0, but the branches above play nothing for it.
        if (index < 0) {
            hintSwitcher.setDisplayedChild(0);
        } else {
            hintSwitcher.setDisplayedChild(index);
        }
    }

    private void resetHint() {
        if (hintSwitcher.getDisplayedChild() != 0) {
            hintSwitcher.setDisplayedChild(0);
        }
    }

    @Override
    public void playCurrent() {
        // Plays the audio that matches the hint now shown.
        if (hintIndex == 0) {
            wordAudioHelper.play();
        } else {
            exampleAudioHelper.play();
        }
    }

    @Override
    public void resetOptions(boolean reportCorrect) {
        for (int i = 0; i < optionImages.length; i++) {
            // With reportCorrect true, the tapped option (icon visible) keeps its mark and stays
            // unclickable; every other option, or all of them when it is false, becomes clickable
            // again with the default background.
            if (optionImages[i].getVisibility() != View.VISIBLE || !reportCorrect) {
                optionImages[i].setVisibility(View.GONE);
                optionContainers[i].setOnClickListener(this);
                optionContainers[i].setBackgroundResource(R.drawable.button_study_word_option);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();

        optionImages[position].setVisibility(View.VISIBLE);

        // Removing every listener allows one answer until onBind or resetOptions restores them.
        for (ViewGroup option : optionContainers) {
            option.setOnClickListener(null);
        }

        optionContainers[position].setBackgroundResource(
            isCorrect(topics.get(position).topicId) ?
                    R.drawable.button_study_word_option_right
                    : R.drawable.button_study_word_option_wrong);

        reportResult(topics.get(position).topicId);

        answered = true;
    }
}
