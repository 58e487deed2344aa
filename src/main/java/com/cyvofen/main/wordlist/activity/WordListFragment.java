package com.cyvofen.main.wordlist.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.client.business.managers.CollectWordsManager;
import com.cyvofen.client.business.widget.PinnedSectionListView;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.collect.CollectManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The list of the user's collected words (synced from the server first if not loaded yet), sorted by one of the SortWindow modes (2/3 time
 * up/down, 4/5 wrong count up/down, 6/7 letter a-z/z-a); time and wrong-count sorts are
 * grouped under pinned headers.
 */
public class WordListFragment extends Fragment {

    private ListView listView;
    private final List<WordListItem> items = new ArrayList<>();
    private WordListAdapter adapter;
    private int sortMode = 3;
    private boolean editing;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new PinnedSectionListView(getContext());
        reload();
        if (!CollectWordsManager.getInstance().isLoaded()) {
            CollectManager.initCollect(getContext()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ok -> reload(), e -> Logger2.error("WordListFragment", "sync", e));
        }
        return listView;
    }

    private void reload() {
        items.clear();
        for (CollectWordRecord record : CollectWordsManager.getInstance().getRecords().values()) {
            items.add(new WordListItem(UniverseTopicId.getBookId(record.universeTopicId), record.getTopicId(),
                    record.word, record.meanCn, record.createAt, 0));
        }
        setSortMode(sortMode);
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
        adapter = new WordListAdapter(this, items, 0, mode, mode >= 2 && mode <= 5);
        adapter.setRevealEnabled(editing);
        listView.setAdapter(adapter);
    }

    public int getWordCount() {
        return items.size();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        adapter.setRevealEnabled(editing);
    }

    /** Uncollects the word and takes it off the list. */
    void deleteItem(final WordListItem item) {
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
                order = (a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp());
                break;
            case 4:
            case 5:
                order = (a, b) -> Integer.compare(a.getWrongCount(), b.getWrongCount());
                break;
            default:
                order = (a, b) -> String.valueOf(a.word).toLowerCase(Locale.US).compareTo(String.valueOf(b.word).toLowerCase(Locale.US));
                break;
        }
        Collections.sort(items, mode % 2 == 0 ? order : Collections.reverseOrder(order));
    }
}
