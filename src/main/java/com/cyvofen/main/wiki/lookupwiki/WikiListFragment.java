/*
 * Shows one word's wiki page as a scrolling list and lets the user mark it learned, collect it and
 * open similar-word comparisons. The word and book ids come from the arguments, or from saved
 * state on recreation, and are checked in onCreate. onCreateView inflates the binding, builds the
 * WikiAdapter2 and starts an RxJava load of the TopicResourceV2. The result is delivered on the
 * main thread, stored in topicRes and handed to the adapter. topicRes is then what the learn
 * button, the collect record and the similar-word dialog depend on. EventBus events are received
 * only between onResume and onPause.
 */
package com.cyvofen.main.wiki.lookupwiki;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.SimilarWordRecord;
import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.util.CustomFont;
import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.business.util.TopicIdMapingUtils;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.collect.CollectManager;
import com.cyvofen.main.collect.CollectView;
import com.cyvofen.main.fragment.SimilarWordDialog;
import com.cyvofen.main.loader.SimilarWordLoader;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.main.utils.FeatureFlags;
import com.cyvofen.main.wiki.OnWikiFinishListener;
import com.cyvofen.main.wiki.TopicResourceLoader;
import com.cyvofen.main.wiki.WikiEvents;
import com.cyvofen.main.wiki.WikiHost;
import com.cyvofen.main.wiki.data.ExtendedWordInfo;
import com.cyvofen.online.resource_api.TopicResourceV2;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.LookupWikiListBinding;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Passes itself to CollectManager as its CollectView and to WikiAdapter2 as its WikiHost, so
 * collect actions and list rows call back into this fragment for the word, the audio player and
 * the bottom sheet.
 */
public class WikiListFragment extends Fragment implements CollectView, WikiHost {
    public static final String TAG = "WikiListFragment";

    private static final String KEY_WORD = "word";
    private static final String KEY_BOOK_ID = "book_id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_PATTERN_TYPE = "pattern_type";
    /** The learning session that opened the page, a long argument; records from elsewhere take 0. */
    public static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_WORD_LOOKUP = "word_lookup";

    /**
     * Only set when a Word was passed through newInstance(Word, ...), or restored from saved
     * state; the id-only factories leave it null.
     */
    Word word;
    ExtendedWordInfo extendedWord;

    LoadingDialog loadingDialog;

    AudioPlayer audioPlayer;

    LookupWikiListBinding binding;

    OnWikiFinishListener listener;

    private int wordId;
    private int bookId;

    /**
     * Stays null until the first successful load, so every path that needs the full topic checks
     * it first or runs only after loading.
     */
    private TopicResourceV2 topicRes;

    /**
     * Kept so that a second loadTopicRes call during a running load returns early, and so that
     * onDestroyView can cancel it.
     */
    private Subscription loadMoreSubscription;
    private Subscription similarSubscription;
    private SimilarWordDialog similarWordDialog;

    private CollectManager presenter;

    private WikiAdapter2 adapter;

    /**
     * The install state seen in onCreateView; onResume compares against it to decide whether the
     * footer must be rebuilt.
     */
    private boolean dictInstalled = false;

    /**
     * The wiki type, defaulting to 2 when absent from the bundle; a value of 4 also switches the
     * loader flag.
     */
    private int type = 2;

    private CompositeSubscription subscriptions = new CompositeSubscription();
    private int patternType = 0;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Uses source type 0.
     */
    public static WikiListFragment newInstance(int bookId, int wordId, int type) {
        return newInstance(bookId, wordId, type, 0);
    }

    /**
     * No Word parcel is stored, so the header text and the collect record come from topicRes once
     * it has loaded.
     */
    public static WikiListFragment newInstance(int bookId, int wordId, int type, int sourceType) {
        WikiListFragment fragment = new WikiListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_WORD, wordId);
        args.putInt(KEY_BOOK_ID, bookId);
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_PATTERN_TYPE, sourceType);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Opens the page with wiki type 4 and source type 0.
     */
    public static WikiListFragment newInstance(Word word) {
        return newInstance(word, 4, 0);
    }

    public static WikiListFragment newInstance(Word word, int wikiType, int sourceType) {
        WikiListFragment fragment = new WikiListFragment();
        Bundle args = new Bundle();
        // Besides the ids, the whole Word is parcelled under KEY_WORD_LOOKUP, so the adapter can
        // show it before the topic arrives.
        args.putInt(KEY_WORD, Integer.valueOf(word.getId()));
        args.putInt(KEY_BOOK_ID, word.getBookId());
        args.putInt(KEY_TYPE, wikiType);
        args.putInt(KEY_PATTERN_TYPE, sourceType);
        args.putParcelable(KEY_WORD_LOOKUP, word);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public BottomSheetLayout getBottomSheet() {
        // Null until onCreateView has inflated the layout.
        if (binding == null) {
            return null;
        }
        return binding.bottomSheet;
    }

    /**
     * Builds the record from the richest source available, in the order Word, then loaded topic,
     * then extendedWord; returns null when none of them is set.
     */
    @Override
    public CollectWordRecord getCollectWord() {
        if (word != null) {
            return CollectWordRecord.fromWord(word);
        } else if (topicRes != null) {
            return CollectWordRecord.fromTopicRes(topicRes, bookId);
        } else if (extendedWord != null) {
            return ExtendedWordInfo.toCollectWord(bookId, wordId, extendedWord);
        }
        return null;
    }

    @Override
    public void setCollectedState(boolean collected) {
        // Rebinds only position 0, where the header reads the collect state, rather than the whole
        // list.
        adapter.notifyItemChanged(0);
    }

    /**
     * Uses the same source order as getCollectWord, but skips the topic when its dict part is
     * missing.
     */
    private String getWordText() {
        if (word != null) {
            return word.getWord();
        } else if (topicRes != null && topicRes.getDict() != null) {
            return topicRes.getDict().getWord_basic_info().word;
        } else if (extendedWord != null) {
            return extendedWord.word;
        }

        return null;
    }

    @Override
    public void setListener(OnWikiFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the saved bundle holds the same keys that onSaveInstanceState wrote;
        // otherwise the factory's arguments are used.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        bookId = savedInstanceState.getInt(KEY_BOOK_ID, -1);
        wordId = savedInstanceState.getInt(KEY_WORD, -1);
        type = savedInstanceState.getInt(KEY_TYPE, 2);
        patternType = savedInstanceState.getInt(KEY_PATTERN_TYPE, 0);

        word = savedInstanceState.getParcelable(KEY_WORD_LOOKUP);
        // The Chinese meaning is converted once to its display form before the adapter sees it.
        if (word != null && word.getCnmean() != null) {
            word.setCnmean(TopicRecord.convertToViewableCnmean(word.getCnmean()));
        }

        // -1 is the default for a missing key, so a bundle without either id is rejected, and so
        // is an explicit -1. For example, newInstance(-1, 5, 2) throws here.
        if (-1 == bookId || -1 == wordId) {
            Logger2.error(TAG, "book id topic may not be null");
            throw new IllegalArgumentException("book id topic may not be null");
        }

        // Not cancelable by the user; the similar-word flow replaces this instance with its own
        // dialog.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);

        audioPlayer = new AudioPlayer(getActivity());
        audioPlayer.setOnPlayErrorListener(new AudioPlayer.OnPlayErrorListener() {
            @Override
            public void onPlayError(int what, int extra) {
                Logger2.error(TAG, "audip error %d, %d", what, extra);
            }
        });

        presenter = new CollectManager(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lookup_wiki_list, container, false);
        // Checked by package name; the value is read again in onResume.
        dictInstalled = SystemUtil.isAppInstalled(getActivity(), "com.cyvofen.dict");
        setupViews();
        // Must run after setupViews, because the load callbacks use the adapter and the binding
        // flags that setupViews prepares.
        loadTopicRes();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume because the learned state lives in LearnRecordManager and can
        // change while the page is in the background.
        binding.setLearned(LearnRecordManager.getInstance().isLearned(wordId));

        // Registration is paired with unregister in onPause, so events only reach a resumed page
        // and the fragment is never registered twice.
        EventBus.getDefault().register(this);
        MobclickAgent.onPageStart(TAG);

        boolean dictExisted = SystemUtil.isAppInstalled(getActivity(), "com.cyvofen.dict");

        // The footer is only rebuilt when the install state changed since the last check, e.g.
        // false at creation and true after returning from an install.
        if (dictExisted != dictInstalled) {
            dictInstalled = dictExisted; //update value
            adapter.updateFooter(wordId);
        }

        binding.setFeatureHidden(!FeatureFlags.isEnabled(4));
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
        MobclickAgent.onPageEnd(TAG);
        // Collapses any expanded sentences when the page leaves the foreground.
        adapter.collapseSentences();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys onCreate reads back; the session id is not copied because it stays
        // in the arguments.
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_WORD, wordId);
        outState.putInt(KEY_BOOK_ID, bookId);
        outState.putInt(KEY_TYPE, type);
        outState.putInt(KEY_PATTERN_TYPE, patternType);
        outState.putParcelable(KEY_WORD_LOOKUP, word);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // In-flight loads are cancelled so their callbacks cannot touch the binding after the view
        // is gone.
        if (null != loadMoreSubscription && !loadMoreSubscription.isUnsubscribed()) {
            loadMoreSubscription.unsubscribe();
        }

        if (null != similarSubscription && !similarSubscription.isUnsubscribed()) {
            similarSubscription.unsubscribe();
        }

        subscriptions.unsubscribe();

        if (similarWordDialog != null) {
            similarWordDialog.dismiss();
            similarWordDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // The player created in onCreate is released together with the view, along with the
        // collect manager's pending work.
        audioPlayer.release();
        presenter.cancelSubscription();
    }

    private void setupViews() {
        binding.setLearnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the topic has loaded, a tap only shows a toast and changes nothing.
                if (topicRes == null) {
                    ToastUtil.showToast(R.string.wiki_item_not_ready, 0);
                    return;
                }

                // Toggles the state. Unlearned becomes learned, with an optional chop sound (the
                // preference defaults to on) and a finish callback. Learned is simply removed,
                // without closing the page.
                boolean learned = LearnRecordManager.getInstance().isLearned(wordId);
                if (!learned) {
                    if (PreferenceHelper.getBoolean("sound_effect", true)) {
                        audioPlayer.play(R.raw.chop);
                    }

                    // The record goes with the learning session that opened the page, if any.
                    final long learnSessionId = getArguments().getLong(KEY_SESSION_ID);
                    LearnRecordManager.getInstance().addLearned(wordId, learnSessionId, TopicIdMapingUtils.getTagId(wordId));

                    if (listener != null) {
                        listener.onFinish();
                    }

                    // Clearing the listener makes the learn-and-finish path run once, so a second
                    // tap while the page closes cannot record the word again.
                    binding.setLearnClickListener(null);
                } else {
                    LearnRecordManager.getInstance().removeLearned(wordId);
                }

                binding.setLearned(!learned);
            }
        });

        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        binding.overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFinish();
                }

                // Cleared after the first tap so onFinish fires only once.
                binding.setCloseClickListener(null);
            }
        });

        binding.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTopicRes();
            }
        });

        binding.setLookupType(type);
        binding.setWordFont(CustomFont.getFont(3));

        adapter = new WikiAdapter2(this);
        adapter.setSource(patternType);
        adapter.setWikiType(type);
        // The word may be null here, for pages opened by id only; the topic is loaded into the
        // adapter later.
        adapter.loadWord(word);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.wikiList.setAdapter(adapter);
        // Without change animations, notifyItemChanged(0) rebinds the header in place instead of
        // cross-fading it.
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.wikiList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        binding.wikiList.setLayoutManager(layoutManager);
        binding.wikiList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, only rows inside the visible range first..last keep
                // expanded sentences; all others collapse.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    adapter.collapseSentencesExcept(first, last);
                }
            }
        });

        binding.setLoadFailed(false);
    }

    private void loadTopicRes() {
        // The flags are reset before the in-flight check, so a retry during a running load shows
        // the spinner again and relies on that load to clear it.
        binding.setLoadFailed(false);
        binding.setLoading(true);

        if (null != loadMoreSubscription && !loadMoreSubscription.isUnsubscribed()) {
            return;
        }

        // The boolean argument is true only for wiki type 4.
        loadMoreSubscription = TopicResourceLoader.loadTopicResource(wordId, bookId,
                type == 4)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TopicResourceV2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.error(TAG, "loadMore failed. ", e);
                        // On failure the retry state is shown, the spinner is cleared and a toast
                        // appears; topicRes keeps its previous value.
                        binding.setLoadFailed(true);
                        finishLoading();
                        ToastUtil.showToast(R.string.wiki_item_load_error, 0);
                    }

                    @Override
                    public void onNext(TopicResourceV2 topicResourceV2) {
                        onTopicLoaded(topicResourceV2);
                    }

                    private void onTopicLoaded(TopicResourceV2 topicRes) {
                        // Assigned to the fragment's field, not the parameter, so later clicks see
                        // the loaded topic.
                        WikiListFragment.this.topicRes = topicRes;

                        adapter.loadTopic(topicRes, bookId);
                        finishLoading();
                    }

                    private void finishLoading() {
                        binding.setLoading(false);
                    }
                });
    }

    @Override
    public AudioPlayer getAudioPlayer() {
        return this.audioPlayer;
    }

    // Only handles clicks for this page's word while no similar-word dialog is showing
    public void onEventMainThread(final WikiEvents.SimilarWordClickEvent event) {
        if (event == null || event.similarWord.topic_id != wordId) {
            return;
        }
        if (similarWordDialog != null && similarWordDialog.isShowing()) {
            return;
        }
        // Sentence playback is stopped and any earlier similar-word load is cancelled, so only the
        // latest click can open a dialog.
        stopAdapterPlayback();
        if (similarSubscription != null && !similarSubscription.isUnsubscribed()) {
            similarSubscription.unsubscribe();
        }
        similarSubscription = SimilarWordLoader.getInstance().loadSimilarTopic(event.similarWord, event.extra).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TopicRecord>() {
            @Override
            public void onNext(TopicRecord topicRecord) {
                onRecordLoaded(topicRecord);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                Logger2.debug(TAG, "", e);
                ToastUtil.showToast("网络不佳，无法加载形近词详细信息", Toast.LENGTH_LONG);
            }

            public void onRecordLoaded(TopicRecord topicRecord) {
                loadingDialog.dismiss();
                // A null record only dismisses the loading dialog and shows nothing.
                if (topicRecord != null) {
                    showSimilarWordDialog(event.similarWord, topicRecord);
                }
            }
        });
        // The previous loading dialog is dismissed and a fresh one is shown; the callbacks below
        // dismiss whichever dialog the field holds.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = AppUtils.createLoadingDialog(getActivity());
        loadingDialog.show();
    }

    /**
     * Events for other words are ignored; a match toggles the collect state through the
     * CollectManager.
     */
    public void onEventMainThread(WikiEvents.WikiRefreshEvent event) {
        if (event.wordId != wordId) {
            return;
        }
        presenter.toggleCollect();
    }

    private void showSimilarWordDialog(SimilarWordRecord similarWordRecord, TopicRecord topicRecord) {

        if (similarWordDialog != null && similarWordDialog.isShowing()) {
            similarWordDialog.dismiss();
        }

        // The comparison needs the main word's dict data; without it the topic is logged as JSON
        // and no dialog is shown.
        if (topicRes.getDict() == null) {
            Logger2.error(TAG, "%s", new Gson().toJson(topicRes));
            return;
        }

        // The main side of the comparison is built from the loaded topic, the other side from the
        // record just fetched.
        TopicRecord mainRecord = TopicRecord.fromTopicResV2(bookId, topicRes);

        similarWordDialog = new SimilarWordDialog(getActivity(), similarWordRecord, mainRecord, topicRecord, audioPlayer);
        similarWordDialog.show();
    }

    @Override
    public void refreshHeader() {
        if (adapter != null) {
            adapter.notifyItemChanged(0);
        }
    }

    public void stopAdapterPlayback() {
        if (adapter != null) {
            adapter.collapseSentences();
        }
    }

    @Override
    public void resumeAdapter() {
        if (adapter != null) {
            adapter.expandSentences();
        }
    }

    /**
     * Returns true when the press was handled here. Fullscreen adapter content is handled first,
     * by scheduling a scroll, then an open bottom sheet is dismissed; anything else returns false
     * to the host.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() == null) {
            return false;
        }

        if (adapter != null && adapter.fullscreen) {
            adapter.scheduleScroll();
            return true;
        }

        if (getBottomSheet() != null && getBottomSheet().isSheetShowing()) {
            getBottomSheet().dismissSheet();
            return true;
        }

        return false;
    }

    /**
     * Reflects the last check, made in onCreateView or updated in onResume.
     */
    public boolean isDictInstalled() {
        return dictInstalled;
    }

    @Override
    public void setCollectEnabled(boolean enabled) {

    }
}
