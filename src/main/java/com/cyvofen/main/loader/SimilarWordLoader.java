/*
 * A process-wide store of look-alike words, filled by remember from each word's entry and read
 * back by word id. It also fetches one look-alike's full entry on demand from the resource RPC
 * service. The store's methods are synchronized on the single instance, because SparseArray is not
 * thread-safe.
 */
package com.cyvofen.main.loader;

import android.util.SparseArray;

import com.cyvofen.client.business.dataset.models.SimilarWordRecord;
import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.SimilarWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/** The look-alike words of the words loaded so far, and the full entry of one of them. */
public final class SimilarWordLoader {

    private static final SimilarWordLoader INSTANCE = new SimilarWordLoader();

    private final SparseArray<List<SimilarWordRecord>> similarWords = new SparseArray<>();

    private SimilarWordLoader() {
    }

    public static SimilarWordLoader getInstance() {
        return INSTANCE;
    }

    /** Keeps the look-alike words that came with a word's entry. */
    public synchronized void remember(int wordId, List<SimilarWord> words) {
        List<SimilarWordRecord> records = new ArrayList<>();
        // A null list stores an empty one, so the word counts as known with no look-alikes. A
        // second call for the same id replaces the earlier list.
        for (SimilarWord word : words == null ? Collections.<SimilarWord>emptyList() : words) {
            records.add(SimilarWordRecord.fromSimilarWord(word, wordId));
        }
        similarWords.put(wordId, records);
    }

    public synchronized List<SimilarWordRecord> getSimilarWords(int wordId) {
        List<SimilarWordRecord> records = similarWords.get(wordId);
        // Returns the stored list itself, or an immutable empty list for an id never remembered.
        return records == null ? Collections.<SimilarWordRecord>emptyList() : records;
    }

    /** Emits the tapped look-alike word's entry, from the resource service. */
    public Observable<TopicRecord> loadSimilarTopic(SimilarWordRecord similar, List<SimilarWordRecord> shown) {
        // Nothing runs until subscription. The RPC then runs on the io scheduler, and any
        // exception it throws reaches the subscriber's error callback.
        return Observable.fromCallable(() -> {
            ResourceService.Client client = new RpcRequest<ResourceService.Client>("/rpc/resource_api").build();
            return TopicRecord.fromTopicResV2(0, client.get_topic_resource_v2(similar.similar_topic_id, 0));
        }).subscribeOn(Schedulers.io());
    }
}
