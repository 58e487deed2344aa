/*
 * Looks up each topic's dictionary entry with one remote call at a time and gathers the results
 * into DictionaryRecord objects in the order of the input. The auth token is set from the context
 * before the resource client is fetched. Any failure ends the whole loop instead of skipping one
 * topic, so the caller gets the records gathered up to that point.
 */
package com.cyvofen.client.business.dataset.prefs;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.Pair;

import com.cyvofen.client.business.dataset.models.lookup.DictionaryRecord;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftToken;
import com.cyvofen.client.business.util.WordMeanUtils;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.TopicResourceV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Dictionary entries of topics, looked up on /rpc/resource_api; call it off the main thread.
 */
public final class DictionaryRecordLoader {

    private DictionaryRecordLoader() {
    }

    /**
     * The entries of the (topic id, word) pairs found; a cancelled signal stops the lookups.
     */
    public static List<DictionaryRecord> load(Context context, List<Pair<Integer, String>> topics,
            CancellationSignal signal) {
        List<DictionaryRecord> records = new ArrayList<>();
        try {
            ThriftToken.setToken(context);
            ResourceService.Client client = (ResourceService.Client) ThriftClientManager.getInstance()
                    .getClient("/rpc/resource_api");
            // The signal is checked before each call, not during one, so a lookup already sent
            // runs to its end. An empty topic list yields an empty list.
            for (Pair<Integer, String> topic : topics) {
                if (signal != null && signal.isCanceled()) {
                    break;
                }
                TopicResourceV2 res = client.get_topic_resource_v2(topic.first, 0);
                DictionaryRecord r = new DictionaryRecord();
                r.topicId = topic.first;
                r.word = res.dict.word_basic_info.word;
                r.accent = res.dict.word_basic_info.accent_usa;
                r.meanCn = WordMeanUtils.assembleCnMean(res.dict.chn_means);
                records.add(r);
            }
        } catch (Exception e) {
            Logger2.warn("DictionaryRecordLoader", "lookup stopped", e);
        }
        return records;
    }
}
