/*
 * Shows a user's vocabulary history as an animated curve with value labels, week markers, a button
 * into a test and, when the current book maps to an exam, an estimated exam score. statType is
 * read from the arguments on first creation and from the saved state after that. It picks green
 * colors for 0 and orange otherwise, and decides which test the button opens. onCreateView binds
 * and colors the views, so the owner's later calls to showStats or showError must come after it.
 * The curve keeps only the newest five points, scaled into 0..1 between bounds rounded to whole
 * thousands.
 */
package com.cyvofen.client.wordtesting.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.client.business.bookinfo.BookInfoUtil;
import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.business.util.ThemeUtil;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.client.wordtesting.R;
import com.cyvofen.client.wordtesting.bean.VocabStats;
import com.cyvofen.client.wordtesting.view.VocabStatsCurveView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VocabCurveFragment extends Fragment {

    /**
     * Cap on drawn points, one for each of the five week labels week_1 to week_5; older values are
     * dropped from the front of the curve.
     */
    private static final int MAX_POINTS = 5;

    /**
     * Used both in the creation arguments and in the saved state, so statType survives recreation
     * either way.
     */
    private static final String KEY_STAT_TYPE = "stat_type";

    private TextView vocabText;
    private TextView topVocabText;
    private TextView bottomVocabText;

    // 周数
    private TextView[] weekTexts;

    // 曲线
    private VocabStatsCurveView curveView;

    // 评分
    private TextView scoreText;

    private View emptyView;

    private TextView failedText;

    /**
     * 0 selects green colors and the read test, 1 selects orange and the listen test; any other
     * value gets orange text colors but leaves the curve color unset and the button without an
     * action.
     */
    private int statType = 0;

    /**
     * The type goes into the arguments rather than a constructor, since the fragment may be
     * recreated with its no-argument constructor and only the arguments come back.
     */
    public static VocabCurveFragment newInstance(int statType) {
        VocabCurveFragment fragment = new VocabCurveFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_STAT_TYPE, statType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // Saved state wins over the arguments; getInt gives 0 if the key is absent.
        if (savedInstanceState != null) {
            statType = savedInstanceState.getInt(KEY_STAT_TYPE);
        } else if (arguments != null) {
            statType = arguments.getInt(KEY_STAT_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vocab_curve, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // curveView still holds the last bound view here, so its running animations are stopped as
        // that view goes away.
        if (curveView != null) {
            curveView.stopAnimations();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_STAT_TYPE, statType);
    }

    private void bindViews(View rootView) {
        final int themeColor = getThemeColor(getActivity(), statType);

        TextView vocabTip = (TextView) rootView.findViewById(R.id.vocab_tip);
        vocabTip.setTextColor(themeColor);

        vocabText = (TextView) rootView.findViewById(R.id.vocab);
        vocabText.setTextColor(themeColor);

        topVocabText = (TextView) rootView.findViewById(R.id.top_vocab);
        topVocabText.setTextColor(themeColor);

        bottomVocabText = (TextView) rootView.findViewById(R.id.bottom_vocab);
        bottomVocabText.setTextColor(themeColor);

        rootView.findViewById(R.id.top_vocab_divider).setBackgroundColor(themeColor);
        rootView.findViewById(R.id.bottom_vocab_divider).setBackgroundColor(themeColor);

        // week_1 is only colored and stays where the layout puts it; weeks 2 to 5 start hidden and
        // are moved into place once the curve is measured.
        TextView week1 = (TextView) rootView.findViewById(R.id.week_1);
        week1.setTextColor(themeColor);
        weekTexts = new TextView[4];
        weekTexts[0] = (TextView) rootView.findViewById(R.id.week_2);
        weekTexts[1] = (TextView) rootView.findViewById(R.id.week_3);
        weekTexts[2] = (TextView) rootView.findViewById(R.id.week_4);
        weekTexts[3] = (TextView) rootView.findViewById(R.id.week_5);
        for (TextView weekText : weekTexts) {
            weekText.setTextColor(themeColor);
            // INVISIBLE rather than GONE, so each label still gets a measured width for the
            // centering below.
            weekText.setVisibility(View.INVISIBLE);
        }

        curveView = (VocabStatsCurveView) rootView.findViewById(R.id.curve);
        curveView.setLastMarkEnabled(false);
        curveView.setCurveHighlighted(false);
        // Posting waits until after layout, so getSpaceWidth and getWidth return real sizes; the
        // activity check skips the work if the fragment was detached in the meantime.
        curveView.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }

                int spaceWidth = curveView.getSpaceWidth();

                int pLeftMargin = DensityUtil.dipToPx(getActivity(), 22.0F);
                for (int i = 0; i < weekTexts.length; ++i) {
                    TextView text = weekTexts[i];

                    int offsetW = text.getWidth() / 2;
                    offsetW = Math.max(offsetW, DensityUtil.dipToPx(getActivity(), 2.0F));

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) text.getLayoutParams();
                    // Centers label i on x = 22dp + (i+1)·spaceWidth. For example, at density 2
                    // with spaceWidth 100px and a 60px label, i=0 gives 44 + 100 - 30 = 114;
                    // half-width is never below 2dp.
                    layoutParams.leftMargin = pLeftMargin + (i + 1) * spaceWidth - offsetW;
                    text.setLayoutParams(layoutParams);
                    text.setVisibility(View.VISIBLE);
                }
            }
        });

        if (0 == statType) {
            curveView.setMainColor(ThemeUtil.getThemeColorWithAttr(getActivity(), R.attr.color_green1));
        } else if (1 == statType) {
            curveView.setMainColor(ThemeUtil.getThemeColorWithAttr(getActivity(), R.attr.color_orange1));
        }

        // 按钮
        Button goTest = (Button) rootView.findViewById(R.id.go_test);
        // Two colors for the button shape: the normal theme color and its pressed variant.
        ThemeResUtil.setBackgroundColorShape(getActivity(), goTest, themeColor,
                getThemeColor(getActivity(), statType, true), 4.0F);
        goTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statType == 0) {
                    BczWebActivityIntentFactory.BcziReadTest.go(getActivity());
                } else if (statType == 1) {
                    BczWebActivityIntentFactory.BcziListenerTest.go(getActivity());
                }
            }
        });

        // 评分
        scoreText = (TextView) rootView.findViewById(R.id.score_evaluation);

        ThemeResUtil.setBackgroundShape(getActivity(), rootView.findViewById(R.id.curve_box),
                R.attr.color_box1_bg, 2.0F);

        emptyView = rootView.findViewById(R.id.empty);

        failedText = (TextView) rootView.findViewById(R.id.failed);
        failedText.setTextColor(themeColor);
    }

    private static int getThemeColor(Context context, int statType) {
        return getThemeColor(context, statType, false);
    }

    /**
     * Any statType other than 0 falls into the orange branch.
     */
    private static int getThemeColor(Context context, int statType, boolean pressed) {
        if (statType == 0) {
            return ThemeUtil.getThemeColorWithAttr(context, pressed ? R.attr.color_green1_pressed : R.attr.color_green1);
        } else {
            return ThemeUtil.getThemeColorWithAttr(context, pressed ? R.attr.color_orange1_pressed : R.attr.color_orange1);
        }
    }

    public void showStats(VocabStats vocabStats) {
        // Cleared first so a message from an earlier showError does not stay over new data.
        failedText.setVisibility(View.GONE);
        List<Integer> curve = vocabStats == null || !vocabStats.isValid() ? null : vocabStats.getData().getVocabCurve();
        // An empty curve has no point to show, like a missing one.
        if (curve == null || curve.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);

        // Safe to dereference here: reaching this point means vocabStats was non-null and valid.
        final VocabStats.StatsContent data = vocabStats.getData();

        List<Integer> vocabCurve = curve;
        // Keeps the newest MAX_POINTS values; 7 values keep indices 2..6. subList is a view over
        // the source list, not a copy.
        if (vocabCurve.size() > MAX_POINTS) {
            vocabCurve = vocabCurve.subList(vocabCurve.size() - MAX_POINTS, vocabCurve.size());
        }

        int minVocab = Integer.MAX_VALUE;
        int maxVocab = Integer.MIN_VALUE;
        for (int vocab : vocabCurve) {
            if (vocab < minVocab) {
                minVocab = vocab;
            }
            if (vocab > maxVocab) {
                maxVocab = vocab;
            }
        }
        // Bounds round outward to thousands: a minimum of 2350 becomes 2000, and a maximum of 4120
        // becomes 5000. A maximum already at 4000 still rises to 5000, so for non-negative values
        // the top lies above the highest point.
        minVocab = minVocab / 1000 * 1000;
        maxVocab = (maxVocab + 1000) / 1000 * 1000;

        List<Float> scaledVocabCurve = new ArrayList<>(MAX_POINTS);
        for (int vocab : vocabCurve) {
            // Maps each value into 0..1. With bounds 2000..5000, 3500 gives 0.5. Equal bounds give
            // 0. The result is truncated rather than rounded to three decimals, so 2/3 becomes
            // 0.666.
            float scaledY = maxVocab != minVocab ? (vocab - minVocab) * 1.0f / (maxVocab - minVocab) : 0;
            BigDecimal bd = BigDecimal.valueOf(scaledY);
            scaledY = bd.setScale(3, BigDecimal.ROUND_DOWN).floatValue();
            scaledVocabCurve.add(scaledY);
        }

        curveView.resetData();
        // The newest value is both the curve's end label and the big number below.
        curveView.startCurveAnimation(scaledVocabCurve, String.valueOf(vocabCurve.get(vocabCurve.size() - 1)));

        vocabText.setText(String.valueOf(vocabCurve.get(vocabCurve.size() - 1)));

        topVocabText.setText(String.valueOf(maxVocab));

        bottomVocabText.setText(String.valueOf(minVocab));

        List<VocabStats.VocabEndPoint> coordinate = data.getCoordinate();

        // Score pairs of vocabulary and score. A single pair is duplicated so the two-point branch
        // runs and simply yields that pair's score.
        if (coordinate != null && 1 == coordinate.size()) {
            coordinate.add(coordinate.get(0));
        }

        final BookRecord defaultBook = UserManager.getInstance().getCurrentBook();
        String title = defaultBook == null ? null : BookInfoUtil.getExamName(defaultBook.bookId);
        // The estimate is shown only with exactly two pairs and a non-empty exam name for the
        // current book; anything else hides it.
        if (coordinate != null && 2 == coordinate.size() && !TextUtils.isEmpty(title)) {
            int bind0Vocab = coordinate.get(0).getVocabulary();
            int bind1Vocab = coordinate.get(1).getVocabulary();

            float bind0Score = coordinate.get(0).getScore();
            float bind1Score = coordinate.get(1).getScore();

            // Linear estimate through the two pairs. With (3000, 60) and (5000, 80) and a newest
            // value of 4000, it gives 60 + 1000·20/2000 = 70. Equal scores skip the division and
            // return that score.
            float estimatedScore = bind0Score;
            if (bind0Score != bind1Score) {
                estimatedScore += (vocabCurve.get(vocabCurve.size() - 1) - bind0Vocab) * (bind1Score - bind0Score)
                        / (bind1Vocab - bind0Vocab);
            }

            // The cast drops decimals, so 70.9 shows as 70. Books of exam type 5 instead show two
            // decimals, so 70.456 shows as "70.46".
            String scoreText = "" + (int) estimatedScore;
            if (isSpecialBook(defaultBook)) {
                scoreText = new DecimalFormat("#.00").format(estimatedScore);
            }
            this.scoreText.setText(getString(R.string.score_evaluation, title, scoreText));
            this.scoreText.setVisibility(View.VISIBLE);
        } else {
            this.scoreText.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the curve and hides the empty state, so only the given message is left showing.
     */
    public void showError(String errorText) {
        curveView.resetData();
        emptyView.setVisibility(View.GONE);
        failedText.setVisibility(View.VISIBLE);
        failedText.setText(errorText);
    }

    private static boolean isSpecialBook(BookRecord book) {
        return book != null && 5 == BookInfoUtil.getExamType(book.bookId);
    }

}
