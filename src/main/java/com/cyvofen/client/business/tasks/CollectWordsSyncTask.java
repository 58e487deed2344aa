/*
 * Turns a list of collected-word records into the service's word objects and sends them in one add
 * or delete call. The call runs inside the map step of the client Observable that RpcClient gives
 * for /rpc/user_study. Because of subscribeOn, building the client, converting the records and
 * making the call all run on an io scheduler thread, and nothing happens until something
 * subscribes. The same records list is emitted, changed in place: on an add, each record's
 * createAt is set.
 */
package com.cyvofen.client.business.tasks;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.util.TopicIdMapingUtils;
import com.cyvofen.online.user_study_api.UserCollectWord;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Adds collected words to, or removes them from, the user's collection on /rpc/user_study, on an
 * io thread; emits the records sent, those added stamped with the time they were collected.
 */
public final class CollectWordsSyncTask {

    private CollectWordsSyncTask() {
    }

    public static Observable<List<CollectWordRecord>> create(final List<CollectWordRecord> records, final boolean isAdd) {
        return RpcClient.<UserStudyApiService.Client>observeClient("/rpc/user_study")
                .map(client -> {
                    // One clock reading serves the whole batch. Every word carries the same
                    // created_at in seconds, and every added record the same createAt in
                    // milliseconds; for example, 12345 ms gives 12 s.
                    long now = System.currentTimeMillis();
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(now);
                    List<UserCollectWord> words = new ArrayList<>(records.size());
                    for (CollectWordRecord r : records) {
                        UserCollectWord w = new UserCollectWord();
                        w.book_id = UniverseTopicId.getBookId(r.universeTopicId);
                        w.topic_id = r.getTopicId();
                        w.created_at = seconds;
                        w.setTag_id(TopicIdMapingUtils.getTagId(r.getTopicId()));
                        words.add(w);
                        if (isAdd) {
                            r.createAt = now;
                        }
                    }
                    try {
                        if (isAdd) {
                            client.add_collect_words(words, seconds);
                        } else {
                            client.delete_collect_words(words, seconds);
                        }
                    } catch (Exception e) {
                        // The map function cannot throw a checked exception, so the failure is
                        // wrapped and reaches the subscriber's onError.
                        throw new RuntimeException(e);
                    }
                    return records;
                })
                .subscribeOn(Schedulers.io());
    }
}
