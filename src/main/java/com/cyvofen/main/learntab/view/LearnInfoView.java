/*
 * Renders the learn-tab card for the current word book: days left, today's studied count, a
 * finished/total tag and an animated progress bar, plus an offline word-data button whose label
 * and state follow a numeric status. The card starts invisible. It becomes visible only when
 * refreshCardView runs with a nonzero daily plan or when setError(true) is called. Taps on the ad,
 * word list, plan-adjust, download and refresh controls pass through one shared listener to a
 * LearnInfoPresenter set with setPresenter. The presenter also hears when a progress animation
 * ends, and clear should be called on teardown to stop a running animation.
 */
package com.cyvofen.main.learntab.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.client.business.util.CustomFont;
import com.cyvofen.client.business.util.NoProguard;
import com.cyvofen.client.business.util.SimpleSpannableBuilder;
import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.business.view.ThrottledClickListener;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.progress.OfflineResourceManager;
import com.cyvofen.main.rx.BookAdObservables;
import com.cyvofen.main.utils.school.SchoolModeUtils;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.PlanWordsLearnBinding;

import java.util.Locale;

public class LearnInfoView extends LinearLayout implements NoProguard {

    /**
     * Receives every user action from the card, plus the end of each progress animation.
     */
    public interface LearnInfoPresenter {
        void onOfflineDownloadClick();

        void onWordListClick();

        void onProgressAnimationEnd();

        void onPlanAdjustClick();

        void onRefreshClick();

        void onBookAdClick();
    }

    /**
     * Last target given to animProgress; -1 means none yet, so the next target always animates,
     * and resetProgress puts this back.
     */
    private int mLastProgress = -1;

    /**
     * Chooses the study or review label in getScheduleProgressString and is updated on each
     * refreshCardView.
     */
    private boolean mIsNewLearn = true;

    private LearnInfoPresenter mPresenter;

    /**
     * Created in initView during construction, so it is set before any public method can run.
     */
    private PlanWordsLearnBinding mBinding;

    /**
     * Animator currently driving the bar; it is cancelled before a new one replaces it.
     */
    private ValueAnimator mProgressAnimator;

    /**
     * All three constructors call initView, so the binding exists however the view is created.
     */
    public LearnInfoView(Context context) {
        super(context);
        initView(context);
    }

    public LearnInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LearnInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setPresenter(LearnInfoPresenter presenter) {
        mPresenter = presenter;
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout and
        // getRoot is that child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.plan_words_learn, this, true);
        ThemeResUtil.setCyvofenProgress(context, mBinding.progressBar, 50,
                context.getResources().getColor(R.color.main_color_background_gray),
                context.getResources().getColor(R.color.main_color_link_blue));
        mBinding.setTypeface(CustomFont.getFont(4));
        // mOnClickListener is a field initializer, which Java runs before the constructor body
        // calls initView, so it is already non-null here; the one listener tells the five controls
        // apart by view id.
        mBinding.bookAd.setOnClickListener(mOnClickListener);
        mBinding.wordlist.setOnClickListener(mOnClickListener);
        mBinding.planAdjust.setOnClickListener(mOnClickListener);
        mBinding.offlineDownloadView.setOnClickListener(mOnClickListener);
        mBinding.refresh.setOnClickListener(mOnClickListener);

        // INVISIBLE keeps the card's layout space while it is hidden; refreshCardView or
        // setError(true) shows it.
        mBinding.getRoot().setVisibility(INVISIBLE);
    }

    /**
     * Passes 0 for today's learned count, so the remaining days come from the unfinished words
     * alone.
     */
    public void refreshCardView(String bookname, int zhiDayStudyed, int daliyPlanCount,
                                int finishedNewWordsCount, int totalNewWordsCount, boolean isNewLearn) {
        refreshCardView(bookname, zhiDayStudyed, daliyPlanCount, finishedNewWordsCount,
                0, totalNewWordsCount, isNewLearn);
    }

    // 重新刷新UI组件
    public void refreshCardView(String bookname, int realTodayStudied, int daliyPlanCount,
                                int finishedNewWordsCount, int todayLearnedCount, int totalNewWordsCount, boolean isNewLearn) {
        // A zero daily plan returns before anything changes, which also keeps the division below
        // from having a zero divisor.
        if (daliyPlanCount == 0) {
            return;
        }

        // 当前如果处于error状态，则需要恢复
        mBinding.getRoot().setVisibility(VISIBLE);

        mIsNewLearn = isNewLearn;
        mBinding.bookName.setText(bookname);
        mBinding.todayCountTag.setVisibility(VISIBLE);
        // Locale.US keeps the digits ASCII whatever the device locale is.
        mBinding.subtitleText.setText(String.format(Locale.US, "%d", realTodayStudied));

        // Ceiling division of the remaining new words by the daily plan: 95 left at 20 per day
        // gives (95+19)/20 = 5 days. Words learned today are added back, so the count runs from
        // the start of today, today included.
        int remainDays = (totalNewWordsCount - finishedNewWordsCount + todayLearnedCount + daliyPlanCount - 1) / daliyPlanCount;
        mBinding.daysLeftTag.setVisibility(VISIBLE);

        mBinding.titleText.setText(String.format(Locale.US, "%d", remainDays));
        // The finished and total counts fill the format arguments of the progress-tag string
        // resource.
        mBinding.progressTag.setText(getContext().getString(R.string.learn_tab_progress_tag, finishedNewWordsCount, totalNewWordsCount));

        // Scales the finished count onto the bar's range, multiplying before dividing to keep
        // precision: 30 of 120 words with a max of 100 gives 3000/120 = 25.
        final int max = totalNewWordsCount == 0 ? finishedNewWordsCount * mBinding.progressBar.getMax() : (finishedNewWordsCount * mBinding.progressBar.getMax() / totalNewWordsCount);
        mBinding.planAdjust.setVisibility(VISIBLE);
        mBinding.divider.setVisibility(VISIBLE);
        // In school mode the download button stays hidden, and updateOfflineStatus hides it there
        // as well.
        mBinding.offlineDownloadView.setVisibility(SchoolModeUtils.isSchoolMode(getContext()) ? GONE : VISIBLE);
        mBinding.wordlist.setVisibility(VISIBLE);
        mBinding.progressBar.setVisibility(VISIBLE);
        // The bar animates only when this target differs from the last one.
        animProgress(max);
    }

    /**
     * setError(false) hides the whole card, not just the error tip, so a later refreshCardView is
     * what shows it again; the download button is hidden in both cases.
     */
    public void setError(boolean isError) {
        Logger2.log("LearnInfoView", "setError");

        mBinding.getRoot().setVisibility(isError ? VISIBLE : INVISIBLE);
        mBinding.errorTip.setVisibility(isError ? VISIBLE : GONE);
        mBinding.refresh.setVisibility(isError ? VISIBLE : GONE);

        mBinding.offlineDownloadView.setVisibility(GONE);
    }

    /**
     * Returns the TextView that shows today's studied count, so callers can change it directly.
     */
    public TextView getDaylyView() {
        return mBinding.subtitleText;
    }

    /**
     * Maps status.state to the button's look and label; state 5 and any value other than 0–4 and 6
     * throw IllegalStateException.
     */
    public void updateOfflineStatus(OfflineResourceManager.Status status, float progress) {
        Logger2.log("LearnInfoView", "updateOfflineStatus: " + status);
        if (SchoolModeUtils.isSchoolMode(getContext())) {
            mBinding.offlineDownloadView.setVisibility(GONE);
            return;
        }

        // Only a finished download with a positive total disables the button; every other status
        // leaves it clickable.
        mBinding.offlineDownloadView.setEnabled(!((status.state == 6)
                && (status.total > 0)));
        switch (status.state) {
            case 0:
                // While checking, the button appears only if the refresh control is not showing,
                // so it does not join an error card; the other states show it unconditionally.
                if (mBinding.refresh.getVisibility() != VISIBLE) {
                    mBinding.offlineDownloadView.setVisibility(VISIBLE);
                }
                mBinding.offlineDownloadView.setNormalState();
                mBinding.offlineDownloadView.setText("正在检测");
                break;
            case 1:
                mBinding.offlineDownloadView.setVisibility(VISIBLE);
                // Idle with a positive total is shown as a paused download to resume, and idle
                // with a zero total shows the plain data label.
                if (status.total > 0) {
                    mBinding.offlineDownloadView.setPausedState();
                    mBinding.offlineDownloadView.setText("继续下载");
                } else {
                    mBinding.offlineDownloadView.setNormalState();
                    mBinding.offlineDownloadView.setText("单词数据");
                }
                break;
            case 2:
                mBinding.offlineDownloadView.setVisibility(VISIBLE);
                mBinding.offlineDownloadView.setProgress(0);
                mBinding.offlineDownloadView.setText("准备下载");
                break;
            case 3:
                mBinding.offlineDownloadView.setVisibility(VISIBLE);
                // Integer percentage: 37 of 120 downloaded gives 3700/120 = 30.
                mBinding.offlineDownloadView.setProgress(status.downloaded * 100 / status.total);
                mBinding.offlineDownloadView.setText("正在下载");
                break;
            case 4:
                mBinding.offlineDownloadView.setVisibility(VISIBLE);
                mBinding.offlineDownloadView.setPausedState();
                mBinding.offlineDownloadView.setText("继续下载");
                break;
            case 6:
                // Finished with a zero total hides the button instead of showing it as completed.
                if (status.total > 0) {
                    mBinding.offlineDownloadView.setVisibility(VISIBLE);
                    mBinding.offlineDownloadView.setFinishedState();
                    mBinding.offlineDownloadView.setText("下载完成");
                } else {
                    mBinding.offlineDownloadView.setVisibility(GONE);
                }
                break;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Makes the next refreshCardView animate even if its target equals the previous one.
     */
    public void resetProgress() {
        mLastProgress = -1;
    }

    /**
     * Animates from the bar's current progress to the target, so a new target picked up
     * mid-animation continues from where the bar stopped.
     */
    private void animProgress(int currentProgress) {
        if (currentProgress == mLastProgress) {
            return;
        }

        if (mProgressAnimator != null) {
            // Cancelling keeps two animators from writing to the bar at once.
            mProgressAnimator.cancel();
        }

        mLastProgress = currentProgress;
        mProgressAnimator = ValueAnimator.ofFloat(mBinding.progressBar.getProgress(), currentProgress);
        // Duration in milliseconds equals the distance in progress units, with a floor of 300: a
        // distance of 25 lasts 300 ms and a distance of 900 lasts 900 ms.
        mProgressAnimator.setDuration(Math.max(Math.abs(currentProgress - mBinding.progressBar.getProgress()), 300));
        mProgressAnimator.setStartDelay(200);
        mProgressAnimator.setInterpolator(new DecelerateInterpolator());
        mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The float value is truncated to an int because the bar takes whole steps.
                mBinding.progressBar.setProgress((int) value);
            }
        });

        mProgressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The presenter may not be set yet, so the callback is skipped when it is null.
                if (mPresenter != null) {
                    mPresenter.onProgressAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        mProgressAnimator.start();
    }

    /**
     * Builds a mode label, the finished count and " / total" as three spans, each with its own
     * size and color.
     */
    private CharSequence getScheduleProgressString(int finishedCount, int totalCount) {
        SimpleSpannableBuilder builder = new SimpleSpannableBuilder();
        builder.append(getContext().getString(mIsNewLearn ? R.string.learn_tab_learninfo_study : R.string.learn_tab_learninfo_review),
                new TextAppearanceSpan(null, Typeface.NORMAL, getResources().getDimensionPixelSize(R.dimen.T2), ColorStateList.valueOf(getResources().getColor(R.color.gray_title)), null));
        builder.append(Integer.toString(finishedCount), new TextAppearanceSpan(null, Typeface.NORMAL, DensityUtil.dipToPx(getContext(), 16.0F), ColorStateList.valueOf(0xff8e8b86), null));
        builder.append(" / " + Integer.toString(totalCount), new TextAppearanceSpan(null, Typeface.NORMAL, DensityUtil.dipToPx(getContext(), 16.0F), ColorStateList.valueOf(0xffc3c1bd), null));
        return builder.build();
    }

    /**
     * A non-null ad shows the button with show_name and stores the info in its tag along with the
     * padding view; null hides both and clears the tag.
     */
    public void setBookInfo(BookAdObservables.BookAdInfo adInfo) {
        if (adInfo != null) {
            mBinding.bookAd.setVisibility(VISIBLE);
            mBinding.bookAd.setText(adInfo.show_name);
            mBinding.bookAd.setTag(adInfo);
            mBinding.planPadding.setVisibility(VISIBLE);
        } else {
            mBinding.bookAd.setVisibility(GONE);
            mBinding.bookAd.setTag(null);
            mBinding.planPadding.setVisibility(GONE);
        }
    }

    /**
     * Returns whatever setBookInfo last stored, which is null when no ad is shown.
     */
    public BookAdObservables.BookAdInfo getBookTag() {
        return (BookAdObservables.BookAdInfo) mBinding.bookAd.getTag();
    }

    private OnClickListener mOnClickListener = new ThrottledClickListener() {
        @Override
        public void onClick(View v) {
            // The superclass handler runs first on every tap, before the presenter is consulted.
            super.onClick(v);
            // Taps made before setPresenter are dropped.
            if (mPresenter == null) return;
            switch (v.getId()) {
                case R.id.book_ad:
                    mPresenter.onBookAdClick();
                    break;
                case R.id.wordlist:
                    mPresenter.onWordListClick();
                    break;
                case R.id.plan_adjust:
                    mPresenter.onPlanAdjustClick();
                    break;
                case R.id.offline_download_view:
                    mPresenter.onOfflineDownloadClick();
                    break;
                case R.id.refresh:
                    mPresenter.onRefreshClick();
                    // After a refresh request the error tip and refresh button hide at once, while
                    // the card itself stays visible.
                    mBinding.errorTip.setVisibility(View.GONE);
                    mBinding.refresh.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only update listeners are removed, so the end listener stays attached and the presenter's
     * end callback can still fire when the animator is cancelled.
     */
    public void clear() {
        if (mProgressAnimator != null) {
            mProgressAnimator.removeAllUpdateListeners();
            mProgressAnimator.cancel();
        }
    }

    /**
     * Shows or collapses the spacer above the card.
     */
    public void setExtraTopPadding(boolean enable) {
        mBinding.topPadding.setVisibility(enable ? VISIBLE : GONE);
    }
}
