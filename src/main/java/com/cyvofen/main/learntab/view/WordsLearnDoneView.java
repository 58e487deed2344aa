/*
 * Shows the end-of-study card for a word book in one of four forms: plan finished, the day's
 * review finished with a record count, and all new words done with or without a continue button.
 * Each show method sets the book name, the tip, the sub-tip's visibility and the continue button's
 * visibility, so calling one replaces what the previous one set. A tap on the continue button goes
 * to the DoneListener given to setPresenter and is ignored while none is set.
 */
package com.cyvofen.main.learntab.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvofen.client.business.util.CustomFont;
import com.cyvofen.main.utils.school.SchoolModeUtils;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WordsBookDoneBinding;

public class WordsLearnDoneView extends LinearLayout {

    public static final String TAG = "WordsLearnDoneView";

    /**
     * Stays null until setPresenter is called, and onDoneButtonClick checks for that.
     */
    private DoneListener listener;

    private WordsBookDoneBinding binding;

    public WordsLearnDoneView(Context context) {
        super(context);
        initView(context);
    }

    public WordsLearnDoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WordsLearnDoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_words_book_done, this, true);
        binding.setTypeface(CustomFont.getFont(4));
        // The method reference sends continue-button taps to onDoneButtonClick.
        binding.continueToOthers.setOnClickListener(this::onDoneButtonClick);
    }

    private void onDoneButtonClick(View v) {
        if (listener != null) {
            listener.onStartOtherStudy();
        }
    }

    /**
     * 展示课程结束状态
     */
    public void showFinished(String bookName) {
        binding.bookName.setText(bookName);
        binding.tip.setText(getContext().getString(R.string.learn_tab_gratulation_finish));
        // The sub-tip is hidden first and then shown with the enter-review hint only outside
        // school mode, so school mode ends with it gone.
        binding.subTip.setVisibility(GONE);
        if (!SchoolModeUtils.isSchoolMode(getContext())) {
            binding.subTip.setVisibility(VISIBLE);
            binding.subTip.setText(R.string.learn_tab_gratulation_enter_review);
        }
        binding.continueToOthers.setVisibility(VISIBLE);
    }

    /**
     * 展示单日复习结束状态
     */
    public void showReviewFinished(String bookName, int records) {
        binding.bookName.setText(bookName);
        // The record count fills the format argument of the review-finished string.
        binding.tip.setText(getContext().getString(R.string.learn_tab_gratulation_review_finish, records));
        binding.subTip.setVisibility(VISIBLE);
        binding.subTip.setText(R.string.learn_tab_gratulation_enter_next_review);
        binding.continueToOthers.setVisibility(VISIBLE);
    }

    /**
     * 展示单日新词全部学完状态
     */
    public void showAllKilled(String bookName) {
        binding.bookName.setText(bookName);
        binding.tip.setText(getContext().getString(R.string.learn_tab_gratulation_all_killed));
        binding.subTip.setVisibility(GONE);
        binding.continueToOthers.setVisibility(VISIBLE);
    }

    /**
     * 展示单日新词全部学完状态
     */
    public void showAllKilledNoAction(String bookName) {
        binding.bookName.setText(bookName);
        binding.tip.setText(getContext().getString(R.string.learn_tab_gratulation_all_killed));
        binding.subTip.setVisibility(GONE);
        binding.continueToOthers.setVisibility(GONE);
    }

    /**
     * Stores the DoneListener that receives continue-button taps; passing null stops those
     * callbacks.
     */
    public void setPresenter(DoneListener listener) {
        this.listener = listener;
    }

    public interface DoneListener {
        void onStartOtherStudy();
    }
}
