/*
 * Loads one of two word lists into a pinned-section list view and keeps it sorted and editable. On
 * the learned path, the words are built off the main thread by learnedItems and then passed to
 * show. On the collected path, the cached records are shown at once and shown again after a sync
 * if the cache was not loaded. show replaces the shared items list and calls setSortMode, which
 * sorts items in place and builds a new adapter over them every time. deleteItem removes a word
 * from its store, then from the adapter, then refreshes the activity's count.
 */
package com.cyvofen.main.wordlist.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.client.business.dataset.models.lookup.DictionaryRecord;
import com.cyvofen.client.business.dataset.prefs.DictionaryRecordLoader;
import com.cyvofen.client.business.managers.CollectWordsManager;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.widget.PinnedSectionListView;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.collect.CollectManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The list of the user's collected words (synced from the server first if not loaded yet), or of
 * the learned words with their wrong counts, sorted by one of the SortWindow modes (2/3 time
 * up/down, 4/5 wrong count up/down, 6/7 letter a-z/z-a); time and wrong-count sorts are
 * grouped under pinned headers.
 */
public class WordListFragment extends Fragment {

    private static final String ARG_LEARNED = "learned";

    private ListView listView;
    /**
     * The one backing list given to every adapter; show empties and refills it, and sort reorders
     * it in place.
     */
    private final List<WordListItem> items = new ArrayList<>();
    private WordListAdapter adapter;
    /**
     * Mode 3 is odd, so sort reverses the ascending time order: newest first.
     */
    private int sortMode = 3;
    /**
     * Kept here so that each newly built adapter starts with the current reveal state.
     */
    private boolean editing;
    /**
     * Read from the arguments in onCreateView; a fragment made with the plain constructor, as in
     * the activity's onCreate, has no arguments and so shows the collected list.
     */
    private boolean learned;

    /** The list of the learned words (style flag 2, with wrong counts) or of the collected ones. */
    public static WordListFragment newInstance(boolean learned) {
        WordListFragment fragment = new WordListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_LEARNED, learned);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new PinnedSectionListView(getContext());
        learned = getArguments() != null && getArguments().getBoolean(ARG_LEARNED);
        if (learned) {
            // Installs an adapter before the async load returns, because setEditing calls the
            // adapter and would fail if it were still null.
            setSortMode(sortMode);
            // The application context is taken here, on the main thread, and handed to the
            // background call.
            final Context context = getContext().getApplicationContext();
            // On error the failure is only logged and the list keeps what it had.
            Observable.fromCallable(() -> learnedItems(context)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::show, e -> Logger2.error("WordListFragment", "learned", e));
            return listView;
        }
        // reload goes through show and setSortMode, which also makes sure an adapter exists before
        // this method returns.
        reload();
        // If the records are not loaded yet, they are synced and the list is rebuilt once the sync
        // succeeds.
        if (!CollectWordsManager.getInstance().isLoaded()) {
            CollectManager.initCollect(getContext()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ok -> reload(), e -> Logger2.error("WordListFragment", "sync", e));
        }
        return listView;
    }

    private void reload() {
        List<WordListItem> collected = new ArrayList<>();
        for (CollectWordRecord record : CollectWordsManager.getInstance().getRecords().values()) {
            // Collected words get a wrong count of 0, so under modes 4 and 5 the stable sort
            // leaves them in map iteration order.
            collected.add(new WordListItem(UniverseTopicId.getBookId(record.universeTopicId), record.getTopicId(),
                    record.word, record.meanCn, record.createAt, 0));
        }
        show(collected);
    }

    /** The learned words with their wrong counts, their words and meanings from the server; off the main thread. */
    private static List<WordListItem> learnedItems(Context context) {
        List<LearnRecordManager.LearnedWord> words = LearnRecordManager.getInstance().getLearnedWords();
        List<Pair<Integer, String>> topics = new ArrayList<>();
        for (LearnRecordManager.LearnedWord word : words) {
            // The request is keyed by topic id only, with null as the second element.
            topics.add(Pair.create(word.topicId, (String) null));
        }
        Map<Integer, DictionaryRecord> entries = new HashMap<>();
        for (DictionaryRecord entry : DictionaryRecordLoader.load(context, topics, null)) {
            // Keyed by topic id; if the same id comes back twice, the later entry wins.
            entries.put(entry.topicId, entry);
        }
        BookRecord book = UserManager.getInstance().getCurrentBook();
        List<WordListItem> result = new ArrayList<>();
        for (LearnRecordManager.LearnedWord word : words) {
            DictionaryRecord entry = entries.get(word.topicId);
            // Learned words with no dictionary entry are dropped, so the shown count can be lower
            // than the number of learned words.
            if (entry != null) {
                // Every learned item takes the current book's id, or 0 when no book is set.
                result.add(new WordListItem(book == null ? 0 : book.bookId, word.topicId, entry.word, entry.meanCn,
                        word.createdAt, word.wrongCount));
            }
        }
        return result;
    }

    private void show(List<WordListItem> list) {
        // Replaces instead of appending, so calling reload twice does not duplicate rows.
        items.clear();
        items.addAll(list);
        setSortMode(sortMode);
        // Checked because an async result can arrive after the fragment has been detached.
        if (getActivity() instanceof WordListActivity) {
            ((WordListActivity) getActivity()).updateCount();
        }
    }

    public int getSortMode() {
        return sortMode;
    }

    /** Sorts the list by the given mode and shows it again. */
    public void setSortMode(int mode) {
        sortMode = mode;
        sort(items, mode);
        // Style 2 for learned words, 0 for collected ones; grouping is on only for modes 2 to 5,
        // so mode 6 or 7 gives a flat a-z or z-a list.
        adapter = new WordListAdapter(this, items, learned ? 2 : 0, mode, mode >= 2 && mode <= 5);
        // Carries the edit state over to the new adapter.
        adapter.setRevealEnabled(editing);
        listView.setAdapter(adapter);
    }

    public boolean isLearned() {
        return learned;
    }

    public int getWordCount() {
        return items.size();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        // Requires that an adapter already exists; onCreateView sets one up on both paths.
        adapter.setRevealEnabled(editing);
    }

    /** Uncollects the word (or takes it off the learned words) and takes it off the list. */
    void deleteItem(final WordListItem item) {
        if (learned) {
            // A learned word is removed synchronously and its row goes away at once.
            LearnRecordManager.getInstance().removeLearned(item.topicId);
            adapter.removeItem(item);
            ((WordListActivity) getActivity()).updateCount();
            return;
        }
        // A collected word's row is removed only after the async removal succeeds; on error the
        // row stays and the error is logged.
        CollectWordsManager.getInstance().removeCollectWordAsync(item.topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    adapter.removeItem(item);
                    if (getActivity() instanceof WordListActivity) {
                        ((WordListActivity) getActivity()).updateCount();
                    }
                }, e -> Logger2.error("WordListFragment", "delete", e));
    }

    /** Sorts items in place by a SortWindow mode. */
    static void sort(List<WordListItem> items, int mode) {
        Comparator<WordListItem> order;
        switch (mode) {
            case 2:
            case 3:
                // Modes 2 and 3 order by timestamp ascending, before the direction step below.
                order = (a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp());
                break;
            case 4:
            case 5:
                order = (a, b) -> Integer.compare(a.getWrongCount(), b.getWrongCount());
                break;
            default:
                // Covers 6, 7 and any other mode; the words are lowercased with Locale.US so case
                // is ignored, and String.valueOf turns a null word into "null" instead of
                // throwing.
                order = (a, b) -> String.valueOf(a.word).toLowerCase(Locale.US).compareTo(String.valueOf(b.word).toLowerCase(Locale.US));
                break;
        }
        // Even modes keep ascending order and odd modes reverse it: mode 5 puts the most-missed
        // word first, and mode 7 gives z-a.
        Collections.sort(items, mode % 2 == 0 ? order : Collections.reverseOrder(order));
    }
}
