/*
 * load returns at once unless words is non-null and bookId is WordLockHelper's current book. It
 * queries the media table once per id and collects the ids that have no record as integers. It
 * then fetches all of them in one RPC and inserts the converted records. A failing RPC or insert
 * is logged and dropped.
 */
package com.cyvofen.client.wordtesting.worker;

import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.client.wordlock.data.db.WordLockHelper;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.online.resource_api.ResourceService;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a word list's media ready on the device: the words (topic ids) of the current book that
 * have no row in the word lock's media table yet are fetched from /rpc/resource_api and stored.
 * Runs on the caller's (worker) thread.
 */
public class WordListStore {

    public void load(int bookId, List<String> words) {
        if (words == null || bookId != WordLockHelper.getBookId()) {
            return;
        }
        List<Integer> missing = new ArrayList<>();
        for (String id : words) {
            if (WordLockHelper.queryWordMediaRecord(AppModule.getContext(), id) == null) {
                // Integer.valueOf throws NumberFormatException on a non-numeric id. This is
                // outside the try, so the exception reaches the caller.
                missing.add(Integer.valueOf(id));
            }
        }
        // When every word is already stored, no client is requested at all.
        if (missing.isEmpty()) {
            return;
        }
        try {
            // The cast expects the manager to map this path to a ResourceService client. Any other
            // type throws ClassCastException, which the catch below logs.
            ResourceService.Client client = (ResourceService.Client) ThriftClientManager.getInstance()
                    .getClient("/rpc/resource_api");
            WordLockHelper.insertWordMediaRecords(AppModule.getContext(),
                    WordMediaRecord.fromList(client.get_media_by_topic_ids(missing)));
        } catch (Exception e) {
            Logger2.error("WordListStore", "load word list media failed", e);
        }
    }
}
