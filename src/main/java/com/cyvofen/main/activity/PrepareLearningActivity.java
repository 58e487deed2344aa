/*
 * Runs one session on the main thread after a single background load. onCreate sets up the
 * exercise and starts the load, start checks there is something to ask, ask binds a question, and
 * the exercise calls isAnswerCorrect back. showWordPage, onFinish and next then move index forward
 * until onAllDone closes the screen. index, wasLearned and the two lists are shared by these
 * steps, and every word passes through showWordPage before next. A recreated screen starts the
 * session over.
 */
package com.cyvofen.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.util.TopicIdMapingUtils;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.learning_strategy.core.LearningStrategy;
import com.cyvofen.main.activity.setting.studysetting.StudySettingRepository;
import com.cyvofen.main.fragment.PatternBaseFragment;
import com.cyvofen.main.plusreview.activity.DefaultPreloadActivity;
import com.cyvofen.main.plusreview.fragment.MeanToWordFragment;
import com.cyvofen.main.progress.ResourceCache;
import com.cyvofen.main.rx.TopicObservables;
import com.cyvofen.main.wiki.OnWikiFinishListener;
import com.cyvofen.main.wiki.lookupwiki.WikiListFragment;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.TopicResourceV2;
import com.cyvofen.online.resource_api.WordMediaUpdateInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Today's learning session, opened from the learn tab: takes today's words from the learning
 * strategy (the plan's new words, then the words due for review) and goes through them one by
 * one. Each word is asked in an exercise view (its meaning, four words to choose from; a wrong
 * pick shows a hint and lets the user try again), then its word page opens, whose learned button
 * records a new word; a reviewed word is recorded as gone over when its page closes. The study
 * switches are honoured: auto play plays the word's sound when its question shows, and auto next
 * goes on from a reviewed word by itself, without its page. After the last word the session ends
 * and the learn tab counts the words.
 */
public class PrepareLearningActivity extends BaseAppCompatActivity
        implements PatternBaseFragment.Callback, OnWikiFinishListener {

    private static final String TAG = "PrepareLearningActivity";
    private static final String TAG_WORD_PAGE = "word_page";
    /**
     * Options per question, and also the smallest pool a session needs: start ends the session
     * when the pool holds fewer.
     */
    private static final int OPTIONS = 4;
    private static final long NEXT_DELAY_MS = 800;

    private PatternBaseFragment pattern;
    private AudioPlayer audioPlayer;
    /** Today's words; the pool also holds a few other words of the book, as options only. */
    private final List<TopicRecord> words = new ArrayList<>();
    /**
     * Today's words come first, in the strategy's order, then the padding, so words is always the
     * first today entries of pool.
     */
    private final List<TopicRecord> pool = new ArrayList<>();
    private int bookId;
    /** Goes with the learn records of this session. */
    private final long sessionId = System.currentTimeMillis();
    private final StudySettingRepository settings = new StudySettingRepository();
    /**
     * Place in words of the word being asked; set to 0 in start and moved on only by next.
     */
    private int index;
    /**
     * Taken in showWordPage before the page can change the word's state, and read by next for the
     * same word.
     */
    private boolean wasLearned;
    private Subscription loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a word page restored with the screen belongs to a session gone; this one loads anew
        Fragment stale = getSupportFragmentManager().findFragmentByTag(TAG_WORD_PAGE);
        if (stale != null) {
            getSupportFragmentManager().beginTransaction().remove(stale).commitNow();
        }
        BookRecord book = UserManager.getInstance().getCurrentBook();
        LearningStrategy strategy = UserManager.getInstance().getLearningStrategy();
        // With no current book or strategy there is nothing to load, and the screen closes before
        // any view is set.
        if (book == null || strategy == null) {
            finish();
            return;
        }
        bookId = book.bookId;
        audioPlayer = new AudioPlayer(this);
        pattern = new MeanToWordFragment(this, 0);
        pattern.attachActivity(this);
        // The exercise is shown empty during the load, so its views exist once start calls ask.
        setContentView(pattern);
        // Runs on an io thread and delivers on the main thread; a failure of the word list or of
        // any topic load ends the session with a toast.
        loading = Observable.fromCallable(() -> loadWords(strategy))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> start(count), e -> {
                    Logger2.error(TAG, "load", e);
                    ToastUtil.showToast("网络不佳，无法加载今天的单词", Toast.LENGTH_SHORT);
                    finish();
                });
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
        if (loading != null) {
            loading.unsubscribe();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    /**
     * Loads today's words and enough other words of the book to give each question four options;
     * emits the number of today's words. Runs off the main thread.
     */
    private int loadWords(LearningStrategy strategy) throws Exception {
        ResourceService.Client client = new RpcRequest<ResourceService.Client>("/rpc/resource_api").build();
        List<Integer> bookWords = new ArrayList<>();
        // The whole book's ids, in the server's order, feed both the strategy and the padding
        // below.
        for (WordMediaUpdateInfo info : client.get_word_media_update_info(bookId)) {
            bookWords.add(info.topic_id);
        }
        strategy.refresh(null);
        List<Integer> ids = strategy.getTodayWords(bookWords);
        // Counted before padding, so the ids added below are options and never questions.
        int today = ids.size();
        // Adds book words not yet in ids until there are four. Example: today's 9 and 20 in a book
        // starting 7, 9, 11 add 7, skip 9, add 11 and stop.
        for (int i = 0; i < bookWords.size() && ids.size() < OPTIONS; i++) {
            if (!ids.contains(bookWords.get(i))) {
                ids.add(bookWords.get(i));
            }
        }
        for (int id : ids) {
            // the offline data that the learn tab loaded for today, else the server's entry
            TopicResourceV2 entry = ResourceCache.getInstance().get(id);
            // Loads run one after another, each blocking this io thread; toBlocking().single()
            // throws if a load fails, which fails the whole load.
            pool.add(entry != null ? TopicRecord.fromTopicResV2(bookId, entry)
                    : TopicObservables.loadTopic(this, bookId, id).toBlocking().single());
        }
        words.addAll(pool.subList(0, today));
        return today;
    }

    private void start(int count) {
        // A pool under four means the book is too small for one question, which ends the session
        // the same way as having no words.
        if (count == 0 || pool.size() < OPTIONS) {
            ToastUtil.showToast("今天没有要学的单词", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        index = 0;
        ask();
    }

    /** Binds the current word with three other words of the pool as the options. */
    private void ask() {
        TopicRecord word = words.get(index);
        List<TopicRecord> options = DefaultPreloadActivity.optionsOf(word, pool);
        pattern.setVisibility(View.VISIBLE);
        pattern.bindTopic(options.indexOf(word), options, audioPlayer);
        if (settings.isAutoPlay()) {
            pattern.playCurrent();
        }
    }

    @Override
    public boolean isAnswerCorrect(int topicId) {
        boolean right = words.get(index).topicId == topicId;
        if (right) {
            // Posted on the exercise view, so showWordPage runs on the main thread after the
            // delay, when the screen may already be finishing.
            pattern.postDelayed(this::showWordPage, NEXT_DELAY_MS);
        } else {
            // a wrong pick: the next hint, and the options not tried yet take a tap again
            LearnRecordManager.getInstance().addWrong(words.get(index).topicId);
            pattern.advance();
            pattern.resetOptions(true);
        }
        return right;
    }

    /** Opens the current word's page over the exercise. */
    private void showWordPage() {
        if (isFinishing()) {
            return;
        }
        int topicId = words.get(index).topicId;
        wasLearned = LearnRecordManager.getInstance().isLearned(topicId);
        // With auto next, an already learned word skips its page, and next records it as gone
        // over.
        if (wasLearned && settings.isAutoNext()) {
            next();
            return;
        }
        WikiListFragment page = WikiListFragment.newInstance(bookId, topicId, 2);
        page.getArguments().putLong(WikiListFragment.KEY_SESSION_ID, sessionId);
        page.setListener(this);
        pattern.setVisibility(View.GONE);
        // The delayed call can come after the state is saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page, TAG_WORD_PAGE).commitAllowingStateLoss();
    }

    /** The word page is done with: a reviewed word still learned counts as gone over today. */
    @Override
    public void onFinish() {
        Fragment page = getSupportFragmentManager().findFragmentByTag(TAG_WORD_PAGE);
        // No page left: it already closed once, so next must not run a second time.
        if (page == null) {
            return;
        }
        // at once, so that a second tap on the closing page finds nothing to finish
        getSupportFragmentManager().beginTransaction().remove(page).commitNowAllowingStateLoss();
        next();
    }

    /** A reviewed word still learned counts as gone over today; then the next word, or the end. */
    private void next() {
        int topicId = words.get(index).topicId;
        // A false wasLearned marks a new word, which its page records itself; only words that were
        // already learned are added here.
        if (wasLearned && LearnRecordManager.getInstance().isLearned(topicId)) {
            LearnRecordManager.getInstance().addLearned(topicId, sessionId, TopicIdMapingUtils.getTagId(topicId));
        }
        // Pre-increment: ask binds the next word, and after the last word onAllDone ends the
        // session.
        if (++index < words.size()) {
            ask();
        } else {
            onAllDone();
        }
    }

    @Override
    public void onAllDone() {
        ToastUtil.showToast("今天的 " + words.size() + " 个单词学完了", Toast.LENGTH_SHORT);
        finish();
    }
}
