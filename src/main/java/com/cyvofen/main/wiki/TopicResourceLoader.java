/*
 * Requests are made through an RpcClient-provided ResourceService client for the resource
 * endpoint. loadTopicResource calls get_topic_resource_v2 inside map, and loadWordInfo builds on
 * it by converting the result to ExtendedWordInfo. subscribeOn puts the subscription on an io
 * thread. Nothing here observes on the main thread, so callers that touch views must switch
 * threads themselves.
 */
package com.cyvofen.main.wiki;

import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.main.wiki.data.ExtendedWordInfo;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.TopicResourceV2;

import org.apache.thrift.TException;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads a word's whole entry (meanings, sentences, forms, media, similar words) from the resource
 * service, on an io thread.
 */
public final class TopicResourceLoader {
    private TopicResourceLoader() {
    }

    /**
     * @param lookup a word looked up in the dictionary: its entry is public, so no sign-in token is
     *               needed for it
     */
    public static Observable<TopicResourceV2> loadTopicResource(final int topicId, final int bookId, boolean lookup) {
        // Each call builds a fresh request for the "/rpc/resource_api" path.
        return RpcClient.observeClient(new RpcRequest<ResourceService.Client>("/rpc/resource_api").setRequireToken(!lookup))
                .map(new Func1<ResourceService.Client, TopicResourceV2>() {
                    @Override
                    public TopicResourceV2 call(ResourceService.Client client) {
                        try {
                            return client.get_topic_resource_v2(topicId, bookId);
                        } catch (TException e) {
                            // Func1 cannot throw the checked TException, so Exceptions.propagate
                            // rethrows it unchecked and the Observable delivers it to onError.
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /** The word's forms and all its sentences; errors if the entry has no dict. */
    public static Observable<ExtendedWordInfo> loadWordInfo(final int wordId, int bookId) {
        // Always requires a token (lookup false), and the word id is passed as the topic id.
        return loadTopicResource(wordId, bookId, false).map(new Func1<TopicResourceV2, ExtendedWordInfo>() {
            @Override
            public ExtendedWordInfo call(TopicResourceV2 topic) {
                ExtendedWordInfo info = ExtendedWordInfo.fromTopicResource(topic);
                if (info == null) {
                    // A missing dict becomes an error sent to onError, instead of null being
                    // emitted to subscribers.
                    throw new IllegalStateException("no dict for word " + wordId);
                }
                return info;
            }
        });
    }
}
