/*
 * Runs a timed vocabulary test. Each question shows one word and six option buttons, and the
 * chosen answer goes to the TestManager singleton. The Result it returns either loads the next
 * question or ends the test with a score view and a background save. onCreate loads the score
 * table, binds views in setImmersiveMode, resets the count-down in applyStatusBarStyle and then
 * calls loadFirstWord; the again button repeats the last two steps. One touch listener drives
 * every option by reading the button's tag: a pair of slot index and correctness flag, or null for
 * the don't-know button.
 */
package com.cyvofen.client.wordtesting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvofen.base.BaseFragmentActivity;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.widget.DialogFragmentActivity;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.business.widget.share.HorizontalShareProxyActivity;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.wordtesting.R;
import com.cyvofen.client.wordtesting.data.VocabRecord;
import com.cyvofen.client.wordtesting.data.VocabRecordStore;
import com.cyvofen.client.wordtesting.bean.Result;
import com.cyvofen.client.wordtesting.bean.Testing;
import com.cyvofen.client.wordtesting.bean.Word;
import com.cyvofen.client.wordtesting.manager.TestManager;
import com.cyvofen.client.wordtesting.view.CountDownView;
import com.cyvofen.online.bs_studys.BSStudys;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;


public class VocabTestActivity extends BaseFragmentActivity implements View.OnClickListener {

    public static final String TAG = "VocabTestActivity";

    /**
     * Capacity hint for optionViews. The slots are the children of the two option rows, in layout
     * order.
     */
    private static final int OPTION_COUNT = 6;

    /**
     * One-based number of the current question: loadQuestion(null) sets it to 1 and every later
     * call adds one. It is also sent to the server as the word count.
     */
    private int wordCount;

    /**
     * Slots 0, 1, 3 and 4 hold the first four options, slot 2 is the don't-know button, and slot 5
     * holds the option taken from the end of the options list.
     */
    private int[] normalOptionIndices = new int[]{0, 1, 3, 4};
    private int unknownOptionIndex = 2;
    private int lastOptionIndex = 5;

    private TextView wordView;
    private TextView wordInfoView;

    /**
     * Time the current question was shown; submitAnswer derives the answer time from it.
     */
    private long startTime;
    private View expiredTip;
    private View testView;
    private View scoreView;
    private ProgressBar progressBar;
    private CountDownView countDownView;

    /**
     * Set once saveResult has started the upload; finish() broadcasts completion only when it is
     * true.
     */
    private boolean submitted;

    private static final int PROGRESS_MAX = 100;

    /**
     * Score-to-description table, loaded in onCreate and looked up in showScore.
     */
    VocabRecordStore scoreTable = new VocabRecordStore(0);

    private List<TextView> optionViews = new ArrayList<>(OPTION_COUNT);

    private View.OnTouchListener optionTouchListener = new View.OnTouchListener() {
        // The one option currently held down. While it is set, presses on other options are
        // refused, so one gesture submits at most one answer.
        private View pressedView;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Pair<Integer, Boolean> p = (Pair<Integer, Boolean>)v.getTag();
            TextView optionV = (TextView) v;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (pressedView != null) {
                        return false;
                    }
                    pressedView = v;
                    // A null tag marks the don't-know button, which only gets a hover style. Other
                    // options switch at once to the correct or wrong background, chosen by their
                    // pair's flag.
                    if (p == null) {
                        optionV.setBackgroundResource(R.drawable.wordtesting_shape_btn_opt_unknown_hover);
                        optionV.setTextColor(getResources().getColor(R.color.wordtesting_btn_unknown_hover_stroke));
                    } else {
                        optionV.setBackgroundResource(p.second ? R.drawable.wordtesting_opt_correct_button : R.drawable.wordtesting_opt_wrong_button);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // Submits only when the finger lifts on the view that took the down event; an
                    // up on any other view is ignored.
                    if (pressedView == v) {
                        if (p == null) {
                            submitAnswer(unknownOptionIndex, false);
                            optionV.setBackgroundResource(R.drawable.wordtesting_shape_btn_opt_unknown);
                            optionV.setTextColor(getResources().getColor(R.color.wordtesting_btn_unknown_stroke));
                        } else {
                            // Once the count-down has expired, the answer is sent as wrong even if
                            // the chosen option is correct.
                            submitAnswer(p.first, countDownView.isExpired() ? false : p.second); // check expired
                        }
                        pressedView = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_CANCEL:
                    if (pressedView == v) {
                        pressedView = null;
                    }
                    return true;
            }
            // Other actions, such as moves, are consumed only for the held view.
            return pressedView == v;
        }
    };

    public static void start(Context context) {
        final Intent intent = new Intent(context, VocabTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreTable.load();
        setContentView(R.layout.activity_vocab_test);
        setImmersiveMode();
        applyStatusBarStyle();
        loadFirstWord();

        StatsManager.getInstance().onPageStart(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatsManager.getInstance().onPageEnd(this);
    }

    /**
     * Posted with a delay by onTimeout and removed in onStart, so a tip scheduled by an earlier
     * timeout never appears during a new count-down.
     */
    private Runnable showExpiredTipTask = new Runnable() {
        @Override
        public void run() {
            expiredTip.setVisibility(View.VISIBLE);
        }
    };

    private void setImmersiveMode() {
        testView = findViewById(R.id.test_view);

        progressBar = (ProgressBar) testView.findViewById(R.id.progress_bar);
        progressBar.setMax(PROGRESS_MAX);
        countDownView = (CountDownView) testView.findViewById(R.id.count_down_view);
        expiredTip = testView.findViewById(R.id.expired_tip);

        wordView = (TextView) testView.findViewById(R.id.word);
        wordInfoView = (TextView) testView.findViewById(R.id.word_info);

        // Children of both rows are appended in order, and their positions across the two rows
        // become the slot indices the index fields refer to.
        int[] line_ids = {R.id.option_line1, R.id.option_line2};
        for (int lineId : line_ids) {
            ViewGroup l = (ViewGroup) findViewById(lineId);
            for (int i = 0; i < l.getChildCount(); i++) {
                TextView tv = (TextView) l.getChildAt(i);
                optionViews.add(tv);
                tv.setOnTouchListener(optionTouchListener);
            }
        }

        scoreView = findViewById(R.id.score_view);
        scoreView.findViewById(R.id.wordtesting_again).setOnClickListener(this);
        scoreView.findViewById(R.id.wordtesting_go_personalization).setOnClickListener(this);
        scoreView.findViewById(R.id.wordtesting_yangguo).setOnClickListener(this);
        scoreView.findViewById(R.id.back).setOnClickListener(this);
    }

    /**
     * Restores the test view, hides the score view and resets the count-down. It runs on create
     * and again on each retry.
     */
    private void applyStatusBarStyle() {
        testView.setVisibility(View.VISIBLE);
        scoreView.setVisibility(View.GONE);

        countDownView.reset();

        countDownView.setListener(new CountDownView.CountDownListener() {
            @Override
            public void onStart() {
                expiredTip.setVisibility(View.GONE);
                expiredTip.removeCallbacks(showExpiredTipTask);
                countDownView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTimeout() {

                // A timeout submits nothing: it hides the count-down and shows the expired tip 300
                // ms later, and answers given afterwards count as wrong through the touch
                // listener.
                expiredTip.postDelayed(showExpiredTipTask, 300);
                countDownView.setVisibility(View.GONE);
                countDownView.invalidate();
            }
        });
    }

    @Override
    public void finish() {
        // Completion is broadcast only after a result has been saved. TestManager is released
        // after super.finish() on every exit that goes through this method.
        if (submitted) {
            final Intent completeIntent = new Intent("com.veldetro.andriod.care.ACTION_READ_VOCAB_TEST_SUCCESS");
            sendBroadcast(completeIntent);
        }
        super.finish();

        TestManager.getInstance().release();
    }

    private void setOptionsEnabled(final boolean enabled) {
        for (TextView tv : optionViews) {
            tv.setEnabled(enabled);
        }
    }

    /**
     * Starts a test from its first question. prepare() and loadQuestion(null) each finish the
     * activity when they return false; then the count-down starts and progress returns to zero.
     */
    private void loadFirstWord() {
        if (!TestManager.getInstance().prepare()) {
            finish();
        }

        if (!loadQuestion(null)) {
            finish();
        }

        countDownView.start();
        progressBar.setProgress(0);
    }

    /**
     * Fills the word, the counter and all six buttons from the current Testing. Returns false
     * without touching the UI when there is no question or no correct word. res only tells the
     * first question (null) apart from later ones.
     */
    private boolean loadQuestion(Result res) {
        Testing testing = TestManager.getInstance().getTesting();
        if (null == testing || testing.getCorrect() == null) {
            if (testing == null) {
                Logger2.debug(TAG, "test null");
            } else {
                Logger2.debug(TAG, "test " + testing.getCorrect());
            }
            return false;
        }

        wordView.setText(testing.getCorrect().getW());
        if (res == null) {
            wordCount = 1;
        } else {
            wordCount += 1;
        }
        wordInfoView.setText(String.format(Locale.CHINA, "当前第 %d 个单词", wordCount));

        TextView btnView;
        {
            btnView = optionViews.get(unknownOptionIndex);
            btnView.setText("不认识");
            btnView.setBackgroundResource(R.drawable.wordtesting_opt_unknown_button);
            btnView.setTag(null);
        }

        List<Word> options = testing.getOptions();
        // Removes the last entry of the options list for slot 5, so the list needs at least five
        // entries: this one and four for the normal slots.
        Word unknownAnswer = options.remove(options.size() - 1);
        {
            btnView = optionViews.get(lastOptionIndex);
            btnView.setText(unknownAnswer.getM());
            btnView.setBackgroundResource(R.drawable.wordtesting_opt_unknown_button);
            // Slot 5 keeps the don't-know background but carries a pair, so it is scored like a
            // normal option. An option is correct when its getR() equals the correct word's
            // getR().
            btnView.setTag(new Pair<>(lastOptionIndex, unknownAnswer.getR() == testing.getCorrect().getR()));
        }

        for (int i = 0; i < normalOptionIndices.length; ++i) {
            Word option = options.get(i);
            btnView = optionViews.get(normalOptionIndices[i]);
            // Runs of carriage returns or line feeds become one space. Text over 30 characters is
            // then cut to its first 30 plus "...", so a 45-character meaning shows 30 characters
            // and the ellipsis.
            final String text = option.getM().replaceAll("[\r\n]+", " ");
            btnView.setText(text.length() > 30 ? text.substring(0, 30) + "..." : text);
            btnView.setBackgroundResource(R.drawable.wordtesting_opt_normal_button);
            // The pair stores the slot index, as the last option and "don't know" do.
            final Pair<Integer, Boolean> p = new Pair<>(normalOptionIndices[i], option.getR() == testing.getCorrect().getR());
            btnView.setTag(p);
        }

        setOptionsEnabled(true);
        // Answer timing starts only after every button is filled and enabled.
        startTime = System.currentTimeMillis();

        return true;
    }

    /**
     * Stops the count-down and disables every option, which keeps the touch listener from firing
     * until the next question. Elapsed time is clamped to zero if the clock moved backwards.
     */
    private void submitAnswer(int index, boolean isRight) {
        countDownView.stop();
        setOptionsEnabled(false);
        final int costMs = (int)(System.currentTimeMillis() - startTime);

        Result res = TestManager.getInstance().submit(isRight, index, costMs < 0 ? 0 : costMs);
        // A null result ends the test with a toast and no score.
        if (res == null) {
            ToastUtil.showToast("提交结果失败", 0);
            finish();
            return;
        }

        // A finished result shows res.getSize() as the score, fills the progress bar and starts
        // the save; the count-down is not restarted.
        if (res.isFinished()) {
            showScore(res.getSize());
            progressBar.setProgress(PROGRESS_MAX);
            saveResult(res);
        } else {
            if (!loadQuestion(res)) {
                finish();
            } else {
                // The percent is scaled to the bar's 0 to 100 range and truncated, so 0.375 gives
                // 37.
                int progress = (int) (res.getPercent() * 100);
                Logger2.debug(TAG, "progress " + res.getPercent() + ", " + progress);
                progressBar.setProgress(progress);
                countDownView.start();

                for (int i = 0, n = normalOptionIndices.length; i < n; ++i) {
                    optionViews.get(normalOptionIndices[i]).setBackgroundResource(R.drawable.wordtesting_opt_normal_button);
                }
                optionViews.get(lastOptionIndex).setBackgroundResource(R.drawable.wordtesting_opt_unknown_button);
                setOptionsEnabled(true);
            }
        }
    }

    private void showScore(final int score) {
        scoreView.setVisibility(View.VISIBLE);
        testView.setVisibility(View.GONE);

        TextView tv = (TextView) findViewById(R.id.wordtesting_score_num);
        tv.setText(String.format(Locale.CHINA, "%d", score));

        // The lookup may return null; then the description text is empty and the share dialog gets
        // a null gossip.
        final VocabRecord record = scoreTable.findByVocab(score);
        tv = (TextView) findViewById(R.id.wordtesting_chedan_text);
        tv.setText(record != null ? record.getDescription() : "");

        // The share listener is set again on each score, so it captures the latest score and
        // record.
        scoreView.findViewById(R.id.wordtesting_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle args = new ResultShareDialog.ShareArgsBuilder()
                        .setScoreNum(score)
                        .setGossip(record != null ? record.getDescription() : null)
                        .setGossipTitle("您的阅读词汇量大约是")
                        .setTitlePrefix("我的阅读词汇量在 ")
                        .setFrom("read")
                        .build();

                final Bundle dialogArgs = new DialogFragmentActivity.Builder()
                        .setArgs(args)
                        .setDialogClass(ResultShareDialog.class)
                        .setTag("message_share")
                        .setCancelable(true)
                        .build();

                HorizontalShareProxyActivity.start(VocabTestActivity.this, HorizontalShareProxyActivity.class, dialogArgs);
            }
        });
    }

    private void saveResult(final Result res) {
        // The save runs on the io scheduler. Checked exceptions from the RPC call are wrapped so
        // that they reach onError, which only logs them.
        RpcClient.<BSStudys.Client>observeClient("/rpc/studys").subscribeOn(Schedulers.io()).map(new Func1<BSStudys.Client, Integer>() {
            @Override
            public Integer call(BSStudys.Client client) {
                try {
                    Context context = getApplicationContext();
                    int user_vocabulary = PrefsDb.getInt(context, "user.read_vocabulary");
                    final int vocab = res.getSize();
                    // The stored reading vocabulary is written only while it is 0 and the new size
                    // is positive, so the first positive result stays and later tests don't
                    // overwrite it.
                    if (0 == user_vocabulary && vocab > 0) {
                        PrefsDb.putInt(context, "user.read_vocabulary", vocab);
                    }

                    // wordCount here is the number of questions shown in this test.
                    return client.save_vocab_info_v2(res.getSize(), wordCount, res.getExtraWords(), res.getExtraRange(), res.isAnomaly());
                } catch (Throwable throwable) {
                    throw new RuntimeException(throwable);
                }
            }
        }).subscribe(new Subscriber<Integer>() {
            // No observeOn is applied, so these callbacks are not guaranteed to run on the main
            // thread. onSaveSuccess does nothing with the returned value.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(TAG, Log.getStackTraceString(e));
            }

            @Override
            public void onNext(Integer integer) {
                onSaveSuccess(integer);
            }

            private void onSaveSuccess(Integer integer) {

            }
        });

        // Set as soon as the save is started, whatever the RPC outcome, so finish() will broadcast
        // completion.
        submitted = true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.wordtesting_again) {
            StatsManager.getInstance().logButtonEvent(this, 1, "tc_vocab_again", "test_center", "btn_click", "b_vocab_again");
            applyStatusBarStyle();
            loadFirstWord();
        } else if (id == R.id.wordtesting_go_personalization) {
            finish();
            final Intent intent = new Intent();
            // The target activity is named by a class string, so this module holds no compile-time
            // reference to it.
            intent.setClassName(this, "com.cyvofen.main.activity.PersonalizedStudyActivity");
            startActivity(intent);
        } else if (id == R.id.wordtesting_bo_head ||  id == R.id.wordtesting_yangguo) {
            FragmentManager fm = getSupportFragmentManager();
            // Shows the dialog only if none is already registered under its tag, so repeated taps
            // don't stack copies.
            Fragment fragmentTag = fm.findFragmentByTag(BaoguoDialog.TAG);
            if (fragmentTag == null) {
                BaoguoDialog.newInstance().show(fm, BaoguoDialog.TAG);
            }
        }
    }
}
