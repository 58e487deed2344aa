/*
 * Builds the English-definitions section as one flat list of String part-of-speech headers mixed
 * with SentenceItems that hold the definitions. fromTopic groups definitions by mean type in a
 * LinkedHashMap, then emits each header followed by that group's entries, numbered from 1.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.online.resource_api.MeanInfo;
import com.cyvofen.online.resource_api.TopicResourceV2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EnMeans extends BaseItem {

    public List<Object> enMeans;

    public static EnMeans fromTopic(TopicResourceV2 topicResourceV2){
        // Null when the topic has no English meanings.
        if(topicResourceV2 == null || topicResourceV2.getDict() == null || CollectionUtils2.isEmpty(topicResourceV2.getDict().getEn_means())){
            return null;
        }
        EnMeans enMeans = new EnMeans();
        enMeans.enMeans = new ArrayList<>();

        Map<String, List<SentenceItem>> enMeanMap = new LinkedHashMap<>();
        for(MeanInfo meanInfo : topicResourceV2.getDict().getEn_means()){
            // LinkedHashMap accepts a null key, so meanings with a null type form their own group
            // under a null header.
            if(!enMeanMap.containsKey(meanInfo.getMean_type())){
                enMeanMap.put(meanInfo.getMean_type(), new ArrayList<SentenceItem>());
            }
            enMeanMap.get(meanInfo.getMean_type()).add(SentenceItem.fromMean(meanInfo));
        }

        // Groups keep the order in which their first meaning arrived.
        for(String type : enMeanMap.keySet()){
            enMeans.enMeans.add(type);
            for (int i = 0; i < enMeanMap.get(type).size(); i++){
                SentenceItem entry = enMeanMap.get(type).get(i);
                // For example, meanings (n, a), (v, b), (n, c) give [n, a#1, c#2, v, b#1].
                entry.index = i + 1;
                enMeans.enMeans.add(entry);
            }
        }
        return enMeans;
    }
}
