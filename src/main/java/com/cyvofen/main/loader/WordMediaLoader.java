/*
 * Turns string topic ids into integers and asks the resource RPC service for their media in one
 * call. It returns the records keyed by each record's own topic id as a string, and it blocks the
 * calling thread.
 */
package com.cyvofen.main.loader;

import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.WordMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.exceptions.Exceptions;

/** Fetches words' media records (audio, video, poster) from the resource service. */
public final class WordMediaLoader {

    private static final WordMediaLoader INSTANCE = new WordMediaLoader();

    private WordMediaLoader() {
    }

    public static WordMediaLoader getInstance() {
        return INSTANCE;
    }

    /** The media of the given topic ids, keyed by id; on the caller's thread (a failure is thrown unchecked). */
    public Map<String, WordMediaRecord> loadWordMedias(ArrayList<String> ids) {
        List<Integer> topicIds = new ArrayList<>();
        for (String id : ids) {
            // A non-numeric id throws NumberFormatException here, before any request is made.
            topicIds.add(Integer.valueOf(id));
        }
        Map<String, WordMediaRecord> medias = new HashMap<>();
        try {
            ResourceService.Client client = new RpcRequest<ResourceService.Client>("/rpc/resource_api").build();
            for (WordMedia media : client.get_media_by_topic_ids(topicIds)) {
                // Keys come from the returned topic_id, not from the caller's strings: "007" is
                // requested as 7 and stored under "7". Ids without media get no entry.
                medias.put(String.valueOf(media.topic_id), WordMediaRecord.fromWordMedia(media));
            }
        } catch (Exception e) {
            // Exceptions.propagate rethrows runtime exceptions unchanged and wraps checked ones in
            // a RuntimeException.
            throw Exceptions.propagate(e);
        }
        return medias;
    }
}
