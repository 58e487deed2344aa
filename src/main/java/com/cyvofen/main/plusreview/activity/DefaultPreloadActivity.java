/*
 * Runs one review round. onCreate picks the exercise view for the mode and loads TopicRecords,
 * either from the learned-word query or, in collected-word mode, batch by batch. startRound fills
 * words, and ask binds words[index] with its options. The exercise calls back isAnswerCorrect,
 * which records only the first answer per word and either schedules next() or shows a hint. next()
 * advances index, loads another batch, or ends in onAllDone. The state shared across these steps
 * is words, items, index, answered, results and rightCount. results and rightCount are never
 * reset, so in collected-word mode they span every batch.
 */
package com.cyvofen.main.plusreview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Toast;

import com.cyvofen.base.BaseFragmentActivity;
import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.fragment.ExtendedListenFragment;
import com.cyvofen.main.fragment.PatternBaseFragment;
import com.cyvofen.main.collectreview.store.CollectReviewCache;
import com.cyvofen.main.collectreview.store.ReviewItem;
import com.cyvofen.main.fragment.PatternWordToPicFragment;
import com.cyvofen.main.plusreview.data.MatchTestCache;
import com.cyvofen.main.plusreview.data.load.MatchTestSyncService;
import com.cyvofen.main.plusreview.fragment.ListenFragment;
import com.cyvofen.main.plusreview.fragment.MeanToWordFragment;
import com.cyvofen.main.plusreview.fragment.SpellFragment;
import com.cyvofen.main.progress.ReviewPlanner;
import com.cyvofen.main.rx.TopicObservables;
import com.cyvofen.main.utils.ItemCapUtils;
import com.cyvofen.online.bs_studys.ReviewResult;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A review round over the user's learned words: loads them (up to the mode's cap), then asks
 * one question per word in the exercise of the mode, scores the first answers and adds the words
 * reviewed to the mode's counter shown in the review tab. A wrong answer shows the exercise's next
 * hint and the word is asked again. The collected-word review takes its words in batches from
 * CollectReviewCache and submits each answer back to it. A finished round's results are cached and
 * MatchTestSyncService sends them to the server.
 */
public class DefaultPreloadActivity extends BaseFragmentActivity implements PatternBaseFragment.Callback {

    public static final int MODE_FULL_SPELL = 4;
    public static final int MODE_READ = 5;
    public static final int MODE_SPEED_LISTEN = 20;
    public static final int MODE_SPELL = 21;
    public static final int MODE_SPELL_COMBINE = 22;
    public static final int MODE_LISTEN = 23;
    public static final int MODE_MEAN_TO_WORD = 24;
    public static final int MODE_EN_MEAN = 3;
    public static final int MODE_MATCH = 25;
    public static final int MODE_COLLECT = 26;
    private static final String EXTRA_MODE = "mode";
    /**
     * This is both the option count per question and the minimum number of words a non-collect
     * round needs.
     */
    private static final int OPTIONS = 4;
    /**
     * This is how long a right answer stays on screen before the next word is bound.
     */
    private static final long NEXT_DELAY_MS = 800;

    private int mode;
    private PatternBaseFragment pattern;
    private AudioPlayer audioPlayer;
    private final List<TopicRecord> words = new ArrayList<>();
    /** In the collected-word review, the batch's items, in the order of words. */
    private final List<ReviewItem> items = new ArrayList<>();
    private final List<ReviewResult> results = new ArrayList<>();
    /**
     * Position of the current question in words. It is reset to 0 for every round or batch.
     */
    private int index;
    private int rightCount;
    /**
     * True once the current word's first answer has been recorded. Later taps on the same word no
     * longer score.
     */
    private boolean answered;
    /**
     * The pending load. Each loadBatch replaces it, and onDestroy unsubscribes it.
     */
    private Subscription loading;

    public static void startEnMeanReview(Activity activity) {
        start(activity, MODE_EN_MEAN);
    }

    public static void startListenReview(Activity activity) {
        start(activity, MODE_LISTEN);
    }

    public static void startSpeedListen(Activity activity) {
        start(activity, MODE_SPEED_LISTEN);
    }

    public static void startMeanToWord(Activity activity) {
        start(activity, MODE_MEAN_TO_WORD);
    }

    public static void startReadReview(Activity activity) {
        start(activity, MODE_READ);
    }

    public static void startSpell(Activity activity) {
        start(activity, MODE_SPELL);
    }

    public static void startSpellCombine(Activity activity) {
        start(activity, MODE_SPELL_COMBINE);
    }

    public static void startFullSpell(Activity activity) {
        start(activity, MODE_FULL_SPELL);
    }

    public static void startMatchReview(Activity activity) {
        start(activity, MODE_MATCH);
    }

    public static void startCollectReview(Activity activity) {
        start(activity, MODE_COLLECT);
    }

    private static void start(Activity activity, int mode) {
        activity.startActivity(new Intent(activity, DefaultPreloadActivity.class).putExtra(EXTRA_MODE, mode));
    }

    /** The exercise view of a mode; null for the exercises this app has no view for. */
    private PatternBaseFragment createPattern(int mode) {
        // Only the listed modes have a view. MODE_MATCH, for example, falls to default, so
        // onCreate finishes at once.
        switch (mode) {
            case MODE_EN_MEAN:
            case MODE_READ:
                return new PatternWordToPicFragment(this, 1);
            case MODE_LISTEN:
                return new ListenFragment(this, 1);
            case MODE_SPEED_LISTEN:
                return new ExtendedListenFragment(this, 1);
            case MODE_MEAN_TO_WORD:
                return new MeanToWordFragment(this, 1);
            case MODE_SPELL:
            case MODE_SPELL_COMBINE:
            case MODE_FULL_SPELL:
                return new SpellFragment(this, mode);
            case MODE_COLLECT:
                // The collected-word review reuses spelling with the every-other-letter hint of
                // MODE_SPELL.
                return new SpellFragment(this, MODE_SPELL);
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the round is the English-meaning review.
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_EN_MEAN);
        pattern = createPattern(mode);
        if (pattern == null) {
            // This returns before the audio player is created and before any load starts. That is
            // why onDestroy checks loading and audioPlayer for null.
            finish();
            return;
        }
        audioPlayer = new AudioPlayer(this);
        pattern.attachActivity(this);
        setContentView(pattern);
        if (mode == MODE_COLLECT) {
            // The cache is initialised before the first batch is taken from it. onDestroy releases
            // it only in this same mode.
            CollectReviewCache.getInstance().init(this);
            loadBatch();
            return;
        }
        final int bookId = UserManager.getInstance().getDictId();
        // learnedTopicIds runs synchronously on the main thread when the observable is built.
        // concatMap loads topics one after another, so words keep the query's most-recent-first
        // order. toList emits once every topic has loaded, and a single failed topic sends the
        // whole round to loadFailed.
        loading = Observable.from(learnedTopicIds(this, ItemCapUtils.getLimit(mode, 50)))
                .concatMap(id -> TopicObservables.loadTopic(this, bookId, id))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startRound, this::loadFailed);
    }

    /** Takes the next batch of collected words to review from CollectReviewCache. */
    private void loadBatch() {
        final CollectReviewCache cache = CollectReviewCache.getInstance();
        // Cleared so that items[i] lines up with words[i] of the new batch.
        items.clear();
        // concatMap keeps the cache's order, and each item is attached and added before its topic
        // loads, so items and words stay parallel. At most getBatchSize() items are taken per
        // batch.
        loading = cache.loadItems(this, Schedulers.io())
                .take(cache.getBatchSize())
                .concatMap(item -> {
                    cache.attachItem(item);
                    items.add(item);
                    long id = item.getRecord().universeTopicId;
                    return TopicObservables.loadTopic(this, UniverseTopicId.getBookId(id), UniverseTopicId.getTopicId(id));
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startRound, this::loadFailed);
    }

    /**
     * Any load error, including one in a later collected-word batch, ends the activity without
     * saving results.
     */
    private void loadFailed(Throwable e) {
        Logger2.error("DefaultPreloadActivity", "load", e);
        ToastUtil.showToast("网络不佳，无法加载复习单词", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pattern != null) {
            pattern.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending load from calling startRound or loadFailed after the activity is
        // destroyed.
        if (loading != null) {
            loading.unsubscribe();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (mode == MODE_COLLECT) {
            CollectReviewCache.getInstance().release();
        }
    }

    /** Ids of the user's learned words, most recently gone over first, at most limit of them. */
    public static List<Integer> learnedTopicIds(Context context, int limit) {
        List<Integer> ids = new ArrayList<>();
        Cursor c = context.getContentResolver().query(StatLogProvider.LearnRecordTable.CONTENT_URI,
                new String[]{"topic_id"}, "user_id = ? AND removed = 0",
                new String[]{String.valueOf(UserManager.getInstance().getUserId())}, "learned_at DESC");
        try {
            while (c != null && c.moveToNext() && ids.size() < limit) {
                if (!ids.contains(c.getInt(0))) {
                    ids.add(c.getInt(0));
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return ids;
    }

    /**
     * Called with each loaded list, whether it is the whole round or one collected-word batch.
     */
    private void startRound(List<TopicRecord> loaded) {
        words.clear();
        words.addAll(loaded);
        // In collected-word mode an empty batch after earlier answers means the cache has run dry,
        // so the round ends normally.
        if (mode == MODE_COLLECT && words.isEmpty() && !results.isEmpty()) {
            onAllDone();
            return;
        }
        // A normal round needs at least four words so every question has four options, so three
        // words end here with a toast. Collected-word mode needs one word, because optionsOf then
        // offers fewer options.
        if (words.size() < (mode == MODE_COLLECT ? 1 : OPTIONS)) {
            ToastUtil.showToast(mode == MODE_COLLECT ? getString(R.string.collect_review_empty) : "至少学过4个单词才能复习",
                    Toast.LENGTH_SHORT);
            finish();
            return;
        }
        index = 0;
        ask();
    }

    /** Binds the current word with (up to) three other words of the round as the options, in random order. */
    private void ask() {
        answered = false;
        TopicRecord word = words.get(index);
        List<TopicRecord> options = optionsOf(word, words);
        // The word's position in the shuffled options tells the exercise which option is correct.
        pattern.bindTopic(options.indexOf(word), options, audioPlayer);
    }

    /** A question's options: the word and up to three other words of the pool, in random order. */
    public static List<TopicRecord> optionsOf(TopicRecord word, List<TopicRecord> pool) {
        List<TopicRecord> others = new ArrayList<>(pool);
        others.remove(word);
        Collections.shuffle(others);
        List<TopicRecord> options = new ArrayList<>(others.subList(0, Math.min(OPTIONS, pool.size()) - 1));
        options.add(word);
        Collections.shuffle(options);
        return options;
    }

    @Override
    public boolean isAnswerCorrect(int topicId) {
        TopicRecord word = words.get(index);
        boolean right = word.topicId == topicId;
        if (!answered) {
            answered = true;
            rightCount += right ? 1 : 0;
            // One result per word, stamped with the time of the first answer, so results.size()
            // counts words reviewed rather than taps.
            results.add(new ReviewResult(word.topicId, mode, right, System.currentTimeMillis()));
            if (!right) {
                LearnRecordManager.getInstance().addWrong(word.topicId);
            }
            if (mode == MODE_COLLECT) {
                // a word answered wrong is handed back unscored, to come again in a later batch
                if (!right) {
                    CollectReviewCache.getInstance().addListener(items.get(index));
                }
                // Every word is submitted to the cache once, right or wrong, on its first answer.
                CollectReviewCache.getInstance().submitItem(items.get(index));
            }
        }
        if (right) {
            // The delayed next() can run after the user has left, which is why next() checks
            // isFinishing().
            pattern.postDelayed(this::next, NEXT_DELAY_MS);
        } else {
            // Whether advance() had a hint left is ignored. With no hint left, the same word
            // simply waits for another answer.
            pattern.advance();
            pattern.resetOptions(true);
        }
        return right;
    }

    private void next() {
        if (isFinishing()) {
            return;
        }
        // The pre-increment moves to the next word before comparing, so after the last word index
        // equals words.size().
        if (++index < words.size()) {
            // the exercise rewinds its hints (and counts the word answered) before the next word is bound
            pattern.onPause();
            ask();
        } else if (mode == MODE_COLLECT) {
            // Each finished batch pulls the next one. The round ends only when startRound gets an
            // empty batch.
            loadBatch();
        } else {
            onAllDone();
        }
    }

    @Override
    public void onAllDone() {
        // The mode's counter grows by the number of words answered. For example, a stored 40 plus
        // 12 results makes 52. The counter key is taken from the dictionary in use now, not when
        // the round began.
        String key = ReviewPlanner.getCountKey(UserManager.getInstance().getDictId(), mode);
        PrefsDb.putInt(this, key, PrefsDb.getInt(this, key) + results.size());
        MatchTestCache cache = MatchTestCache.getCache();
        if (cache.getTestlib() == null) {
            // The results need a library to be appended to, so one is created when no match test
            // has been loaded.
            cache.setTestlib(new MatchTestCache.Testlib());
        }
        cache.getTestlib().getResult_records().addAll(results);
        MatchTestSyncService.start(this);
        // For example, 9 first answers right out of 12 words shows "答对 9/12".
        ToastUtil.showToast("答对 " + rightCount + "/" + results.size(), Toast.LENGTH_SHORT);
        finish();
    }
}
