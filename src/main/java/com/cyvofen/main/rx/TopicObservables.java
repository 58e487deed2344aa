/*
 * Fetches a word's entry from the resource service on an io thread. loadTopic converts it to a
 * TopicRecord and hands its similar words to SimilarWordLoader, while loadResources only reports
 * whether an entry came back.
 */
package com.cyvofen.main.rx;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.main.loader.SimilarWordLoader;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.TopicResourceV2;

import rx.Observable;
import rx.schedulers.Schedulers;

/** Loads a word's entry from the resource service, off the main thread. */
public final class TopicObservables {

    private TopicObservables() {
    }

    /** Emits the word as a TopicRecord; its similar words become available from SimilarWordLoader. */
    public static Observable<TopicRecord> loadTopic(Context context, int bookId, int wordId) {
        return Observable.fromCallable(() -> {
            TopicResourceV2 res = fetch(bookId, wordId);
            // Stored before the record is emitted, so subscribers can query SimilarWordLoader
            // right away.
            SimilarWordLoader.getInstance().remember(wordId, res.similar_words);
            return TopicRecord.fromTopicResV2(bookId, res);
        }).subscribeOn(Schedulers.io());
    }

    /** Makes sure the word's entry can be fetched; emits true once it has been. */
    public static Observable<Boolean> loadResources(int bookId, int wordId) {
        // Emits false when the service returns null; a service error goes to onError instead.
        return Observable.fromCallable(() -> fetch(bookId, wordId) != null).subscribeOn(Schedulers.io());
    }

    static TopicResourceV2 fetch(int bookId, int wordId) throws Exception {
        // A new client is built per fetch, and errors are not caught here but reach the calling
        // Observable.
        ResourceService.Client client = new RpcRequest<ResourceService.Client>("/rpc/resource_api").build();
        return client.get_topic_resource_v2(wordId, bookId);
    }
}
