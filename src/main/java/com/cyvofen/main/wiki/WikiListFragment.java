/*
 * Shows the wiki details for one word of one book as a RecyclerView list, and lets the user mark
 * the word learned, close the page, collect it and open similar words. onCreateView builds the
 * views and starts loadTopic. The loaded TopicRecord is bound to the WikiAdapter, and only then
 * does loadMedia add similar words and a video. While resumed, the fragment receives EventBus
 * events that open a similar-word dialog, toggle the collect state through CollectManager, or load
 * an ExtendedWordInfo into the adapter. topicRecord and wordInfo are the shared state read by the
 * collect record, the word text and the sentence filter.
 */
package com.cyvofen.main.wiki;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.SimilarWordRecord;
import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.util.CustomFont;
import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.business.util.ZPackUtils;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.main.collect.CollectManager;
import com.cyvofen.main.collect.CollectView;
import com.cyvofen.main.fragment.SimilarWordDialog;
import com.cyvofen.main.loader.SimilarWordLoader;
import com.cyvofen.main.loader.WordMediaLoader;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.main.utils.FeatureFlags;
import com.cyvofen.main.wiki.data.ExtendedWordInfo;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.LookupWikiListBinding;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import de.greenrobot.event.EventBus;

/**
 * Acts as the CollectView for its CollectManager, and as the WikiHost that WikiAdapter calls back
 * into for the activity, audio player, bottom sheet and header refresh.
 */
public class WikiListFragment extends Fragment implements CollectView, WikiHost {

    public static final String TAG = "WikiListFragment";

    private static final String KEY_WORD = "word";
    private static final String KEY_BOOK_ID = "book_id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_PATTERN_TYPE = "pattern_type";
    private static final String KEY_WORD_LOOKUP = "word_lookup";

    /**
     * Topic id of the shown word. Events are matched against it, and it keys the learned record,
     * the media lookup and the similar words.
     */
    private int wordId;

    private int bookId;

    /**
     * Page mode passed to the binding and adapter. onCreate overwrites this initial 1, and uses 2
     * when the bundle has no value.
     */
    private int lookupType = 1;

    /**
     * Sub mode for the adapter, 0 unless given.
     */
    private int patternType;

    LookupWikiListBinding binding;

    private WikiAdapter adapter;

    LoadingDialog loadingDialog;

    /**
     * Each load keeps its own subscription, so a repeat request can tell whether the earlier one
     * is still running.
     */
    private Subscription topicSubscription;

    private Subscription mediaSubscription;

    private Subscription similarSubscription;

    private Subscription wordInfoSubscription;

    private SimilarWordDialog similarDialog;

    private CollectManager presenter;

    TopicRecord topicRecord;
    ExtendedWordInfo wordInfo;

    /**
     * Cached result of the installed-app check. onResume compares a fresh check against it to
     * decide whether the tail row needs rebinding.
     */
    private boolean dictAppInstalled;
    AudioPlayer audioPlayer;

    /**
     * Told when the page should close: after the word is first marked learned, or after the close
     * button is tapped.
     */
    OnWikiFinishListener listener;

    /**
     * Same as the four-argument factory with pattern type 0.
     */
    public static WikiListFragment newInstance(
            int bookId, int wordId, int lookupType
    ) {
        return newInstance(bookId, wordId, lookupType, 0);
    }

    /**
     * Puts all four values in the arguments. bookId and wordId must not be -1, since onCreate
     * throws for that value.
     */
    public static WikiListFragment newInstance(
            int bookId, int wordId, int lookupType,
            int patternType
    ) {
        WikiListFragment fragment = new WikiListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_WORD, wordId);
        args.putInt(KEY_BOOK_ID, bookId);
        args.putInt(KEY_TYPE, lookupType);
        args.putInt(KEY_PATTERN_TYPE, patternType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the word id and book id from the Word and also stores the Word itself under
     * KEY_WORD_LOOKUP, although onCreate reads only the four int keys.
     */
    public static WikiListFragment newInstance(
            Word word, int lookupType, int patternType
    ) {
        WikiListFragment fragment = new WikiListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_WORD, Integer.valueOf(word.getId()));
        args.putInt(KEY_BOOK_ID, word.getBookId());
        args.putInt(KEY_TYPE, lookupType);
        args.putInt(KEY_PATTERN_TYPE, patternType);
        args.putParcelable(KEY_WORD_LOOKUP, word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public BottomSheetLayout getBottomSheet() {
        // Null until onCreateView has inflated the binding.
        return null == binding ? null : binding.bottomSheet;
    }

    @Override
    public CollectWordRecord getCollectWord() {
        // Prefers the loaded topic and falls back to the extended word info. Null means neither
        // has loaded yet.
        if (null != topicRecord) {
            return CollectWordRecord.fromTopicRecord(topicRecord);
        }

        if (null != wordInfo) {
            return ExtendedWordInfo.toCollectWord(bookId, wordId, wordInfo);
        }

        return null;
    }

    @Override
    public void setCollectedState(boolean collected) {
        // The flag is not used; only row 0, the header row that refreshHeader also rebinds, is
        // rebound.
        adapter.notifyItemChanged(0);
    }

    @Override
    public void setCollectEnabled(boolean enabled) {

    }

    /**
     * Uses the same order as getCollectWord: the topic word first, then the word info, else null.
     */
    private String getWordText() {
        String word = null;
        if (null != topicRecord) {
            word = topicRecord.word;
        } else if (null != wordInfo) {
            word = wordInfo.word;
        }
        return word;
    }

    private String getWordAudioUrl() {
        return null != wordInfo ? wordInfo.wordAudioUrl : null;
    }

    @Override
    public void setListener(OnWikiFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation, saved state wins over the arguments; both carry the same four int
        // keys. Defaults are -1 for the ids, 2 for the type and 0 for the pattern.
        Bundle bundle = null == savedInstanceState ? getArguments() : savedInstanceState;
        bookId = bundle.getInt(KEY_BOOK_ID, -1);
        wordId = bundle.getInt(KEY_WORD, -1);
        lookupType = bundle.getInt(KEY_TYPE, 2);
        patternType = bundle.getInt(KEY_PATTERN_TYPE, 0);

        // A missing id fails here, before any load is started with it.
        if (-1 == bookId || -1 == wordId) {
            Logger2.error(TAG, "book id topic may not be null");
            throw new IllegalArgumentException("book id topic may not be null");
        }

        // Starts as non-cancelable. The similar-word handler later replaces it with a dialog from
        // AppUtils.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        audioPlayer = new AudioPlayer(getActivity());
        // Playback errors are only logged, with their two codes.
        audioPlayer.setOnPlayErrorListener(new AudioPlayer.OnPlayErrorListener() {
            @Override
            public void onPlayError(int i, int i1) {
                Logger2.error(TAG, "audip error %d, %d", i, i1);
            }
        });

        // CollectManager gets this fragment as its view, and its work is cancelled in
        // onDestroyView.
        presenter = new CollectManager(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = (LookupWikiListBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_lookup_wiki_list, container, false);

        // Read once per view creation; onResume repeats the check each time the page comes back.
        dictAppInstalled = SystemUtil.isAppInstalled(getActivity(), "com.cyvofen.dict");

        // setupViews must run first because it creates the adapter that the topic result is bound
        // to.
        setupViews();
        loadTopic();

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The learned state may have changed while paused, so it is read again on every resume.
        binding.setLearned(LearnRecordManager.getInstance().isLearned(wordId));

        // Registered only between onResume and onPause, so the onEventMainThread handlers run only
        // while this page is resumed.
        EventBus.getDefault().register(this);
        MobclickAgent.onPageStart(TAG);

        final boolean dictAppInstalled = SystemUtil.isAppInstalled(getActivity(), "com.cyvofen.dict");
        // Rebinds only the tail row, and only when the app was installed or removed since the last
        // check.
        if (dictAppInstalled != this.dictAppInstalled) {
            this.dictAppInstalled = dictAppInstalled;
            adapter.updateTailItem(wordId);
        }

        // The binding hides the feature whenever flag 4 is off.
        binding.setFeatureHidden(!FeatureFlags.isEnabled(4));
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        MobclickAgent.onPageEnd(TAG);
        // Drops any type 2 selection in the adapter when the page leaves the foreground.
        adapter.clearType2Selection();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the four ints onCreate needs are saved; the Word parcelable is not.
        outState.putInt(KEY_WORD, wordId);
        outState.putInt(KEY_BOOK_ID, bookId);
        outState.putInt(KEY_TYPE, lookupType);
        outState.putInt(KEY_PATTERN_TYPE, patternType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each running load is cancelled so that no callback touches the binding or adapter after
        // the view is gone.
        if ((null != topicSubscription) && !topicSubscription.isUnsubscribed()) {
            topicSubscription.unsubscribe();
        }

        if ((null != similarSubscription) && !similarSubscription.isUnsubscribed()) {
            similarSubscription.unsubscribe();
        }

        if ((null != mediaSubscription) && !mediaSubscription.isUnsubscribed()) {
            mediaSubscription.unsubscribe();
        }

        subscriptions.unsubscribe();

        if (null != similarDialog) {
            similarDialog.dismiss();
            similarDialog = null;
        }

        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }

        audioPlayer.release();

        presenter.cancelSubscription();
    }

    /**
     * Unsubscribed in onDestroyView. After that, anything added to a CompositeSubscription is
     * unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Wires the data-binding click handlers, builds the adapter and configures the list. It runs
     * once per view, before any load starts.
     */
    private void setupViews() {

        binding.setLearnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The learned record needs the topic's tag id, so until the topic has loaded the
                // button only shows a toast.
                if (null == topicRecord) {
                    ToastUtil.showToast(R.string.wiki_item_not_ready, 0);
                    return;
                }

                boolean learned = LearnRecordManager.getInstance().isLearned(wordId);
                // Marking as learned plays the chop sound unless the sound_effect preference is
                // off (it defaults to on), records the word, asks the listener to finish, and then
                // removes this handler so further taps do nothing. Unmarking only removes the
                // record and keeps the handler.
                if (!learned) {
                    boolean enableSeSound = PreferenceHelper.getBoolean("sound_effect", true);
                    if (enableSeSound) {
                        audioPlayer.play(R.raw.chop);
                    }
                    LearnRecordManager.getInstance().addLearned(wordId, 0L, ZPackUtils.getZpkTagIdCompat(topicRecord));
                    if (null != listener) {
                        listener.onFinish();
                    }
                    binding.setLearnClickListener(null);
                } else {
                    LearnRecordManager.getInstance().removeLearned(wordId);
                }

                // The displayed state is flipped from the value read before the change; for
                // example, learned false is shown as true.
                binding.setLearned(!learned);
            }
        });

        // Consumes clicks so they do not reach the views underneath.
        binding.overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onFinish();
                }

                // Cleared after the first tap so that a quick second tap cannot call onFinish
                // again.
                binding.setCloseClickListener(null);
            }
        });

        binding.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadTopic clears the failed flag and shows loading again before it starts.
                loadTopic();
            }
        });

        binding.setLookupType(lookupType);

        binding.setWordFont(CustomFont.getFont(3));

        // Mode and page type are set before the adapter is attached to the list.
        adapter = new WikiAdapter(this);
        adapter.setSubMode(patternType);
        adapter.setPageType(lookupType);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Change animations are turned off next, so notifyItemChanged rebinds rows in place
        // without a crossfade.
        binding.wikiList.setAdapter(adapter);
        ((SimpleItemAnimator) binding.wikiList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.wikiList.setLayoutManager(layoutManager);
        binding.wikiList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the last row gets extra space. With 10 items, position 9 gets a 54 dp
                // bottom offset and positions 0 to 8 get none.
                final int position = parent.getChildLayoutPosition(view);
                if (position == (parent.getAdapter().getItemCount() - 1)) {
                    outRect.bottom = DensityUtil.dipToPx(getContext(), 54.0F);
                }
            }
        });

        binding.wikiList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling stops, handing the adapter the visible range (for
                // example 3 to 7) so it can collapse the rows outside it.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    final int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    final int lastVisible = layoutManager.findLastVisibleItemPosition();
                    adapter.collapseOutside(firstVisible, lastVisible);
                }
            }
        });

        // Starts in the not-failed state; loadTopic sets loading right after.
        binding.setLoadFailed(false);
    }

    /**
     * Loads the topic record for bookId and wordId and, on success, binds it and starts the media
     * load.
     */
    private void loadTopic() {
        // The flags are set before the in-flight check, so a retry while a load is still running
        // keeps the loading view and waits for that load.
        binding.setLoadFailed(false);
        binding.setLoading(true);

        if (null != topicSubscription && !topicSubscription.isUnsubscribed()) {
            return;
        }

        topicSubscription = com.cyvofen.main.rx.TopicObservables.loadTopic(getContext(), bookId, wordId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On failure the page switches to the retry state, hides the loading view and
                    // shows a toast.
                    @Override
                    public void onError(Throwable e) {
                        Logger2.error(TAG, "loadMore failed. ", e);
                        binding.setLoadFailed(true);
                        hideLoading();
                        ToastUtil.showToast(R.string.wiki_item_load_error, 0);
                    }

                    @Override
                    public void onNext(Object o) {
                        applyTopic((TopicRecord) o);
                    }

                    private void applyTopic(TopicRecord record) {
                        topicRecord = record;
                        // The meaning text is converted to its viewable form once here, before the
                        // adapter or the collect record reads it.
                        topicRecord.wordMean = TopicRecord.convertToViewableCnmean(topicRecord.wordMean);
                        adapter.bindTopic(topicRecord);
                        // Media loading is started only from here, so similar words and the video
                        // are added only after a topic has been bound.
                        loadMedia();
                        hideLoading();
                    }

                    private void hideLoading() {
                        binding.setLoading(false);
                    }
                });
    }


    /**
     * Adds similar words and the video once the resource load emits. A second call while one load
     * is running is ignored.
     */
    private void loadMedia() {
        if (null != mediaSubscription && !mediaSubscription.isUnsubscribed()) {
            return;
        }
        mediaSubscription = com.cyvofen.main.rx.TopicObservables.loadResources(bookId, wordId)
                .map(new Func1<Object, WordMediaRecord>() {
                    // The emitted value is ignored. This step runs before observeOn, on the thread
                    // where loadResources emits, and looks up the media by the word id as a string
                    // (1234 becomes "1234"). The next step accepts a null result.
                    @Override
                    public WordMediaRecord call(Object ignore) {
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(String.valueOf(wordId));
                        return (WordMediaRecord) WordMediaLoader.getInstance().loadWordMedias(ids)
                                .get(String.valueOf(wordId));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Object, Boolean>() {
                    // Runs on the main thread because it changes the adapter. Similar words are
                    // inserted before the video.
                    @Override
                    public Boolean call(Object word) {
                        final WordMediaRecord wordMedia = null == word ? null : (WordMediaRecord) word;
                        applyWordMedia(wordMedia);
                        return Boolean.TRUE;
                    }

                    private void applyWordMedia(WordMediaRecord wordMedia) {
                        adapter.insertSimilarWords(SimilarWordLoader.getInstance().getSimilarWords(wordId));
                        adapter.insertVideo(wordMedia);
                    }
                })
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are not reported here, so the page keeps the topic rows already
                    // bound.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        logMedia((Boolean)o);
                    }

                    private void logMedia(Boolean aBoolean) {
                        Logger2.debug("dev", "test2");
                    }
                });
    }

    @Override
    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    /**
     * Opens the similar-word dialog for a tapped similar word of this page's word.
     */
    public void onEventMainThread(WikiEvents.SimilarWordClickEvent event) {
        if (null == event) {
            return;
        }

        // Events for another topic id are ignored, and so are taps while a dialog is already open.
        if (event.similarWord.topic_id != wordId) {
            return;
        }

        if (null != similarDialog && similarDialog.isShowing()) {
            return;
        }

        // Clears the type 2 selection before the dialog covers the list.
        pauseAdapter();

        // A newer tap replaces any load that is still running.
        if (null != similarSubscription && !similarSubscription.isUnsubscribed()) {
            similarSubscription.unsubscribe();
        }
        similarSubscription = SimilarWordLoader.getInstance().loadSimilarTopic(event.similarWord, event.extra)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Both outcomes dismiss the loading dialog. A failure shows a network toast; a
                    // null record in onNext shows nothing.
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        Logger2.warn(TAG, "", e);
                        ToastUtil.showToast("网络不佳，无法加载形近词详细信息", 1);
                    }

                    @Override
                    public void onNext(Object o) {
                        applySimilar((TopicRecord) o);
                    }

                    private void applySimilar(TopicRecord record) {
                        loadingDialog.dismiss();
                        if (null == record) {
                            return;
                        }
                        showSimilarWordDialog(event.similarWord, record);
                    }
                });

        // This runs after subscribe, but results come back through observeOn on the main thread,
        // after this handler has returned, so they dismiss the dialog created here.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        loadingDialog = AppUtils.createLoadingDialog(getActivity());
        loadingDialog.show();
    }

    /**
     * A refresh for this word toggles its collect state through the presenter.
     */
    public void onEventMainThread(WikiEvents.WikiRefreshEvent event) {
        if (event.wordId != wordId) {
            return;
        }

        presenter.toggleCollect();
    }

    /**
     * Loads extended word info for this word. A request that arrives while one is still running is
     * dropped.
     */
    public void onEventMainThread(WikiEvents.LoadWordInfoEvent event) {
        if (wordId != event.wordId) {
            return;
        }

        if ((null != wordInfoSubscription) && !wordInfoSubscription.isUnsubscribed()) {
            return;
        }

        wordInfoSubscription = TopicResourceLoader.loadWordInfo(event.wordId, bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On failure the adapter still receives a result: an empty ExtendedWordInfo.
                    @Override
                    public void onError(Throwable e) {
                        adapter.onWordInfoLoaded(new ExtendedWordInfo());

                        FragmentActivity activity = getActivity();
                        // The error toast is skipped for lookup type 4 and when the fragment is
                        // detached.
                        if (lookupType != 4 && null != activity) {
                            ToastUtil.showToast(R.string.wiki_item_load_error, 0);
                        }

                        Logger2.error(TAG, "", e);

                        // The event decides whether this load ends the loading state, on failure
                        // as on success.
                        if (event.stopLoading) {
                            binding.setLoading(false);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        applyWordInfo((ExtendedWordInfo) o);
                    }

                    private void applyWordInfo(ExtendedWordInfo info) {
                        // wordInfo holds the filtered object, so the collect record and the word
                        // text read the same data the adapter shows.
                        wordInfo = filterSentence(info);
                        adapter.onWordInfoLoaded(wordInfo);

                        if (event.stopLoading) {
                            binding.setLoading(false);
                        }
                    }

                    // Removes the sentence that the topic record already shows.
                    private ExtendedWordInfo filterSentence(ExtendedWordInfo wordInfo) {
                        // Nothing is removed when either side has no sentence or the topic has not
                        // loaded yet; the object is returned unchanged.
                        if (null == wordInfo
                                || CollectionUtils2.isEmpty(wordInfo.sentences)
                                || null == topicRecord
                                || TextUtils.isEmpty(topicRecord.sentence)) {
                            return wordInfo;
                        }

                        // Only the first sentence whose English text equals the topic sentence is
                        // removed; for example, [A, B, C] with topic sentence B becomes [A, C].
                        // The break is required, because continuing a for-each loop after removing
                        // from a standard list makes the iterator throw
                        // ConcurrentModificationException.
                        for (ExtendedWordInfo.Sentence sentence : wordInfo.sentences) {
                            if (topicRecord.sentence.equals(sentence.english)) {
                                wordInfo.sentences.remove(sentence);
                                break;
                            }
                        }

                        return wordInfo;
                    }
                });
    }


    /**
     * The parameter topicRecord is the similar word's record and shadows the field.
     * this.topicRecord passes the current page's record to the dialog as well.
     */
    private void showSimilarWordDialog(
            final SimilarWordRecord similarWords,
            final TopicRecord topicRecord
    ) {
        // An open dialog is dismissed before the new one replaces the reference.
        if (null != similarDialog && similarDialog.isShowing()) {
            similarDialog.dismiss();
        }

        similarDialog = new SimilarWordDialog(getActivity(), similarWords, this.topicRecord, topicRecord,
                audioPlayer);
        similarDialog.show();
    }

    @Override
    public void refreshHeader() {
        // Checks the adapter for null because this can be called before onCreateView has created
        // it; the two methods below do the same.
        if (null != adapter) {
            adapter.notifyItemChanged(0);
        }
    }

    public void pauseAdapter() {
        if (null != adapter) {
            adapter.clearType2Selection();
        }
    }

    @Override
    public void resumeAdapter() {
        if (null != adapter) {
            adapter.collapseType2();
        }
    }

    /**
     * Returns true when the back press is consumed. Full-screen adapter content is handled first,
     * then an open bottom sheet; otherwise the host handles the press.
     */
    @Override
    public boolean onBackPressed() {
        if ((null == getActivity())) {
            return false;
        }

        if (null != adapter && adapter.fullscreen) {
            // In full-screen mode the adapter is only marked for a pending scroll, and the press
            // is consumed.
            adapter.markPendingScroll();
            return true;
        }

        if ((null != getBottomSheet()) && getBottomSheet().isSheetShowing()) {
            getBottomSheet().dismissSheet();
            return true;
        }

        return false;
    }

    /**
     * Reflects the check from onCreateView or from the latest onResume.
     */
    public boolean isDictInstalled() {
        return dictAppInstalled;
    }
}
