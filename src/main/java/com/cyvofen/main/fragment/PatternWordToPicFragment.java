/*
 * Runs one word-to-picture quiz round as a custom view: the current topic's word, phonetic and
 * hints are shown above four picture options, and tapping a picture reports that option's topic
 * id. onBind fills everything from currentTopic and topics, builds the ordered hintTypes list and
 * resets hintIndex to -1; each advance call then reveals the next hint, with the etyma breakdown
 * shown in the word view itself and the other hints through a ViewAnimator. A tap disables all
 * four pictures until resetOptions re-attaches their listeners, and onPause clears the pictures
 * and marks.
 */
package com.cyvofen.main.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.util.CustomFont;
import com.cyvofen.client.business.util.SimpleSpannableBuilder;
import com.cyvofen.client.business.util.StringUtil;
import com.cyvofen.client.business.util.ZPackUtils;
import com.cyvofen.main.utils.BitmapCache;
import com.cyvofen.main.utils.EtymaSplitter;
import com.cyvofen.main.utils.RichTextUtils;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.List;

public class PatternWordToPicFragment extends PatternBaseFragment implements View.OnClickListener {

    private static final int MEAN_EN_HINT = 2;
    private static final int SENTENCE_HINT = 1;
    private static final int ETYMA_HINT = 0;

    TextView wordView;

    TextView phoneticView;

    TextView etymaView;

    /**
     * Colour-coded "part+part" form of the word, built in onBind and swapped into wordView while
     * the etyma is expanded.
     */
    CharSequence spannedWord;

    private ViewAnimator hintSwitcher;

    private TextView sentenceView;

    private TextView meanEnView;

    private TextView meanCnView;

    /**
     * Position in hintTypes of the hint currently shown; -1 means none is shown, as set at the end
     * of onBind.
     */
    private int hintIndex;
    /**
     * Hint types in reveal order, rebuilt on each bind: etyma first when present, then sentence,
     * English meaning and Chinese meaning (type 3).
     */
    private List<Integer> hintTypes = new ArrayList<>(3);

    /**
     * Parallel arrays indexed by option position 0..3, filled in createView from the option
     * layout.
     */
    ImageView[] resultImages = new ImageView[4];
    ImageView[] optionImages = new ImageView[4];
    TextView[] optionTexts = new TextView[4];

    public PatternWordToPicFragment(Context context, int pattern) {
        this(context, null, 0, pattern);
    }

    public PatternWordToPicFragment(
            Context context, AttributeSet attrs, int defStyleAttr, int pattern) {
        super(context, attrs, defStyleAttr, pattern);
        // Inflates straight into this view, because the class itself is the ViewGroup passed as
        // container.
        createView(LayoutInflater.from(context), this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(
            R.layout.fragment_learning_example_pattern_word_to_pic_portrait, container, true);

        wordView = (TextView) view.findViewById(R.id.topic_word);
        phoneticView = (TextView) view.findViewById(R.id.topic_phonetic);
        CustomFont.setFont(phoneticView, 3);
        etymaView = (TextView) view.findViewById(R.id.topic_etyma);
        hintSwitcher = (ViewAnimator) view.findViewById(R.id.hint_switcher);

        sentenceView = (TextView) view.findViewById(R.id.topic_sentence);
        meanEnView = (TextView) view.findViewById(R.id.topic_mean_en);
        meanCnView = (TextView) view.findViewById(R.id.topic_mean_cn);

        final ViewGroup optionContainer= (ViewGroup) view
                .findViewById(R.id.option_container);

        hintSwitcher.setInAnimation(this.getContext(),
                R.anim.business_push_up_in);

        // Each option must be a FrameLayout wrapping a FrameLayout whose children are the option
        // image at 0, the meaning text at 1 and the result mark at 2; any other structure fails
        // these casts.
        for (int i=0; i<4; i++) {
            FrameLayout pictureFrame = (FrameLayout)((FrameLayout) optionContainer.getChildAt(i)).getChildAt(0);

            ImageView i1 = (ImageView) pictureFrame.getChildAt(0);
            ImageView i2 = (ImageView) pictureFrame.getChildAt(2);
            TextView t1 = (TextView) pictureFrame.getChildAt(1);

            optionImages[i] = i1;
            optionImages[i].setSoundEffectsEnabled(false);
            resultImages[i] = i2;
            optionTexts[i] = t1;
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // The tag is the option position set in onBind, so it indexes both topics and
        // resultImages.
        int index = (Integer) v.getTag();
        int optionTopicId = topics.get(index).topicId;
        resultImages[index].setVisibility(View.VISIBLE);

        // Removing every listener allows one answer per round until resetOptions puts the
        // listeners back.
        for (ImageView option : optionImages) {
            option.setOnClickListener(null);
        }

        reportResult(optionTopicId);
    }

    @Override
    public boolean advance() {
        // Example: with hintTypes [0, 1, 3], successive calls move hintIndex -1 to 0, 1 and 2, and
        // the fourth call returns false; an empty list gives size - 1 == -1, so the first call
        // already returns false.
        if (hintIndex == hintTypes.size() - 1) return false;
        hintIndex++;

        showHint(hintIndex);
        return true;
    }

    private void showHint(int hint) {
        // -1 is the no-hint state used right after binding.
        if (hint == -1) {
            hintSwitcher.setVisibility(GONE);
            hideEtyma();
            return;
        }

        int type = hintTypes.get(hint);

        // The etyma is shown inside the word view, not in the switcher, so the switcher is hidden
        // for it.
        if (type == ETYMA_HINT) {
            hintSwitcher.setVisibility(GONE);
            showEtyma();
            return;
        }
        hintSwitcher.setVisibility(VISIBLE);
        // hint types 1..3 map to the switcher's children 0..2
        hintSwitcher.setDisplayedChild(type - 1);
        // The sentence hint plays the sentence audio; both meaning hints replay the word audio.
        // Moving past the etyma leaves it expanded, because only the -1 case calls hideEtyma.
        ZPackUtils.loadAudioCompat(audioPlayer, currentTopic,
                type == SENTENCE_HINT ?
                        currentTopic.sentenceAudio : currentTopic.wordAudio);
    }

    @Override
    public void playCurrent() {
        ZPackUtils.loadAudioCompat(audioPlayer, currentTopic, currentTopic
                .wordAudio);
    }

    @Override
    public void resetOptions(boolean keepMark) {
        for (int i=0; i<4; i++) {
            // With keepMark, options whose mark is already visible stay marked and, since onClick
            // cleared their listener, stay untappable; the others are hidden and made clickable
            // again.
            if (keepMark && resultImages[i].getVisibility() == View.VISIBLE) continue;
            resultImages[i].setVisibility(View.INVISIBLE);
            optionImages[i].setOnClickListener(this);
        }
    }

    @Override
    public void onBind() {
        int iconSize = getContext().getResources().getDimensionPixelSize(R.dimen.T5);
        int color = getResources().getColor(R.color.study_word);
        // Cleared before rebuilding so hints from the previous topic do not carry over.
        hintTypes.clear();

        wordView.setText(currentTopic.word);

        // set phonetic
        if (TextUtils.isEmpty(currentTopic.phonetic)) {
            phoneticView.setVisibility(GONE);
        } else {
            phoneticView.setText(currentTopic.phonetic);
            phoneticView.setVisibility(VISIBLE);
        }

        // set etyma
        if (TextUtils.isEmpty(currentTopic.wordEtyma) || TextUtils.isEmpty(currentTopic.wordEtyma.trim())) {
            int etymaColor = getResources().getColor(R.color.study_word_normal);
            wordView.setTextColor(etymaColor);
            wordView.setOnClickListener(null);
        } else {
            wordView.setTextColor(color);
            List<String> etymaList = EtymaSplitter.split(currentTopic.word, currentTopic.wordEtyma);
            int normalColor = getResources().getColor(R.color.study_word_normal);
            int plusColor = getResources().getColor(R.color.main_color_word_b8);

            // Example: parts ["in", "spect", "ion"] become "in+spect+ion", with the first and last
            // parts in the study colour, "spect" in the normal colour and each "+" in its own
            // colour; a single part gets no "+".
            if (etymaList.size() > 0) {
                SimpleSpannableBuilder builder = new SimpleSpannableBuilder();
                builder.append(etymaList.get(0), new ForegroundColorSpan(color));
                for (int i = 1; i < etymaList.size(); i++) {
                    builder.append("+", new ForegroundColorSpan(plusColor));
                    builder.append(etymaList.get(i),
                            new ForegroundColorSpan(i == etymaList.size() - 1 ? color
                                    : normalColor));
                }
                spannedWord = builder.build();
                wordView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (etymaView.getVisibility() == View.VISIBLE) {
                            hideEtyma();
                        } else {
                            // Opening the etyma by tap counts as the first hint: the etyma is
                            // always at index 0 when present, so the next advance moves on to
                            // index 1.
                            if (hintIndex < 0) {
                                hintIndex = 0;
                            }
                            showEtyma();
                        }
                    }
                });

                etymaView.setText(currentTopic.wordEtyma);
                hintTypes.add(ETYMA_HINT);
            }

        }

        // Collapsed on every bind, which also lets the GONE check in showEtyma pass for the new
        // topic.
        etymaView.setVisibility(GONE);

        // set hint
        if (!TextUtils.isEmpty(currentTopic.sentence)) {
            RichTextUtils.setSentence(sentenceView, currentTopic);
            if (!TextUtils.isEmpty(currentTopic.sentenceTrans)) {
                // The translation goes on its own line under the sentence.
                sentenceView.append("\n" + currentTopic.sentenceTrans);
            }
            hintTypes.add(SENTENCE_HINT);
        }

        if (!TextUtils.isEmpty(currentTopic.wordMeanEn)) {
            RichTextUtils.setMeanEn(meanEnView, currentTopic);
            hintTypes.add(MEAN_EN_HINT);
        }

        if (!TextUtils.isEmpty(currentTopic.wordMean)) {
            RichTextUtils.setMeanCn(meanCnView, currentTopic);
            hintTypes.add(3);
        }

        // set images
        for (int i=0; i<4; i++) {
            // Expects topics to hold at least four entries, one per picture option.
            TopicRecord topic = topics.get(i);
            // Cleared first so the previous topic's picture does not show while the new one loads;
            // a failed load shows the broken-image drawable.
            optionImages[i].setImageDrawable(null);
            ZPackUtils.loadImageCompat(topic, topic.imagePath)
                    .error(R.drawable.image_broke_normal_default).into(optionImages[i]);
            optionImages[i].setTag(i);
            optionImages[i].setOnClickListener(this);

            // The meaning caption under each picture follows the show_image_mean preference, which
            // counts as true when unset.
            if (PreferenceHelper.getBoolean("show_image_mean", true)) {
                optionTexts[i].setText(StringUtil.unlines(topic.wordMean));
                optionTexts[i].setVisibility(VISIBLE);
            } else {
                optionTexts[i].setVisibility(GONE);
            }

            resultImages[i].setVisibility(View.INVISIBLE);

            // The mark is chosen now, right or wrong per topic through isCorrect, and only made
            // visible when that picture is tapped.
            int res = isCorrect(topic.topicId) ? R.drawable.ic_study_result_pic_right :
                    R.drawable.ic_study_result_pic_wrong;
            BitmapCache.setCachedImage(resultImages[i], res);
        }

        // Starts with no hint shown; advance reveals them one at a time.
        hintIndex = -1;
        showHint(hintIndex);
    }

    private void showEtyma() {
        // The visibility check turns repeat calls into no-ops, so the expand sound, gated by the
        // sound_effect preference, plays once per expansion.
        if (etymaView.getVisibility() == GONE) {
            if (PreferenceHelper.getBoolean("sound_effect", true)) {
                audioPlayer.play(R.raw.etyma_expand);
            }
            etymaView.setVisibility(VISIBLE);
            wordView.setText(spannedWord);
            phoneticView.setVisibility(GONE);
        }
    }

    private void hideEtyma() {
        // Restores the plain word and shows the phonetic view again.
        if (etymaView.getVisibility() == VISIBLE) {
            etymaView.setVisibility(GONE);
            wordView.setText(currentTopic.word);
            phoneticView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Drops the picture drawables and, through resetOptions(false), hides every mark and
        // re-enables all options.
        for(ImageView image: optionImages) {
            image.setImageDrawable(null);
        }

        resetOptions(false);
    }
}
