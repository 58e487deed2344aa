/*
 * A compound Android view for a learning tab that swaps between a loading spinner, a single start
 * button and a row of finish buttons, and routes taps to a presenter. Callers drive it with the
 * state methods (setLoading, learning, reviewing, finishAll and the finish variants). Each of
 * these except setLoading records a LearningStatus in mStatus and then sets the visibility and
 * text of the bound views. The shared click listener reads mStatus at tap time, so one button
 * fires different presenter callbacks per state. Taps do nothing until setPresenter supplies a
 * presenter.
 */
package com.cyvofen.main.learntab.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.client.business.util.NoProguard;
import com.cyvofen.client.business.view.ThrottledClickListener;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.utils.school.SchoolModeUtils;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.MaintabButtonAreaBinding;

public class ButtonArea extends LinearLayout implements NoProguard {

    public static final String TAG = "ButtonArea";

    private MaintabButtonAreaBinding mAreaBinding;

    private ButtonAreaPresenter      mPresenter;

    /**
     * Starts as LEARNING. Each state method overwrites it before touching views, and the click
     * listener reads it when a button is tapped.
     */
    private LearningStatus           mStatus = LearningStatus.LEARNING;

    /**
     * One listener instance serves all four buttons and dispatches on the tapped view's id. It
     * calls the base class onClick before dispatching.
     */
    private ThrottledClickListener   mProtectedClickListener = new ThrottledClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);

            // Taps that arrive before setPresenter are logged and dropped.
            if (null == mPresenter) {
                Logger2.error(TAG, "NULL == mPresenter");
                return;
            }

            switch (v.getId()) {
                case R.id.want_more_button:
                    // Only FINISHING_LEARNING asks for more learning. Every other status,
                    // including FINISHING_REVIEW and FINISHED_NEW_MODE from finishWithShowOff,
                    // asks for more review.
                    if (LearningStatus.FINISHING_LEARNING.equals(mStatus)) {
                        mPresenter.onWantMoreLearning();
                    } else {
                        mPresenter.onWantMoreReview();
                    }
                    break;
                case R.id.daka_button:
                    // In FINISHED_NEW_MODE finishToday labels this button as a quiz, so the tap
                    // goes to onQuiz to match the label.
                    if (mStatus == LearningStatus.FINISHED_NEW_MODE) {
                        mPresenter.onQuiz();
                    } else {
                        mPresenter.onClockIn();
                    }
                    break;
                case R.id.start_study:
                    // FINISH_ALL relabels the start button for other study. Any other status is
                    // passed through to startLearning, so the presenter can tell learning from
                    // reviewing.
                    if (LearningStatus.FINISH_ALL.equals(mStatus)) {
                        mPresenter.onStartOtherStudy();
                    } else {
                        mPresenter.startLearning(mStatus);
                    }
                    break;
                case R.id.i_read_button_beta:
                    mPresenter.onIRead();
                    break;

            }
        }
    };

    /**
     * Every constructor runs initView, so the binding exists however the view is created.
     */
    public ButtonArea(Context context) {
        super(context);
        initView(context);
    }

    public ButtonArea(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ButtonArea(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either falls back to the default label
     * resource.
     */
    public void updateIreadButtonTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mAreaBinding.iReadButtonBeta.setText(R.string.learn_tab_button_area_ireading); // 没有配置
        } else {
            mAreaBinding.iReadButtonBeta.setText(title);
        }
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // mAreaBinding holds references to them.
        mAreaBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.maintab_button_area, this, true);

        mAreaBinding.startStudy.setOnClickListener(mProtectedClickListener);
        mAreaBinding.wantMoreButton.setOnClickListener(mProtectedClickListener);
        mAreaBinding.dakaButton.setOnClickListener(mProtectedClickListener);
        mAreaBinding.iReadButtonBeta.setOnClickListener(mProtectedClickListener);

        // The start button stays disabled until learning, reviewing or finishAll enables it.
        mAreaBinding.startStudy.setEnabled(false);

        final int textColor = getResources().getColor(R.color.main_color_words_light_button_text);
        // These three secondary buttons share one text colour, which is applied once at creation.
        final TextView[] dummyButtons = {
                mAreaBinding.dakaButton,
                mAreaBinding.wantMoreButton,
                mAreaBinding.iReadButtonBeta
        };

        for (TextView b : dummyButtons) {
            b.setTextColor(textColor);
        }
    }

    /**
     * Returns the bound start button view itself, so callers can work with it outside the state
     * methods.
     */
    public View getStartStudyButton() {
        return mAreaBinding.startStudy;
    }

    public void setPresenter(ButtonAreaPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * mStatus is left unchanged here. Only the start button is disabled, so the last status still
     * governs any tap on the other buttons.
     */
    public void setLoading() {
        mAreaBinding.startStudy.setEnabled(false);
        mAreaBinding.startStudy.setVisibility(View.VISIBLE);
        mAreaBinding.finishButtons.setVisibility(View.GONE);
        mAreaBinding.scheduleInstruction.setVisibility(View.INVISIBLE);

        mAreaBinding.contentLayout.setVisibility(View.GONE);
        mAreaBinding.loadingIcon.setVisibility(View.VISIBLE);
    }

    public void learning(int finishedCount, int newCount, int totalWords) {
        mStatus = LearningStatus.LEARNING;

        mAreaBinding.startStudy.setVisibility(View.VISIBLE);
        mAreaBinding.startStudy.setEnabled(true);
        mAreaBinding.startStudy.setText(R.string.learn_tab_star_learning);
        mAreaBinding.finishButtons.setVisibility(View.GONE);
        mAreaBinding.scheduleInstruction.setVisibility(View.VISIBLE);
        // Format arguments are passed in the order finished, new, total.
        mAreaBinding.scheduleInstruction.setText(getContext().getString(R.string.learn_tab_button_area_learning, finishedCount, newCount, totalWords));

        mAreaBinding.loadingIcon.setVisibility(View.GONE);
        mAreaBinding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The want-more button and its divider are shown only outside school mode. finishToday then
     * switches to the finish row.
     */
    public void finishLearning() {
        mStatus = LearningStatus.FINISHING_LEARNING;

        // 学校模式，不显示该按钮
        if (!SchoolModeUtils.isSchoolMode(getContext())) {
            mAreaBinding.wantMoreButton.setText(R.string.learn_tab_button_area_want_more);
            mAreaBinding.wantMoreButton.setVisibility(View.VISIBLE);
            mAreaBinding.dakaDivider.setVisibility(View.VISIBLE);
        } else {
            mAreaBinding.wantMoreButton.setVisibility(View.GONE);
            mAreaBinding.dakaDivider.setVisibility(View.GONE);
        }

        finishToday();
    }

    /**
     * The show-off label is set, but the want-more button and its divider stay hidden.
     */
    public void finishReviewing() {
        mStatus = LearningStatus.FINISHING_REVIEW;

        mAreaBinding.wantMoreButton.setText(R.string.learn_tab_button_area_show_off);
        mAreaBinding.wantMoreButton.setVisibility(View.GONE);
        mAreaBinding.dakaDivider.setVisibility(View.GONE);

        finishToday();
    }

    /**
     * Same as finishWithShowOff(false).
     */
    public void finishWithShowOff() {
        finishWithShowOff(false);
    }
    public void finishWithShowOff(boolean reviewMode) {
        // For example, with new mode enabled and reviewMode false the status is FINISHED_NEW_MODE,
        // so the daka button reads as a quiz and calls onQuiz. With reviewMode true it is
        // FINISHING_REVIEW, and the button reads as clock-in.
        mStatus = (SchoolModeUtils.isNewModeEnabled(getContext()) && !reviewMode) ? LearningStatus.FINISHED_NEW_MODE : LearningStatus.FINISHING_REVIEW;

        mAreaBinding.wantMoreButton.setText(R.string.learn_tab_button_area_show_off);
        mAreaBinding.wantMoreButton.setVisibility(View.VISIBLE);
        mAreaBinding.dakaDivider.setVisibility(View.VISIBLE);

        finishToday();
    }

    public void reviewing(int finishedCount, int totalWords) {
        mStatus = LearningStatus.REVIEWING;

        mAreaBinding.startStudy.setVisibility(View.VISIBLE);
        mAreaBinding.startStudy.setEnabled(true);
        mAreaBinding.startStudy.setText(R.string.learn_tab_start_review);
        mAreaBinding.finishButtons.setVisibility(View.GONE);
        // The show-off label is set in advance, while the finish row holding the want-more button
        // is hidden.
        mAreaBinding.wantMoreButton.setText(R.string.learn_tab_button_area_show_off);
        mAreaBinding.scheduleInstruction.setVisibility(View.VISIBLE);
        mAreaBinding.scheduleInstruction.setText(getContext().getString(R.string.learn_tab_button_area_reviewing, finishedCount, totalWords));

        mAreaBinding.loadingIcon.setVisibility(View.GONE);
        mAreaBinding.contentLayout.setVisibility(View.VISIBLE);
    }

    public void finishAll() {
        // The start button then calls onStartOtherStudy instead of startLearning.
        mStatus = LearningStatus.FINISH_ALL;

        mAreaBinding.startStudy.setVisibility(View.VISIBLE);
        mAreaBinding.startStudy.setEnabled(true);
        mAreaBinding.startStudy.setText(R.string.learn_tab_gratulation_learn_other);
        mAreaBinding.finishButtons.setVisibility(View.GONE);
        mAreaBinding.scheduleInstruction.setVisibility(View.VISIBLE);
        mAreaBinding.scheduleInstruction.setText(getContext().getString(R.string.learn_tab_button_area_finish));

        mAreaBinding.loadingIcon.setVisibility(View.GONE);
        mAreaBinding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after mStatus is set, because it picks both the instruction text and the daka label
     * from it. The start button is hidden, and its text is reset to the review label.
     */
    private void finishToday() {
        mAreaBinding.startStudy.setVisibility(View.GONE);
        mAreaBinding.startStudy.setText(R.string.learn_tab_start_review);
        mAreaBinding.finishButtons.setVisibility(View.VISIBLE);
        mAreaBinding.scheduleInstruction.setVisibility(View.VISIBLE);
        mAreaBinding.scheduleInstruction.setText(
                getContext().getString((mStatus == LearningStatus.FINISHED_NEW_MODE ? R.string.learn_tab_button_area_finish_new_mode : R.string.learn_tab_button_area_finish))
        );
        mAreaBinding.dakaButton.setText((mStatus == LearningStatus.FINISHED_NEW_MODE ? R.string.learn_tab_button_area_quiz : R.string.learn_tab_button_area_daka));

        mAreaBinding.loadingIcon.setVisibility(View.GONE);
        mAreaBinding.contentLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Receives the tap callbacks. startLearning gets the status that was current when the start
     * button was tapped.
     */
    public interface ButtonAreaPresenter {
        void startLearning(LearningStatus status);

        void onWantMoreLearning();

        void onClockIn();

        void onStartOtherStudy();

        void onIRead();

        void onWantMoreReview();

        void onQuiz();
    }

}
