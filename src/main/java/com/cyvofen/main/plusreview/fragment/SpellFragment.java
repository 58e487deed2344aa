/*
 * A spelling exercise view. onBind fills the meaning, the letter hint and a hidden sentence with
 * the word blanked out. The submit button checks the typed text and reports the topic id or -1
 * through reportResult. advance() reveals the sentence as the only hint, and resetOptions
 * re-enables typing, either clearing the box or keeping the wrong answer. The mode passed in is
 * kept as defaultPattern and only affects the letter hint.
 */
package com.cyvofen.main.plusreview.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvofen.client.business.util.ZPackUtils;
import com.cyvofen.main.fragment.PatternBaseFragment;
import com.cyvofen.main.plusreview.activity.DefaultPreloadActivity;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Spelling: shows the meaning, the user types the word and the typed word is checked against the
 * topic's word. The mode (the default pattern) decides the letters shown beside the meaning:
 * spelling shows every other letter, spelling review (combine) all the letters shuffled, full
 * spelling none. The one hint is the example sentence with the word blanked.
 */
public class SpellFragment extends PatternBaseFragment implements View.OnClickListener {

    private TextView meanText;
    private TextView lettersText;
    private TextView sentenceText;
    private EditText input;
    private View submit;

    public SpellFragment(Context context, int mode) {
        // The mode becomes defaultPattern, which letters() compares against the activity's mode
        // constants.
        super(context, null, 0, mode);
        // The view is inflated during construction, so the widget fields are set before any bind.
        createView(LayoutInflater.from(context), this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Inflated straight into this view with attachToRoot true, so the lookups below search the
        // whole exercise.
        View view = inflater.inflate(R.layout.plusreview_fragment_spell_portrait, parent, true);
        meanText = (TextView) view.findViewById(R.id.topic_word_mean_cn);
        lettersText = (TextView) view.findViewById(R.id.spell_letters);
        sentenceText = (TextView) view.findViewById(R.id.topic_sentence);
        input = (EditText) view.findViewById(R.id.spell_input);
        submit = view.findViewById(R.id.spell_submit);
        submit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onBind() {
        // Double spaces in the meaning become line breaks, for example "n. apple  v. pick" shows
        // on two lines.
        meanText.setText(currentTopic.wordMean.replace("  ", "\n"));
        lettersText.setText(letters(currentTopic.word));
        String sentence = currentTopic.sentence == null ? "" : currentTopic.sentence;
        // The match ignores case and quotes the word, so regex characters in it are taken
        // literally. Every occurrence is blanked, including inside longer words: for "run", "Run,
        // running" becomes "______, ______ning".
        sentenceText.setText(sentence.replaceAll("(?i)" + Pattern.quote(currentTopic.word), "______"));
        sentenceText.setVisibility(GONE);
        // Clears any text left from the previous word.
        resetOptions(false);
    }

    /**
     * In MODE_SPELL, odd positions are blanked: "apple" gives "a _ p _ e". In MODE_SPELL_COMBINE,
     * all letters are shuffled, such as "p e a l p". Any other mode clears the list and shows an
     * empty line.
     */
    private CharSequence letters(String word) {
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < word.length(); i++) {
            letters.add(defaultPattern == DefaultPreloadActivity.MODE_SPELL && i % 2 == 1
                    ? "_" : String.valueOf(word.charAt(i)));
        }
        if (defaultPattern == DefaultPreloadActivity.MODE_SPELL_COMBINE) {
            Collections.shuffle(letters);
        } else if (defaultPattern != DefaultPreloadActivity.MODE_SPELL) {
            letters.clear();
        }
        return TextUtils.join(" ", letters);
    }

    @Override
    public void onClick(View v) {
        // Surrounding spaces and letter case are ignored, so " Apple " counts as "apple".
        boolean right = input.getText().toString().trim().equalsIgnoreCase(currentTopic.word);
        input.setTextColor(getResources().getColor(right ? R.color.study_word : R.color.business_dt0));
        // Submit stays disabled until resetOptions runs, either after a wrong answer or at the
        // next bind, so one answer is reported per attempt.
        submit.setEnabled(false);
        reportResult(right ? currentTopic.topicId : -1);
    }

    /** Shows the sentence once; false when there is none or it is already shown. */
    @Override
    public boolean advance() {
        // The sentence is hidden again by every onBind, so each word gets this one hint once.
        if (sentenceText.getVisibility() == VISIBLE || TextUtils.isEmpty(sentenceText.getText())) {
            return false;
        }
        sentenceText.setVisibility(VISIBLE);
        return true;
    }

    @Override
    public void playCurrent() {
        ZPackUtils.loadAudioCompat(audioPlayer, currentTopic, currentTopic.wordAudio);
    }

    /** Lets the user type again; with keepAnswer the wrong word stays, marked, to be corrected. */
    @Override
    public void resetOptions(boolean keepAnswer) {
        // With keepAnswer the wrong text keeps its error colour; otherwise the box is emptied and
        // its colour restored.
        if (!keepAnswer) {
            input.setText("");
            input.setTextColor(getResources().getColor(R.color.main_color_main_word));
        }
        submit.setEnabled(true);
    }
}
